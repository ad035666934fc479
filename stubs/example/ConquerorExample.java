// Plays the game's part: loads the mod, registers its events on a bus, then posts a player's hits
// and ticks. Arguments: the Conqueror level (3) and the number of hits (12).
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
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.ItemStack;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.neoforge.event.entity.living.LivingDamageEvent;
import net.neoforged.neoforge.event.tick.EntityTickEvent;

public final class ConquerorExample {
    private static final String MOD_ID = ConquerorEnchantmentMod.MOD_ID;
    private static final ResourceLocation BONUS_ID =
            ResourceLocation.fromNamespaceAndPath(MOD_ID, "conqueror_damage_bonus");
    /**
     * About the ticks that a sword swing takes.
     */
    private static final int TICKS_BETWEEN_HITS = 12;

    public static void main(String[] args) {
        int level = args.length > 0 ? Integer.parseInt(args[0]) : 3;
        int hits = args.length > 1 ? Integer.parseInt(args[1]) : 12;

        // The game logs through its own Log4j setup; the bus's log goes to the console here.
        System.setProperty("log4j2.loggerContextFactory", "org.apache.logging.log4j.simple.SimpleLoggerContextFactory");
        new ConquerorEnchantmentMod(new ModContainer(MOD_ID, Path.of("config")));
        IEventBus bus = BusBuilder.builder().build();
        bus.register(ConquerorEnchantmentMod.CommonEvents.class);

        ServerLevel world = new ServerLevel();
        ServerPlayer player = new ServerPlayer(world);
        ItemStack sword = new ItemStack();
        sword.enchant(player.registryAccess().registryOrThrow(Registries.ENCHANTMENT)
                .getHolder(ResourceKey.create(Registries.ENCHANTMENT,
                        ResourceLocation.fromNamespaceAndPath(MOD_ID, "conqueror")))
                .orElseThrow(), level);
        player.setMainHandItem(sword);
        AttributeInstance attackDamage = player.getAttribute(Attributes.ATTACK_DAMAGE);
        DamageSource attack = new DamageSource(Set.of(DamageTypeTags.IS_PLAYER_ATTACK), player, player, sword);

        for (int hit = 1; hit <= hits; hit++) {
            for (int tick = 0; hit > 1 && tick < TICKS_BETWEEN_HITS; tick++) {
                tick(bus, world, player);
            }
            bus.post(new LivingDamageEvent.Post(attack, 7.0F));
            AttributeModifier bonus = attackDamage.getModifier(BONUS_ID);
            System.out.printf("hit %d: attack damage bonus %.2f%n", hit, bonus == null ? 0.0 : bonus.amount());
        }

        int idleTicks = 0;
        while (attackDamage.getModifier(BONUS_ID) != null) {
            tick(bus, world, player);
            idleTicks++;
        }
        System.out.println("bonus gone after " + idleTicks + " idle ticks");
    }

    private static void tick(IEventBus bus, ServerLevel world, ServerPlayer player) {
        world.tick();
        bus.post(new EntityTickEvent.Post(player));
    }
}
