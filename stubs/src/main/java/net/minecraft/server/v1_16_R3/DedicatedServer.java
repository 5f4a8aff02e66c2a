// Stand-in for the Spigot 1.16.5 server, not the real class.
package net.minecraft.server.v1_16_R3;

public class DedicatedServer {

    private final IRegistryCustom registry;

    public DedicatedServer(IRegistryCustom registry) {
        this.registry = registry;
    }

    public IRegistryCustom getCustomRegistry() {
        return registry;
    }

}
