// Stand-in for the Spigot 1.16.5 server, not the real class.
package net.minecraft.server.v1_16_R3;

import com.mojang.serialization.Codec;

import java.util.function.Supplier;

public class WorldGenFeatureCompositeConfiguration {

    public static final Codec<WorldGenFeatureCompositeConfiguration> a = new Codec<WorldGenFeatureCompositeConfiguration>() {
    };

    public final Supplier<WorldGenFeatureConfigured<?, ?>> b;
    public final WorldGenDecoratorConfigured c;

    public WorldGenFeatureCompositeConfiguration(Supplier<WorldGenFeatureConfigured<?, ?>> b, WorldGenDecoratorConfigured c) {
        this.b = b;
        this.c = c;
    }

}
