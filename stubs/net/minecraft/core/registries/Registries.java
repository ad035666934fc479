// Stand-in for the game's Registries.
package net.minecraft.core.registries;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.enchantment.Enchantment;

public final class Registries {
    public static final ResourceKey<Registry<Enchantment>> ENCHANTMENT =
            new ResourceKey<>(new ResourceLocation("minecraft", "enchantment"));
}
