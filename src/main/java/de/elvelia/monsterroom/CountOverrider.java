/*
 * Lets the number of generation attempts be set per world by name. setValue fills a concurrent set
 * of worlds that are switched off and a concurrent map of per-world frequency configurations.
 * apply reads both on every call: it returns no positions for a switched-off world, and otherwise
 * hands the stored configuration, or the given one when none is stored, to the inherited a.
 */
package de.elvelia.monsterroom;

import com.mojang.serialization.Codec;

import io.netty.util.internal.ConcurrentSet;

import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.stream.Stream;

import net.minecraft.server.v1_16_R3.BlockPosition;
import net.minecraft.server.v1_16_R3.WorldGenDecoratorContext;
import net.minecraft.server.v1_16_R3.WorldGenDecoratorCount;
import net.minecraft.server.v1_16_R3.WorldGenDecoratorFrequencyConfiguration;

import org.bukkit.World;

public class CountOverrider extends WorldGenDecoratorCount implements WorldBasedDecoration<WorldGenDecoratorFrequencyConfiguration> {

    private final Map<String, WorldGenDecoratorFrequencyConfiguration> configurations = new ConcurrentHashMap<>();
    private final Set<String> zero = new ConcurrentSet<>();

    public CountOverrider(Codec<WorldGenDecoratorFrequencyConfiguration> codec) {
        super(codec);
    }

    @Override
    public Stream<BlockPosition> apply(WorldGenDecoratorContext worldgendecoratorcontext, World world, Random random, WorldGenDecoratorFrequencyConfiguration worldgendecoratorfrequencyconfiguration, BlockPosition blockposition) {
        if (zero.contains(world.getName()))
            return Stream.empty();

        worldgendecoratorfrequencyconfiguration = configurations.getOrDefault(world.getName(), worldgendecoratorfrequencyconfiguration);

        return super.a(random, worldgendecoratorfrequencyconfiguration, blockposition);
    }

    @Override
    public void setValue(String world, Number... values) {
        // Only values[0] counts: setValue(w, 0) makes apply return an empty stream for w, while
        // setValue(w, 8) clears that and stores a configuration of 8.
        if (values[0].intValue() == 0)
            zero.add(world);
        else
            zero.remove(world);

        configurations.put(world, new WorldGenDecoratorFrequencyConfiguration(values[0].intValue()));
    }

}
