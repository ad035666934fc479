// Stand-in for the game's ResourceKey.
package net.minecraft.resources;

import net.minecraft.core.Registry;

public record ResourceKey<T>(ResourceLocation location) {
    /**
     * The registry argument is dropped, so equal locations in different registries give equal
     * keys, unlike the game.
     */
    public static <T> ResourceKey<T> create(ResourceKey<? extends Registry<T>> registry, ResourceLocation location) {
        return new ResourceKey<>(location);
    }
}
