/*
 * Checks the MonsterRoom plug-in end to end. Each test builds a fresh server with Main.start,
 * which replaces the static Bukkit server and puts the monster room in plains and desert. It then
 * enables the plug-in through JavaPluginLoader.load or a bare FeatureHandler, and uses
 * Main.generate to count the spawners one chunk gets. Every test gets its own empty plugins
 * folder, so the config is either copied from the default or written first by config. Enabling
 * always comes after start.
 */
package de.elvelia.monsterroom;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.List;
import java.util.function.Supplier;

import net.minecraft.server.v1_16_R3.BiomeBase;
import net.minecraft.server.v1_16_R3.BiomeDecoratorGroups;
import net.minecraft.server.v1_16_R3.IRegistry;
import net.minecraft.server.v1_16_R3.IRegistryCustom;
import net.minecraft.server.v1_16_R3.MinecraftKey;
import net.minecraft.server.v1_16_R3.RegistryGeneration;
import net.minecraft.server.v1_16_R3.WorldGenDecoratorFrequencyConfiguration;
import net.minecraft.server.v1_16_R3.WorldGenFeatureConfigured;

import org.bukkit.craftbukkit.Main;
import org.bukkit.plugin.java.JavaPluginLoader;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class MonsterRoomTest {

    @TempDir
    File plugins;

    /**
     * Writing first makes saveDefaultConfig keep this YAML; the folder must match the name in
     * plugin.yml, which the loader uses for the data folder.
     */
    private Path config(String yaml) throws IOException {
        Files.createDirectories(plugins.toPath().resolve("MonsterRoom"));
        return Files.write(plugins.toPath().resolve("MonsterRoom/config.yml"), yaml.getBytes());
    }

    @Test
    void enablingWritesTheDefaultConfigOnceAndEveryBiomeUsesIt() throws Exception {
        Main.start();
        JavaPluginLoader.load(plugins);
        Path written = plugins.toPath().resolve("MonsterRoom/config.yml");
        // The expected file is read relative to the working directory, so the test must run from
        // the project root.
        assertArrayEquals(Files.readAllBytes(Paths.get("src/main/resources/config.yml")), Files.readAllBytes(written));

        byte[] changed = Files.readAllBytes(config("world: 2\n"));
        // This gives fresh biomes and a new plug-in instance: the changed file must be kept, and
        // its count of 2 used in both plains and desert.
        IRegistryCustom registries = Main.start();
        JavaPluginLoader.load(plugins);
        assertArrayEquals(changed, Files.readAllBytes(written));
        for (BiomeBase biome : registries.b(IRegistry.ay))
            assertEquals(2, Main.generate("world", biome), biome.toString());
    }

    @Test
    void eachWorldGetsItsOwnCount() throws Exception {
        config("world: 3\nmining: 0\nnether: lots\n");
        BiomeBase plains = Main.start().b(IRegistry.ay).iterator().next();
        JavaPluginLoader.load(plugins);

        assertEquals(3, Main.generate("world", plains));
        assertEquals(0, Main.generate("mining", plains));
        // A value that is not a number reads as 0 rooms, and a world absent from the config keeps
        // the server's own 8 a chunk.
        assertEquals(0, Main.generate("nether", plains));
        assertEquals(8, Main.generate("other", plains));
    }

    @Test
    void countsSetWhileRunningTurnRoomsOffAndOnAgain() {
        BiomeBase plains = Main.start().b(IRegistry.ay).iterator().next();
        FeatureHandler featureHandler = new FeatureHandler();
        featureHandler.inject();

        // There is no new inject between the two values, so the count is read at generation time,
        // and setting 0 leaves the room in place for the later 5.
        featureHandler.getOverrider().setValue("world", 0);
        assertEquals(0, Main.generate("world", plains));
        featureHandler.getOverrider().setValue("world", 5);
        assertEquals(5, Main.generate("world", plains));
    }

    @Test
    void injectionLeavesOtherFeaturesInPlace() throws Exception {
        IRegistryCustom registries = Main.start();
        // One the built-in registry doesn't know, and one the server's registry doesn't hold.
        WorldGenFeatureConfigured<?, ?> lakes = registries.b(IRegistry.au).a(new MinecraftKey("lakes"), new WorldGenFeatureConfigured<>(null, null));
        // Both features have null generators, so they are only compared here and never generated.
        WorldGenFeatureConfigured<?, ?> stray = new WorldGenFeatureConfigured<>(null, null);
        BiomeBase cave = Main.biome(registries, "cave", lakes, BiomeDecoratorGroups.MONSTER_ROOM, stray);
        JavaPluginLoader.load(plugins);

        // The lists are read after load to see them as the plug-in left them: same size and order,
        // with only the monster room swapped for another object.
        List<Supplier<WorldGenFeatureConfigured<?, ?>>> step = cave.e().c().get(0);
        assertEquals(3, step.size());
        assertSame(lakes, step.get(0).get());
        assertNotSame(BiomeDecoratorGroups.MONSTER_ROOM, step.get(1).get());
        assertSame(stray, step.get(2).get());
    }

    @Test
    void aMonsterRoomThatCantBeWrappedStopsEnabling() {
        IRegistryCustom registries = Main.start();
        WorldGenFeatureConfigured<?, ?> notComposite = new WorldGenFeatureConfigured<>(null, new WorldGenDecoratorFrequencyConfiguration(8));
        // MinecraftKey here compares by identity, so reusing the built-in key object replaces the
        // monster room entry instead of adding a second one.
        registries.b(IRegistry.au).a(RegistryGeneration.e.getKey(BiomeDecoratorGroups.MONSTER_ROOM), notComposite);
        Main.biome(registries, "broken", notComposite);

        // The failure must name the biome whose monster room lacks a composite configuration.
        RuntimeException e = assertThrows(RuntimeException.class, () -> JavaPluginLoader.load(plugins));
        assertTrue(e.getMessage().endsWith("broken"), e.getMessage());
    }

}
