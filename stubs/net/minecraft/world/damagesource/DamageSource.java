// Stand-in for the game's DamageSource.
package net.minecraft.world.damagesource;

import java.util.Set;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;

public class DamageSource {
    private final Set<ResourceLocation> tags;
    private final Entity causingEntity;
    private final Entity directEntity;
    private final ItemStack weaponItem;

    public DamageSource(Set<ResourceLocation> tags, Entity causingEntity, Entity directEntity,
            ItemStack weaponItem) {
        this.tags = tags;
        this.causingEntity = causingEntity;
        this.directEntity = directEntity;
        this.weaponItem = weaponItem;
    }

    public Entity getEntity() {
        return causingEntity;
    }

    public Entity getDirectEntity() {
        return directEntity;
    }

    public ItemStack getWeaponItem() {
        return weaponItem;
    }

    public boolean is(ResourceLocation tag) {
        return tags.contains(tag);
    }
}
