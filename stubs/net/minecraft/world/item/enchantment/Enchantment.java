// Stand-in for the game's Enchantment; its definitions are data files.
package net.minecraft.world.item.enchantment;

public final class Enchantment {
}
