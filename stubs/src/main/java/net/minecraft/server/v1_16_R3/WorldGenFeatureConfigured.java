// Stand-in for the Spigot 1.16.5 server, not the real class.
package net.minecraft.server.v1_16_R3;

import java.util.Random;

public class WorldGenFeatureConfigured<FC, F extends WorldGenerator<FC>> {

    private final F e;
    public final FC f;

    public WorldGenFeatureConfigured(F e, FC f) {
        this.e = e;
        this.f = f;
    }

    public boolean a(GeneratorAccessSeed generatorAccessSeed, ChunkGenerator chunkGenerator, Random random, BlockPosition blockPosition) {
        return e.generate(generatorAccessSeed, chunkGenerator, random, blockPosition, f);
    }

}
