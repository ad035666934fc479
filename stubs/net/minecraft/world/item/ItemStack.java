// Stand-in for the game's ItemStack.
package net.minecraft.world.item;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.Holder;
import net.minecraft.world.item.enchantment.Enchantment;

public class ItemStack {
    public static final ItemStack EMPTY = new ItemStack();

    private final Map<Holder<Enchantment>, Integer> enchantments = new HashMap<>();

    /**
     * Only EMPTY counts as empty; the game checks for air or a non-positive count.
     */
    public boolean isEmpty() { return this == EMPTY; }

    public void enchant(Holder<Enchantment> enchantment, int level) { enchantments.put(enchantment, level); }

    public int getEnchantmentLevel(Holder<Enchantment> enchantment) {
        return enchantments.getOrDefault(enchantment, 0);
    }
}
