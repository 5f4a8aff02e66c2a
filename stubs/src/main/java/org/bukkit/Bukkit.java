// Stand-in for the Spigot 1.16.5 server, not the real class.
package org.bukkit;

public final class Bukkit {

    private static Server server;

    public static Server getServer() {
        return server;
    }

    public static void setServer(Server server) {
        // This replaces any server already set, where Bukkit's refuses by throwing.
        Bukkit.server = server;
    }

}
