// Stand-in for the Spigot 1.16.5 server, not the real class.
package org.bukkit.craftbukkit.libs.org.apache.commons.lang3.mutable;

// The server's relocated copy of commons-lang3.
public class MutableBoolean extends org.apache.commons.lang3.mutable.MutableBoolean {
}
