// Stand-in for the Spigot 1.16.5 server, not the real class.
package net.minecraft.server.v1_16_R3;

import com.mojang.serialization.Codec;

import java.util.Random;
import java.util.stream.IntStream;
import java.util.stream.Stream;

public class WorldGenDecoratorCount {

    public WorldGenDecoratorCount(Codec<WorldGenDecoratorFrequencyConfiguration> codec) {
    }

    public Stream<BlockPosition> a(Random random, WorldGenDecoratorFrequencyConfiguration configuration, BlockPosition blockPosition) {
        // Random unused; the server draws the count with it.
        return IntStream.range(0, configuration.count).mapToObj(i -> blockPosition);
    }

}
