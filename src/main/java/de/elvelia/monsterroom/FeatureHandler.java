/*
 * Rewrites every biome's feature lists so that monster room features generate through a
 * WorldGeneratorOverrider, and all of these wrappers share one CountOverrider. The constructor
 * resolves two reflected fields. inject then runs replaceBase on each biome in the registry.
 * replaceBase rebuilds the lists, lets check pick the matching features and swaps each match for a
 * wrapper built from the old feature's configuration and supplier, then writes the lists back by
 * reflection. getOverrider returns the decoration that all wrappers use.
 */
package de.elvelia.monsterroom;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import net.minecraft.server.v1_16_R3.BiomeBase;
import net.minecraft.server.v1_16_R3.BiomeDecoratorGroups;
import net.minecraft.server.v1_16_R3.BiomeSettingsGeneration;
import net.minecraft.server.v1_16_R3.DedicatedServer;
import net.minecraft.server.v1_16_R3.IRegistry;
import net.minecraft.server.v1_16_R3.IRegistryCustom;
import net.minecraft.server.v1_16_R3.IRegistryWritable;
import net.minecraft.server.v1_16_R3.MinecraftKey;
import net.minecraft.server.v1_16_R3.RegistryGeneration;
import net.minecraft.server.v1_16_R3.WorldGenDecoratorConfigured;
import net.minecraft.server.v1_16_R3.WorldGenDecoratorFrequencyConfiguration;
import net.minecraft.server.v1_16_R3.WorldGenFeatureCompositeConfiguration;
import net.minecraft.server.v1_16_R3.WorldGenFeatureConfigured;

import org.bukkit.Bukkit;
import org.bukkit.craftbukkit.v1_16_R3.CraftServer;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class FeatureHandler {

    private final WorldBasedDecoration<?> worldBasedDecoration;
    private final Field featureField;
    private final Field configurationField;

    public FeatureHandler() {
        this.worldBasedDecoration = new CountOverrider(WorldGenDecoratorFrequencyConfiguration.a);

        // A missing field becomes a RuntimeException, so no handler exists without both fields.
        try {
            featureField = getField(WorldGenFeatureCompositeConfiguration.class, "b");
            configurationField = getField(WorldGenDecoratorConfigured.class, "c");

            featureField.setAccessible(true);
            configurationField.setAccessible(true);
        } catch (NoSuchFieldException e) {
            throw new RuntimeException(e);
        }
    }

    public void inject() {
        IRegistryWritable<BiomeBase> registry = getRegistry().b(IRegistry.ay);

        for (BiomeBase biomeBase : registry) {
            // One failing biome stops the loop with a RuntimeException that names it, and the
            // biomes after it stay unpatched.
            try {
                replaceBase(biomeBase, registry.getKey(biomeBase));
            } catch (Exception e) {
                throw new RuntimeException("Unexpected error while hook in NMS for Biome: " + biomeBase, e);
            } // Try-Catch
        } // for
    }

    public @NotNull
    WorldBasedDecoration<?> getOverrider() {
        return worldBasedDecoration;
    }

    private void replaceBase(@NotNull BiomeBase base, MinecraftKey minecraftKey) throws NoSuchFieldException, IllegalAccessException {
        // Each inner list gets a fresh counterpart at the same outer position, so the structure of
        // the lists is kept.
        List<List<Supplier<WorldGenFeatureConfigured<?, ?>>>> decorations = base.e().c();
        List<List<Supplier<WorldGenFeatureConfigured<?, ?>>>> newDecorations = new ArrayList<>();

        for (List<Supplier<WorldGenFeatureConfigured<?, ?>>> list : decorations) {
            List<Supplier<WorldGenFeatureConfigured<?, ?>>> newList = new ArrayList<>();
            newDecorations.add(newList);

            for (Supplier<WorldGenFeatureConfigured<?, ?>> featureSupplier : list) {
                WorldGenFeatureConfigured<?, ?> feature = featureSupplier.get();
                WorldGenFeatureConfigured<?, ?> newFeature = check(feature, minecraftKey);

                if (newFeature != null) {
                    // With distinct suppliers, indexOf equals the number already copied, so each
                    // entry keeps its position; for example, the third supplier lands at index 2.
                    addToList(newList, list.indexOf(featureSupplier), newFeature);
                } else
                    newList.add(list.indexOf(featureSupplier), featureSupplier);
            } // for Supplier<WorldGenFeatureConfigured<?, ?>> features
        } // for List<Supplier<WorldGenFeatureConfigured<?, ?>>> features

        // The rebuilt lists replace field f of the object returned by e(), and that field is found
        // the same way as the constructor's fields.
        Field field = getField(BiomeSettingsGeneration.class, "f");
        field.setAccessible(true);

        field.set(base.e(), newDecorations);
    }

    private void addToList(List<Supplier<WorldGenFeatureConfigured<?, ?>>> list, int index, WorldGenFeatureConfigured<?, ?> feature) {
        list.add(index, () -> feature); // feature doesn't change -> no loop
    }

    /**
     * Casts feature.f to the composite configuration and reads the reflected c field from its c.
     */
    private Object getConfiguration(WorldGenFeatureConfigured<?, ?> feature) throws IllegalAccessException {
        return configurationField.get(((WorldGenFeatureCompositeConfiguration) feature.f).c);
    }

    /**
     * Reads the reflected b field of feature.f, which the wrapper later calls for each position.
     */
    private Supplier<WorldGenFeatureConfigured<?, ?>> getFeature(WorldGenFeatureConfigured<?, ?> feature) throws IllegalAccessException {
        return (Supplier<WorldGenFeatureConfigured<?, ?>>) featureField.get(feature.f);
    }

    private WorldGenFeatureConfigured<?, ?> createCountConfiguration(WorldGenFeatureConfigured<?, ?> oldFeature) throws IllegalAccessException {
        return createFeature(worldBasedDecoration, oldFeature);
    }

    private WorldGenFeatureConfigured<?, ?> createFeature(WorldBasedDecoration<?> worldBasedDecoration, WorldGenFeatureConfigured<?, ?> oldFeature) throws IllegalAccessException {
        // Only the positions change: the wrapper keeps the old configuration and the old supplier.
        return new WorldGenFeatureConfigured<>(new WorldGeneratorOverrider(WorldGenFeatureCompositeConfiguration.a, worldBasedDecoration, getConfiguration(oldFeature), getFeature(oldFeature)), null);
    }

    /**
     * Matches by identity: the feature's key in the server's registry is looked up in
     * RegistryGeneration.e and compared with == to MONSTER_ROOM. No entry there, or any other
     * feature, gives null, so the original supplier is kept.
     */
    private @Nullable
    WorldGenFeatureConfigured<?, ?> check(final WorldGenFeatureConfigured<?, ?> oldFeature, final MinecraftKey biomeKey) throws IllegalAccessException {
        final IRegistryWritable<WorldGenFeatureConfigured<?, ?>> registry = getRegistry().b(IRegistry.au);
        final MinecraftKey featureKey = registry.getKey(oldFeature);

        WorldGenFeatureConfigured<?, ?> feature = RegistryGeneration.e.get(featureKey);

        if (feature == null)
            return null;

        if (feature == BiomeDecoratorGroups.MONSTER_ROOM) {
            return createCountConfiguration(oldFeature);
        }

        return null;
    }

    /**
     * If clazz lacks the field, its superclass is searched, and the last NoSuchFieldException is
     * rethrown once no superclass is left.
     */
    private Field getField(@NotNull Class clazz, @NotNull String fieldName) throws NoSuchFieldException {
        try {
            return clazz.getDeclaredField(fieldName);
        } catch (NoSuchFieldException e) {
            Class superClass = clazz.getSuperclass();

            if (superClass == null)
                throw e;

            return getField(superClass, fieldName);
        } // Try-Catch
    }

    /**
     * Requires a CraftBukkit server, since Bukkit.getServer() is cast to CraftServer.
     */
    private @NotNull
    IRegistryCustom getRegistry() {
        DedicatedServer server = ((CraftServer) Bukkit.getServer()).getServer();
        return server.getCustomRegistry();
    }

}
