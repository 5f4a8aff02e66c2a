// Stand-in for the Spigot 1.16.5 server, not the real class.
package net.minecraft.server.v1_16_R3;

import java.util.List;
import java.util.function.Supplier;

public class BiomeSettingsGeneration {

    // One list per generation step; plug-ins replace it by reflection, so c() reads the field.
    private final List<List<Supplier<WorldGenFeatureConfigured<?, ?>>>> f;

    public BiomeSettingsGeneration(List<List<Supplier<WorldGenFeatureConfigured<?, ?>>>> f) {
        this.f = f;
    }

    public List<List<Supplier<WorldGenFeatureConfigured<?, ?>>>> c() {
        return f;
    }

}
