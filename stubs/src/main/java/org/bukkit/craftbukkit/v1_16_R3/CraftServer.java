// Stand-in for the Spigot 1.16.5 server, not the real class.
package org.bukkit.craftbukkit.v1_16_R3;

import net.minecraft.server.v1_16_R3.DedicatedServer;

import org.bukkit.Server;

public class CraftServer implements Server {

    private final DedicatedServer server;

    public CraftServer(DedicatedServer server) {
        this.server = server;
    }

    public DedicatedServer getServer() {
        return server;
    }

}
