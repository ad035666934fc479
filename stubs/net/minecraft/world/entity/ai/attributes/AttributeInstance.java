// Stand-in for the game's AttributeInstance.
package net.minecraft.world.entity.ai.attributes;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;

public class AttributeInstance {
    private final Map<ResourceLocation, AttributeModifier> modifiers = new HashMap<>();

    /**
     * Only stores the modifier; no attribute value is recomputed, as it would be in the game.
     */
    public void addOrUpdateTransientModifier(AttributeModifier modifier) { modifiers.put(modifier.id(), modifier); }

    public void removeModifier(ResourceLocation id) { modifiers.remove(id); }

    public AttributeModifier getModifier(ResourceLocation id) { return modifiers.get(id); }
}
