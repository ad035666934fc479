// Stand-in for the game's DamageTypeTags.
package net.minecraft.tags;

import net.minecraft.resources.ResourceLocation;

public final class DamageTypeTags {
    public static final ResourceLocation IS_PLAYER_ATTACK =
            ResourceLocation.fromNamespaceAndPath("minecraft", "is_player_attack");
}
