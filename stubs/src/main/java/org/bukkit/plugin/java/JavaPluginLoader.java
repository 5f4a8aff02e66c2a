// Stand-in for the Spigot 1.16.5 server, not the real class.
package org.bukkit.plugin.java;

import java.io.File;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

public class JavaPluginLoader {

    // Loads the plug-in of the plugin.yml on the class path into plugins/<name> and enables it.
    public static void load(File plugins) throws ReflectiveOperationException {
        Map<String, Object> description = new Yaml().load(JavaPluginLoader.class.getResourceAsStream("/plugin.yml"));
        JavaPlugin plugin = Class.forName((String) description.get("main")).asSubclass(JavaPlugin.class).getDeclaredConstructor().newInstance();
        plugin.dataFolder = new File(plugins, (String) description.get("name"));
        plugin.onEnable();
    }

}
