// Stand-in for the Spigot 1.16.5 server, not the real class.
package net.minecraft.server.v1_16_R3;

import com.mojang.serialization.Codec;

public class WorldGenDecoratorFrequencyConfiguration {

    public static final Codec<WorldGenDecoratorFrequencyConfiguration> a = new Codec<WorldGenDecoratorFrequencyConfiguration>() {
    };

    final int count;

    public WorldGenDecoratorFrequencyConfiguration(int count) {
        this.count = count;
    }

}
