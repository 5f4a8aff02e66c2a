// Stand-in for the Spigot 1.16.5 server, not the real class.
package org.bukkit;

public interface Server {
}
