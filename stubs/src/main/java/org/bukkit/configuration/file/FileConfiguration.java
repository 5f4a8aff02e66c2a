// Stand-in for the Spigot 1.16.5 server, not the real class.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.util.Collections;
import java.util.Map;
import java.util.Set;

import org.yaml.snakeyaml.Yaml;

public class FileConfiguration {

    private final Map<String, Object> values;

    public FileConfiguration(File file) {
        try (Reader reader = Files.newBufferedReader(file.toPath())) {
            Map<String, Object> yaml = new Yaml().load(reader);
            // An empty file loads as null.
            values = yaml == null ? Collections.emptyMap() : yaml;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public Set<String> getKeys(boolean deep) {
        // The deep flag is ignored: Bukkit's getKeys(true) also lists nested paths, but this gives
        // only the top-level keys.
        return values.keySet();
    }

    public int getInt(String path) {
        Object value = values.get(path);
        return value instanceof Number ? ((Number) value).intValue() : 0;
    }

}
