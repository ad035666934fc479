// Stand-in for the game's RegistryAccess: hands out its registries by key.
package net.minecraft.core;

import net.minecraft.resources.ResourceKey;

public class RegistryAccess {
    public <E> Registry<E> registryOrThrow(ResourceKey<? extends Registry<? extends E>> key) {
        return new Registry<>(key.location().path());
    }
}
