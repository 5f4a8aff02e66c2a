/*
 * Contract for a decoration whose positions depend on the Bukkit world: apply yields the positions
 * for one call, and setValue stores numbers for a world by name.
 */
package de.elvelia.monsterroom;

import java.util.Random;
import java.util.stream.Stream;

import net.minecraft.server.v1_16_R3.BlockPosition;
import net.minecraft.server.v1_16_R3.WorldGenDecoratorContext;

import org.bukkit.World;

public interface WorldBasedDecoration<DC> {

    Stream<BlockPosition> apply(final WorldGenDecoratorContext worldgendecoratorcontext, final World world, final Random random, final DC configuration, final BlockPosition blockposition);

    void setValue(String world, Number... values);

}
