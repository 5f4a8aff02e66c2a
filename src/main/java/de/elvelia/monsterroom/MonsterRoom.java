/*
 * Patches the biomes on enable, then passes each top-level config key, read as a world name, with
 * its integer value to the shared overrider.
 */
package de.elvelia.monsterroom;

import org.bukkit.plugin.java.JavaPlugin;

public final class MonsterRoom extends JavaPlugin {

    private final FeatureHandler featureHandler;

    public MonsterRoom() {
        featureHandler = new FeatureHandler();
    }

    @Override
    public void onEnable() {
        featureHandler.inject();

        saveDefaultConfig();

        getConfig().getKeys(false).forEach(key -> featureHandler.getOverrider().setValue(key, getConfig().getInt(key)));
    }

}
