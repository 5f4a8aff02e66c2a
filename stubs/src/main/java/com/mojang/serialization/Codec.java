// Stand-in for the Spigot 1.16.5 server, not the real class.
package com.mojang.serialization;

public interface Codec<A> {
}
