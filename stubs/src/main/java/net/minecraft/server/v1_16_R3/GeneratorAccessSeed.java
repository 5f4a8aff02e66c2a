// Stand-in for the Spigot 1.16.5 server, not the real class.
package net.minecraft.server.v1_16_R3;

import java.util.ArrayList;
import java.util.List;

public class GeneratorAccessSeed {

    // Where spawners were placed, so that the start can count them.
    public final List<BlockPosition> spawners = new ArrayList<>();
    private final WorldServer world;

    public GeneratorAccessSeed(WorldServer world) {
        this.world = world;
    }

    public WorldServer getMinecraftWorld() {
        return world;
    }

}
