// Stand-in for NeoForge's ModContainer: loads the mod's config file.
package net.neoforged.fml;

import java.nio.file.Path;

import com.electronwill.nightconfig.core.file.FileNotFoundAction;
import com.electronwill.nightconfig.toml.TomlFormat;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.neoforge.common.ModConfigSpec;

public record ModContainer(String modId, Path configDir) {
    public void registerConfig(ModConfig.Type type, ModConfigSpec spec) {
        Path file = configDir.resolve(modId + "-" + type.name().toLowerCase() + ".toml");
        // Parses the file at once; NeoForge loads configs later and writes a missing file with
        // defaults.
        spec.acceptConfig(TomlFormat.instance().createParser().parse(file, FileNotFoundAction.READ_NOTHING));
    }
}
