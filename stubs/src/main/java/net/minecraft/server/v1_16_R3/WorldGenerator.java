// Stand-in for the Spigot 1.16.5 server, not the real class.
package net.minecraft.server.v1_16_R3;

import com.mojang.serialization.Codec;

import java.util.Random;

public abstract class WorldGenerator<FC> {

    public WorldGenerator(Codec<FC> codec) {
    }

    public abstract boolean generate(GeneratorAccessSeed generatorAccessSeed, ChunkGenerator chunkGenerator, Random random, BlockPosition blockPosition, FC configuration);

}
