// Stand-in for the Spigot 1.16.5 server, not the real class.
package net.minecraft.server.v1_16_R3;

import java.util.HashMap;
import java.util.Map;

public class IRegistryCustom {

    private final Map<ResourceKey<?>, IRegistryWritable<?>> registries = new HashMap<>();

    @SuppressWarnings("unchecked")
    public <E> IRegistryWritable<E> b(ResourceKey<? extends IRegistry<E>> key) {
        // Creates missing registries, where the server throws.
        return (IRegistryWritable<E>) registries.computeIfAbsent(key, k -> new IRegistryWritable<>());
    }

}
