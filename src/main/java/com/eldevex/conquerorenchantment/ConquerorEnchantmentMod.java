/*
 * Tracks each server player's streak of landed melee hits with a Conqueror-enchanted weapon and
 * turns it into a transient attack damage multiplier. Damage events count the hit and refresh the
 * modifier. Each player tick either re-applies the modifier or, once the held item loses the
 * enchantment or the reset window passes, zeroes the hits and removes it. Both handlers share a
 * static map of streaks keyed by player UUID, and the constructor registers the config that
 * supplies the cap and the reset window.
 */
package com.eldevex.conquerorenchantment;

import java.util.HashMap;
import java.util.Map;
import java.util.Optional;
import java.util.UUID;

import net.minecraft.core.Holder;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.tags.DamageTypeTags;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.neoforge.common.ModConfigSpec;
import net.neoforged.neoforge.event.entity.living.LivingDamageEvent;
import net.neoforged.neoforge.event.tick.EntityTickEvent;

/**
 * Mod entry point; registers the common config.
 */
@Mod(ConquerorEnchantmentMod.MOD_ID)
public final class ConquerorEnchantmentMod {
    public static final String MOD_ID = "conquerorenchantment";

    /**
     * The key is looked up in the live enchantment registry on each call; if it is absent, every
     * level reads as 0 and no bonus is applied.
     */
    private static final ResourceKey<Enchantment> CONQUEROR = ResourceKey.create(
            Registries.ENCHANTMENT,
            ResourceLocation.fromNamespaceAndPath(MOD_ID, "conqueror")
    );

    public ConquerorEnchantmentMod(ModContainer modContainer) {
        modContainer.registerConfig(ModConfig.Type.COMMON, Config.SPEC);
    }

    /**
     * Applies the Conqueror streak damage bonus from landed player melee hits.
     */
    @EventBusSubscriber(modid = MOD_ID)
    public static final class CommonEvents {
        /**
         * Adding, updating and removing all use this one id, so a player carries at most one
         * Conqueror modifier on attack damage.
         */
        private static final ResourceLocation DAMAGE_MODIFIER_ID =
                ResourceLocation.fromNamespaceAndPath(MOD_ID, "conqueror_damage_bonus");
        /**
         * An entry is created on a player's first qualifying hit; clearing a streak only zeroes
         * its hits and leaves the entry, so later ticks still find it.
         */
        private static final Map<UUID, Streak> STREAKS = new HashMap<>();

        @SubscribeEvent
        public static void onLivingDamage(LivingDamageEvent.Post event) {
            // A hit fully absorbed down to zero damage does not extend the streak.
            if (event.getNewDamage() <= 0.0F) {
                return;
            }

            ServerPlayer player = getMeleePlayer(event.getSource());
            if (player == null) {
                return;
            }

            int level = getConquerorLevel(event.getSource(), player);
            if (level <= 0) {
                return;
            }

            // The streak is reset before this hit is counted if its window has lapsed, so the
            // first hit after a pause gives hits = 1; at level 3 that is a 3% bonus.
            Streak streak = getFreshStreak(player);
            streak.hits++;
            streak.lastHitGameTime = player.serverLevel().getGameTime();
            updateDamageModifier(player, level, streak);
        }

        @SubscribeEvent
        public static void onEntityTick(EntityTickEvent.Post event) {
            if (!(event.getEntity() instanceof ServerPlayer player)) {
                return;
            }

            // Only players who have landed at least one qualifying hit have a streak to maintain.
            Streak streak = STREAKS.get(player.getUUID());
            if (streak == null) {
                return;
            }

            // This reads the main hand, not the weapon from the damage source, so switching to an
            // unenchanted item clears the streak on the next tick.
            int level = getConquerorLevel(player.getMainHandItem(), player);
            if (level <= 0 || isExpired(player, streak)) {
                clearStreak(player, streak);
                return;
            }

            // Re-applying every tick restores the modifier if something removed it and picks up
            // changes to the configured cap.
            updateDamageModifier(player, level, streak);
        }

        private static ServerPlayer getMeleePlayer(DamageSource source) {
            Entity attacker = source.getEntity();
            if (!(attacker instanceof ServerPlayer player)) {
                return null;
            }

            // The tag limits this to player attack damage types, and the direct-entity check below
            // rejects hits delivered through another entity, such as a projectile.
            if (!source.is(DamageTypeTags.IS_PLAYER_ATTACK)) {
                return null;
            }

            Entity directEntity = source.getDirectEntity();
            if (directEntity == null || directEntity == player) {
                return player;
            }

            return null;
        }

        private static Streak getFreshStreak(ServerPlayer player) {
            UUID playerId = player.getUUID();
            Streak streak = STREAKS.computeIfAbsent(playerId, ignored -> new Streak());
            if (isExpired(player, streak)) {
                streak.hits = 0;
            }
            return streak;
        }

        private static int getConquerorLevel(DamageSource source, ServerPlayer player) {
            ItemStack weapon = source.getWeaponItem();
            // When the source carries no weapon stack, the enchantment is read from the main hand
            // instead.
            if (weapon == null || weapon.isEmpty()) {
                weapon = player.getMainHandItem();
            }

            Optional<Holder.Reference<Enchantment>> enchantment = player.registryAccess()
                    .registryOrThrow(Registries.ENCHANTMENT)
                    .getHolder(CONQUEROR);
            ItemStack finalWeapon = weapon;
            return enchantment.map(holder -> EnchantmentHelper.getItemEnchantmentLevel(holder, finalWeapon)).orElse(0);
        }

        private static int getConquerorLevel(ItemStack stack, ServerPlayer player) {
            Optional<Holder.Reference<Enchantment>> enchantment = player.registryAccess()
                    .registryOrThrow(Registries.ENCHANTMENT)
                    .getHolder(CONQUEROR);
            return enchantment.map(holder -> EnchantmentHelper.getItemEnchantmentLevel(holder, stack)).orElse(0);
        }

        private static boolean isExpired(ServerPlayer player, Streak streak) {
            // Game time counts ticks, at 20 per second; with the default 5 seconds, a streak
            // expires once more than 100 ticks pass since the last hit.
            return player.serverLevel().getGameTime() - streak.lastHitGameTime
                    > Config.RESET_TIME_SECONDS.get() * 20L;
        }

        private static void updateDamageModifier(ServerPlayer player, int level, Streak streak) {
            AttributeInstance attackDamage = player.getAttribute(Attributes.ATTACK_DAMAGE);
            if (attackDamage == null) {
                return;
            }

            // Worked example: level 2 with 7 hits gives 0.14; against the default 20% cap (0.2)
            // the bonus stays 0.14. ADD_MULTIPLIED_TOTAL scales final attack damage by 1 + bonus.
            double perHitBonus = level * 0.01;
            double maximumBonus = Config.MAXIMUM_BONUS.get() / 100.0;
            double bonus = Math.min(maximumBonus, streak.hits * perHitBonus);
            attackDamage.addOrUpdateTransientModifier(new AttributeModifier(
                    DAMAGE_MODIFIER_ID,
                    bonus,
                    AttributeModifier.Operation.ADD_MULTIPLIED_TOTAL
            ));
        }

        private static void clearStreak(ServerPlayer player, Streak streak) {
            streak.hits = 0;
            AttributeInstance attackDamage = player.getAttribute(Attributes.ATTACK_DAMAGE);
            if (attackDamage != null) {
                attackDamage.removeModifier(DAMAGE_MODIFIER_ID);
            }
        }
    }

    /**
     * Mutable per-player state holding the hit count and the game time of the last counted hit.
     */
    private static final class Streak {
        private int hits;
        /**
         * Starting at half of Long.MIN_VALUE makes a new streak read as expired without the
         * subtraction in isExpired overflowing.
         */
        private long lastHitGameTime = Long.MIN_VALUE / 2;
    }

    private static final class Config {
        private static final ModConfigSpec SPEC;
        private static final ModConfigSpec.DoubleValue MAXIMUM_BONUS;
        private static final ModConfigSpec.IntValue RESET_TIME_SECONDS;

        static {
            ModConfigSpec.Builder builder = new ModConfigSpec.Builder();
            // The value is a percentage, divided by 100 before use, so the allowed range reaches a
            // 10x multiplier.
            MAXIMUM_BONUS = builder
                    .comment("Maximum Conqueror damage bonus as a percentage.")
                    .defineInRange("maximumBonus", 20.0D, 0.0D, 1000.0D);
            // Whole seconds between 1 and 3600, converted to ticks in isExpired.
            RESET_TIME_SECONDS = builder
                    .comment("Seconds without a landed melee hit before Conqueror stacks reset.")
                    .defineInRange("resetTimeSeconds", 5, 1, 3600);
            SPEC = builder.build();
        }
    }
}
