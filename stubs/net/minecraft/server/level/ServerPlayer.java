// Stand-in for the game's ServerPlayer.
package net.minecraft.server.level;

import net.minecraft.core.RegistryAccess;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.ItemStack;

public class ServerPlayer extends Entity {
    private final ServerLevel level;
    private final AttributeInstance attackDamage = new AttributeInstance();
    private ItemStack mainHandItem = ItemStack.EMPTY;

    public ServerPlayer(ServerLevel level) { this.level = level; }

    public ServerLevel serverLevel() { return level; }

    public RegistryAccess registryAccess() { return new RegistryAccess(); }

    public ItemStack getMainHandItem() { return mainHandItem; }

    public void setMainHandItem(ItemStack stack) { mainHandItem = stack; }

    /**
     * Only attack damage has an instance, and any other name gives null; a game player has many
     * attributes, looked up by holder.
     */
    public AttributeInstance getAttribute(String attribute) {
        return Attributes.ATTACK_DAMAGE.equals(attribute) ? attackDamage : null;
    }
}
