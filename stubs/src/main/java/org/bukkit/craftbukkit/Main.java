// Stand-in for the Spigot 1.16.5 server, not the real class.
package org.bukkit.craftbukkit;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;
import java.util.function.Supplier;

import net.minecraft.server.v1_16_R3.BiomeBase;
import net.minecraft.server.v1_16_R3.BiomeDecoratorGroups;
import net.minecraft.server.v1_16_R3.BiomeSettingsGeneration;
import net.minecraft.server.v1_16_R3.BlockPosition;
import net.minecraft.server.v1_16_R3.ChunkGenerator;
import net.minecraft.server.v1_16_R3.DedicatedServer;
import net.minecraft.server.v1_16_R3.GeneratorAccessSeed;
import net.minecraft.server.v1_16_R3.IRegistry;
import net.minecraft.server.v1_16_R3.IRegistryCustom;
import net.minecraft.server.v1_16_R3.MinecraftKey;
import net.minecraft.server.v1_16_R3.RegistryGeneration;
import net.minecraft.server.v1_16_R3.WorldGenFeatureConfigured;
import net.minecraft.server.v1_16_R3.WorldServer;

import org.bukkit.Bukkit;
import org.bukkit.craftbukkit.v1_16_R3.CraftServer;
import org.bukkit.plugin.java.JavaPluginLoader;

/**
 * Unlike CraftBukkit's Main, which parses options and starts the server, this registers two biomes
 * holding the monster room, loads one plug-in from the class path, then prints the spawner count
 * of one generated chunk for each world argument and each biome.
 */
public class Main {

    public static void main(String[] args) throws ReflectiveOperationException {
        IRegistryCustom registries = start();
        JavaPluginLoader.load(new File("plugins"));
        for (String world : args)
            for (BiomeBase biome : registries.b(IRegistry.ay))
                System.out.println(world + " " + biome + ": " + generate(world, biome) + " monster rooms");
    }

    // A new running server holding the built-in monster room and two biomes with it.
    public static IRegistryCustom start() {
        IRegistryCustom registries = new IRegistryCustom();
        registries.b(IRegistry.au).a(RegistryGeneration.e.getKey(BiomeDecoratorGroups.MONSTER_ROOM), BiomeDecoratorGroups.MONSTER_ROOM);
        biome(registries, "plains", BiomeDecoratorGroups.MONSTER_ROOM);
        biome(registries, "desert", BiomeDecoratorGroups.MONSTER_ROOM);
        Bukkit.setServer(new CraftServer(new DedicatedServer(registries)));
        return registries;
    }

    // Registers a biome whose one generation step holds the features.
    public static BiomeBase biome(IRegistryCustom registries, String name, WorldGenFeatureConfigured<?, ?>... features) {
        List<Supplier<WorldGenFeatureConfigured<?, ?>>> step = new ArrayList<>();
        for (WorldGenFeatureConfigured<?, ?> feature : features)
            step.add(() -> feature);
        return registries.b(IRegistry.ay).a(new MinecraftKey(name), new BiomeBase(name, new BiomeSettingsGeneration(Collections.singletonList(step))));
    }

    // Generates one chunk of the biome in the world and gives the spawners placed.
    public static int generate(String world, BiomeBase biome) {
        GeneratorAccessSeed generatorAccessSeed = new GeneratorAccessSeed(new WorldServer(() -> world));
        for (List<Supplier<WorldGenFeatureConfigured<?, ?>>> step : biome.e().c())
            for (Supplier<WorldGenFeatureConfigured<?, ?>> feature : step)
                feature.get().a(generatorAccessSeed, new ChunkGenerator(), new Random(), new BlockPosition());
        return generatorAccessSeed.spawners.size();
    }

}
