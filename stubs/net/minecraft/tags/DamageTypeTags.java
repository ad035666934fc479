// Stand-in for the game's DamageTypeTags.
package net.minecraft.tags;

public final class DamageTypeTags {
    public static final String IS_PLAYER_ATTACK = "minecraft:is_player_attack";
}
