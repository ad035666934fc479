// Stand-in for the game's DamageSource.
package net.minecraft.world.damagesource;

import java.util.Set;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;

public record DamageSource(Set<String> tags, Entity entity, Entity directEntity, ItemStack weaponItem) {
    public Entity getEntity() { return entity; }

    public Entity getDirectEntity() { return directEntity; }

    public ItemStack getWeaponItem() { return weaponItem; }

    /**
     * Looks in a plain string set, not in the damage type's registry tags as the game does.
     */
    public boolean is(String tag) { return tags.contains(tag); }
}
