// Stand-in for NeoForge's LivingDamageEvent.
package net.neoforged.neoforge.event.entity.living;

import net.minecraft.world.damagesource.DamageSource;
import net.neoforged.bus.api.Event;

public abstract class LivingDamageEvent extends Event {
    /**
     * Holds no victim entity, unlike NeoForge's event, which extends LivingEvent.
     */
    public static class Post extends LivingDamageEvent {
        private final DamageSource source;
        private final float newDamage;

        public Post(DamageSource source, float newDamage) {
            this.source = source;
            this.newDamage = newDamage;
        }

        public DamageSource getSource() { return source; }

        public float getNewDamage() { return newDamage; }
    }
}
