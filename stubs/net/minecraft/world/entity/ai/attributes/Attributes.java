// Stand-in for the game's Attributes.
package net.minecraft.world.entity.ai.attributes;

import net.minecraft.resources.ResourceLocation;

public final class Attributes {
    public static final ResourceLocation ATTACK_DAMAGE =
            ResourceLocation.fromNamespaceAndPath("minecraft", "generic.attack_damage");
}
