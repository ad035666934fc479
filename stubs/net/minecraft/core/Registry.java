// Stand-in for the game's Registry: its entries are the data files on the classpath, as the game
// loads data-driven entries from a mod's jar.
package net.minecraft.core;

import java.util.Optional;

import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public class Registry<T> {
    private final String folder;

    Registry(String folder) {
        this.folder = folder;
    }

    public Optional<Holder.Reference<T>> getHolder(ResourceKey<T> key) {
        ResourceLocation id = key.location();
        String file = "data/" + id.namespace() + "/" + folder + "/" + id.path() + ".json";
        return Optional.ofNullable(Registry.class.getClassLoader().getResource(file))
                .map(found -> new Holder.Reference<>(key));
    }
}
