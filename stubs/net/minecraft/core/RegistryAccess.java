// Stand-in for the game's RegistryAccess: an entry exists when its data file is on the classpath.
package net.minecraft.core;

import java.util.Optional;

import net.minecraft.resources.ResourceKey;

public class RegistryAccess {
    public <E> Registry<E> registryOrThrow(ResourceKey<? extends Registry<? extends E>> registry) {
        // This stub never throws and makes a new registry on each call, unlike the game's
        // registryOrThrow, which throws for an unknown registry.
        return key -> Optional.ofNullable(RegistryAccess.class.getResource("/data/" + key.location().namespace() + "/"
                + registry.location().path() + "/" + key.location().path() + ".json")).map(found -> new Holder.Reference<>(key));
    }
}
