// Plays the game's part: loads the mod and posts a player's hits and ticks. Arguments: level, hits.
package example;

import java.nio.file.Path;
import java.util.Set;

import com.eldevex.conquerorenchantment.ConquerorEnchantmentMod;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.tags.DamageTypeTags;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.ItemStack;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.neoforge.event.entity.living.LivingDamageEvent;
import net.neoforged.neoforge.event.tick.EntityTickEvent;

public final class ConquerorExample {
    private static final String MOD_ID = ConquerorEnchantmentMod.MOD_ID;

    public static void main(String[] args) {
        IEventBus bus = load(Path.of("config"));
        ServerPlayer player = new ServerPlayer(new ServerLevel());
        DamageSource attack = holdConqueror(player, args.length > 0 ? Integer.parseInt(args[0]) : 3);
        for (int hit = 1; hit <= (args.length > 1 ? Integer.parseInt(args[1]) : 12); hit++) {
            // A sword swing takes about 12 ticks.
            tick(bus, player, hit > 1 ? 12 : 0);
            hit(bus, attack, 1);
            System.out.printf("hit %d: attack damage bonus %.2f%n", hit, bonus(player));
        }
        int idleTicks = 0;
        for (; bonus(player) != null; idleTicks++) {
            tick(bus, player, 1);
        }
        System.out.println("bonus gone after " + idleTicks + " idle ticks");
    }

    public static IEventBus load(Path configDir) {
        // Each call builds a new mod instance, which rereads the config, and a new bus holding
        // only the static handlers of CommonEvents; the game keeps one mod instance and one game
        // bus.
        new ConquerorEnchantmentMod(new ModContainer(MOD_ID, configDir));
        IEventBus bus = BusBuilder.builder().build();
        bus.register(ConquerorEnchantmentMod.CommonEvents.class);
        return bus;
    }

    public static DamageSource holdConqueror(ServerPlayer player, int level) {
        ItemStack weapon = new ItemStack();
        weapon.enchant(player.registryAccess().registryOrThrow(Registries.ENCHANTMENT).getHolder(ResourceKey.create(
                Registries.ENCHANTMENT, ResourceLocation.fromNamespaceAndPath(MOD_ID, "conqueror"))).orElseThrow(), level);
        player.setMainHandItem(weapon);
        return new DamageSource(Set.of(DamageTypeTags.IS_PLAYER_ATTACK), player, player, weapon);
    }

    public static void hit(IEventBus bus, DamageSource source, int hits) {
        for (int hit = 0; hit < hits; hit++) {
            // Only the Post event is sent, always with 7 damage; NeoForge posts a Pre event before
            // it.
            bus.post(new LivingDamageEvent.Post(source, 7.0F));
        }
    }

    public static void tick(IEventBus bus, ServerPlayer player, int ticks) {
        for (int tick = 0; tick < ticks; tick++) {
            player.serverLevel().tick();
            bus.post(new EntityTickEvent.Post(player));
        }
    }

    public static Double bonus(ServerPlayer player) {
        var bonus = player.getAttribute(Attributes.ATTACK_DAMAGE)
                .getModifier(ResourceLocation.fromNamespaceAndPath(MOD_ID, "conqueror_damage_bonus"));
        return bonus == null ? null : bonus.amount();
    }
}
