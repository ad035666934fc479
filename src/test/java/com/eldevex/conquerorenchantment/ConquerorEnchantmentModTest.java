/*
 * Checks the Conqueror streak through the example harness: each test loads the mod from a
 * temporary config folder, posts damage and tick events on the bus that load returns, and reads
 * the attack-damage modifier left on the player, where null means no streak.
 */
package com.eldevex.conquerorenchantment;

import static example.ConquerorExample.*;
import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Set;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.event.entity.living.LivingDamageEvent;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ConquerorEnchantmentModTest {
    @TempDir
    Path configDir;

    /**
     * JUnit makes a new instance for each test method, so each test starts with a player carrying
     * no modifier.
     */
    private final ServerPlayer player = new ServerPlayer(new ServerLevel());

    private void assertBonus(double expected) {
        assertEquals(expected, bonus(player), 1e-9);
    }

    @Test
    void configSetsCapAndResetTimeAndOutOfRangeGivesDefault() throws Exception {
        Path file = configDir.resolve("conquerorenchantment-common.toml");
        IEventBus bus = load(Files.writeString(file, "maximumBonus = 5.0\nresetTimeSeconds = 1").getParent());
        DamageSource attack = holdConqueror(player, 3);
        hit(bus, attack, 3);
        // Three level-3 hits would make 9 percent, which the 5.0 cap holds at 0.05.
        assertBonus(0.05);
        // 21 ticks is just past one second at the game's 20 ticks per second, so the 1-second
        // reset clears the bonus.
        tick(bus, player, 21);
        assertNull(bonus(player));

        // The expected values here match the defaults seen in the other tests: ten level-3 hits
        // stop at 20 percent, and the streak outlives 21 ticks.
        bus = load(Files.writeString(file, "maximumBonus = 1000.5\nresetTimeSeconds = 0").getParent());
        hit(bus, attack, 10);
        tick(bus, player, 21);
        assertBonus(0.20);
    }

    @Test
    void eachHitAddsOnePercentPerLevelUpToTheCap() {
        IEventBus bus = load(configDir);
        hit(bus, holdConqueror(player, 1), 2);
        assertBonus(0.02);
        hit(bus, holdConqueror(player, 3), 5);
        // The expected 0.20 fits seven streak hits at level 3 (21 percent) capped; adding five
        // level-3 hits to the earlier 2 percent would give only 0.17.
        assertBonus(0.20);
    }

    @Test
    void onlyLandedPlayerMeleeHitsWithConquerorCount() {
        IEventBus bus = load(configDir);
        DamageSource attack = holdConqueror(player, 2);
        // Zero damage, a direct entity other than the player, a missing player-attack tag and a
        // weapon without Conqueror each add nothing.
        bus.post(new LivingDamageEvent.Post(attack, 0.0F));
        ItemStack weapon = player.getMainHandItem();
        hit(bus, new DamageSource(attack.tags(), player, new Entity(), weapon), 1);
        hit(bus, new DamageSource(Set.of(), player, player, weapon), 1);
        hit(bus, new DamageSource(attack.tags(), player, player, new ItemStack()), 1);
        assertNull(bonus(player));
        hit(bus, new DamageSource(attack.tags(), player, null, null), 1);
        assertBonus(0.02);
    }

    @Test
    void streakClearsWithoutConquerorInHandOrAfterResetTime() {
        IEventBus bus = load(configDir);
        DamageSource attack = holdConqueror(player, 1);
        hit(bus, attack, 2);
        tick(bus, player, 100);
        assertBonus(0.02);
        // At the default reset time, 100 idle ticks keep the bonus and the 101st tick clears it.
        tick(bus, player, 1);
        assertNull(bonus(player));
        hit(bus, attack, 1);
        assertBonus(0.01);
        player.setMainHandItem(new ItemStack());
        tick(bus, player, 1);
        assertNull(bonus(player));
    }
}
