// Stand-in for the Spigot 1.16.5 server, not the real class.
package net.minecraft.server.v1_16_R3;

public class BiomeBase {

    private final String name;
    private final BiomeSettingsGeneration settings;

    public BiomeBase(String name, BiomeSettingsGeneration settings) {
        this.name = name;
        this.settings = settings;
    }

    public BiomeSettingsGeneration e() {
        return settings;
    }

    @Override
    public String toString() {
        return name;
    }

}
