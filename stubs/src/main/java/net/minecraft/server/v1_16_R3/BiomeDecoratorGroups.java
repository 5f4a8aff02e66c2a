// Stand-in for the Spigot 1.16.5 server, not the real class.
package net.minecraft.server.v1_16_R3;

import java.util.Random;

public class BiomeDecoratorGroups {

    // Places one spawner at the position it is given.
    private static final WorldGenFeatureConfigured<?, ?> SPAWNER = new WorldGenFeatureConfigured<>(new WorldGenerator<Object>(null) {
        @Override
        public boolean generate(GeneratorAccessSeed world, ChunkGenerator generator, Random random, BlockPosition position, Object configuration) {
            return world.spawners.add(position);
        }
    }, null);

    // Places its inner feature at each position of its count decorator: 8 a chunk, the server's own count.
    public static final WorldGenFeatureConfigured<?, ?> MONSTER_ROOM = new WorldGenFeatureConfigured<>(new WorldGenerator<WorldGenFeatureCompositeConfiguration>(WorldGenFeatureCompositeConfiguration.a) {
        @Override
        public boolean generate(GeneratorAccessSeed world, ChunkGenerator generator, Random random, BlockPosition position, WorldGenFeatureCompositeConfiguration configuration) {
            return new WorldGenDecoratorCount(WorldGenDecoratorFrequencyConfiguration.a).a(random, configuration.c.c, position)
                    .map(at -> configuration.b.get().a(world, generator, random, at))
                    .reduce(false, Boolean::logicalOr);
        }
    }, new WorldGenFeatureCompositeConfiguration(() -> SPAWNER, new WorldGenDecoratorConfigured(new WorldGenDecoratorFrequencyConfiguration(8))));

}
