// Stand-in for NeoForge's @EventBusSubscriber: marks a class that the game registers on its bus.
package net.neoforged.fml.common;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface EventBusSubscriber {
    String modid();
}
