/*
 * Feature generator that asks a world-aware decoration for positions and runs the wrapped feature
 * at each of them. The decoration, the configuration passed to it and a supplier of the original
 * feature are all fixed at construction. generate forwards to a, which reports whether any
 * position produced something.
 */
package de.elvelia.monsterroom;

import com.mojang.serialization.Codec;

import java.util.Random;
import java.util.function.Supplier;

import net.minecraft.server.v1_16_R3.BlockPosition;
import net.minecraft.server.v1_16_R3.ChunkGenerator;
import net.minecraft.server.v1_16_R3.GeneratorAccessSeed;
import net.minecraft.server.v1_16_R3.WorldGenDecoratorContext;
import net.minecraft.server.v1_16_R3.WorldGenFeatureCompositeConfiguration;
import net.minecraft.server.v1_16_R3.WorldGenFeatureConfigured;
import net.minecraft.server.v1_16_R3.WorldGenerator;

import org.bukkit.craftbukkit.libs.org.apache.commons.lang3.mutable.MutableBoolean;

public class WorldGeneratorOverrider extends WorldGenerator<WorldGenFeatureCompositeConfiguration> {

    private final WorldBasedDecoration decoration;
    private final Object configuration;
    private final Supplier<WorldGenFeatureConfigured<?, ?>> worldGenerator;

    public WorldGeneratorOverrider(Codec<WorldGenFeatureCompositeConfiguration> codec, WorldBasedDecoration decoration, Object configuration, Supplier<WorldGenFeatureConfigured<?, ?>> worldGenerator) {
        super(codec);
        this.decoration = decoration;
        this.configuration = configuration;
        this.worldGenerator = worldGenerator;
    }

    @Override
    public boolean generate(GeneratorAccessSeed generatorAccessSeed, ChunkGenerator chunkGenerator, Random random, BlockPosition blockPosition, WorldGenFeatureCompositeConfiguration configuration) {
        return a(generatorAccessSeed, chunkGenerator, random, blockPosition, configuration);
    }

    public boolean a(GeneratorAccessSeed generatorAccessSeed, ChunkGenerator chunkGenerator, Random random, BlockPosition blockPosition, WorldGenFeatureCompositeConfiguration configuration) {
        // A MutableBoolean holds the result because the lambda below cannot assign to a local
        // variable.
        MutableBoolean generated = new MutableBoolean();

        // apply receives the stored configuration, not the method argument. For example, three
        // positions where only the second placement succeeds return true, and an empty stream, as
        // for a world set to 0, returns false.
        decoration.apply(new WorldGenDecoratorContext(generatorAccessSeed, chunkGenerator), generatorAccessSeed.getMinecraftWorld().getWorld(), random, this.configuration, blockPosition)
                .forEach(position -> {
                    if (worldGenerator.get().a(generatorAccessSeed, chunkGenerator, random, (BlockPosition) position))
                        generated.setTrue();
                });


        return generated.isTrue();
    }

}
