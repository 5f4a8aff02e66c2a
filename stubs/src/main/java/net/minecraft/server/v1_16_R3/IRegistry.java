// Stand-in for the Spigot 1.16.5 server, not the real class.
package net.minecraft.server.v1_16_R3;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public abstract class IRegistry<T> implements Iterable<T> {

    /**
     * Empty keys, told apart only by identity; the server's keys carry registry names.
     */
    public static final ResourceKey<IRegistry<WorldGenFeatureConfigured<?, ?>>> au = new ResourceKey<>();
    public static final ResourceKey<IRegistry<BiomeBase>> ay = new ResourceKey<>();

    // Kept in the order of registration.
    final Map<MinecraftKey, T> entries = new LinkedHashMap<>();

    public T get(MinecraftKey key) {
        return entries.get(key);
    }

    public MinecraftKey getKey(T value) {
        for (Map.Entry<MinecraftKey, T> entry : entries.entrySet())
            if (entry.getValue() == value)
                return entry.getKey();
        return null;
    }

    @Override
    public Iterator<T> iterator() {
        return entries.values().iterator();
    }

}
