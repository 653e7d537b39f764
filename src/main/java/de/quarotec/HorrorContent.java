/*
 * Registers the merchant entity type and its spawn egg, and fills each new mall section with
 * seeded decorations: trails, an optional side block, two hanging mobs and one merchant. Every
 * spawned entity is tagged through tag with owner, run and section. preservePursuers uses those
 * mall_section tags, together with the furious state and victim kept by HorrorMerchantEntity, to
 * keep enraged merchants following their victim into the current section.
 */
package de.quarotec;

import java.util.List;
import java.util.Random;
import java.util.UUID;

import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.fabricmc.fabric.api.object.builder.v1.entity.FabricDefaultAttributeRegistry;
import net.fabricmc.fabric.api.object.builder.v1.entity.FabricEntityTypeBuilder;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1304;
import net.minecraft.class_1308;
import net.minecraft.class_1311;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1826;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2378;
import net.minecraft.class_2561;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_4048;
import net.minecraft.class_7706;
import net.minecraft.class_7923;

public final class HorrorContent {
    public static final class_1299<HorrorMerchantEntity> MERCHANT = class_2378.method_10230(class_7923.field_41177, QuaroTec.id("milsani_merchant"), FabricEntityTypeBuilder.create(class_1311.field_6294, HorrorMerchantEntity::new).dimensions(class_4048.method_18385(0.7F, 2.1F)).trackRangeBlocks(96).build());

    public static void initialize() {
        FabricDefaultAttributeRegistry.register(MERCHANT, HorrorMerchantEntity.attributes());
        class_1826 egg = class_2378.method_10230(class_7923.field_41178, QuaroTec.id("milsani_merchant_spawn_egg"), new class_1826(MERCHANT, 4731434, 15041328, new class_1792.class_1793()));
        ItemGroupEvents.modifyEntriesEvent(class_7706.field_40205).register(entries -> entries.method_45421(egg));
    }

    public static void decorate(class_3218 world, RoomState.Session session, UUID owner, int index, RoomKind kind) {
        // Multiplication happens before ^, so the seed is the run's high bits XOR index·9973, and
        // the same run and section always get the same layout.
        Random random = new Random(session.run.getMostSignificantBits() ^ index * 9_973L);
        for (int trail = 0; trail < 13; trail++) {
            int x = 14 + random.nextInt(13);
            int z = 6 + random.nextInt(49);
            // Each trail is drawn once to a length of three to seven steps.
            int length = 3 + random.nextInt(5);
            for (int step = 0; step < length; step++) {
                class_2338 pos = RoomBuilder.at(session, index, x, 60, z);
                // Places only into air, and only above a block that passes the method_26234 check,
                // so trails never overwrite existing geometry.
                if (world.method_8320(pos).method_26215() && world.method_8320(pos.method_10074()).method_26234(world, pos.method_10074())) {
                    world.method_8652(pos, class_2246.field_10091.method_9564(), 3);
                }
                // x wanders by -1, 0 or +1 and is clamped to 14..26, while z always advances,
                // capped at 57; for example x=26 with +1 stays 26.
                x = Math.max(14, Math.min(26, x + random.nextInt(3) - 1));
                z = Math.min(57, z + 1);
            }
        }

        if (random.nextInt(3) == 0) {
            class_2338 pos = RoomBuilder.at(session, index, random.nextBoolean() ? 14 : 26, 60, 8 + random.nextInt(45));
            if (world.method_8320(pos).method_26215()) {
                world.method_8652(pos, (random.nextBoolean() ? class_2246.field_10481 : class_2246.field_10241).method_9564(), 3);
            }
        }

        for (int i = 0; i < 2; i++) {
            int x = i == 0 ? 17 : 23;
            int z = 18 + i * 27;
            // Fallback height for when the scan below finds no block; the scan takes the first
            // non-air y from 65 to 83.
            int ceiling = kind.hasUpperLevel() ? 77 : 66;
            for (int y = 65; y <= 83; y++) if (!world.method_8320(RoomBuilder.at(session, index, x, y, z)).method_26215()) {
                ceiling = y;
                break;
            }
            // Places two blocks just under the ceiling and hangs the mob two blocks below them;
            // with ceiling 66 the blocks go to y 64 and 65 and the mob to y 62.
            for (int y = ceiling - 2; y < ceiling; y++) {
                world.method_8652(RoomBuilder.at(session, index, x, y, z), class_2246.field_23985.method_9564(), 2);
            }
            class_1308 mob = (i == 0 ? class_1299.field_6051 : class_1299.field_6137).method_5883(world);
            if (mob != null) {
                class_2338 p = RoomBuilder.at(session, index, x, ceiling - 4, z);
                mob.method_5808(p.method_10263() + 0.5, p.method_10264() + 0.15, p.method_10260() + 0.5, random.nextInt(360), 0.0F);
                mob.method_5977(true);
                mob.method_5875(true);
                mob.method_5684(true);
                mob.method_5803(true);
                mob.method_5971();
                mob.method_5673(class_1304.field_6169, new class_1799(class_1802.field_8267));
                mob.method_5780("quarotec_hanging");
                tag(mob, session, owner, index);
                if (world.method_8649(mob)) RoomBuilder.trackDecoration(mob, session, index);
            }
        }

        HorrorMerchantEntity merchant = MERCHANT.method_5883(world);
        class_2338 p = RoomBuilder.at(session, index, 23, 60, 6);
        if (merchant != null) {
            merchant.method_5808(p.method_10263() + 0.5, 60.0, p.method_10260() + 0.5, 180.0F, 0.0F);
            merchant.method_5665(class_2561.method_43470("Milsani-Händler"));
            merchant.method_5880(true);
            tag(merchant, session, owner, index);
            if (world.method_8649(merchant)) RoomBuilder.trackDecoration(merchant, session, index);
        }
    }

    /**
     * Marks the entity with the mod marker plus owner, run and section tags; preservePursuers
     * later rewrites only the section tag.
     */
    public static void tag(class_1297 entity, RoomState.Session session, UUID owner, int index) {
        entity.method_5780("quarotec_mall");
        entity.method_5780("mall_owner:" + owner);
        entity.method_5780("mall_run:" + session.run);
        entity.method_5780("mall_section:" + index);
    }

    public static void preservePursuers(class_3222 player, RoomState.Session session, int oldest) {
        class_3218 world = player.method_51469();
        // Matches only merchants in the player's current world that are furious and whose recorded
        // victim is this player.
        for (HorrorMerchantEntity merchant : world.method_18198(MERCHANT, m -> m.isFurious() && player.method_5667().equals(m.victim()))) {
            // Iterates a copy, because removing tags from the live set while looping over it would
            // break the iteration.
            for (String tag : List.copyOf(merchant.method_5752())) {
                if (tag.startsWith("mall_section:")) merchant.method_5738(tag);
            }
            merchant.method_5780("mall_section:" + session.current);
            // Section index from the merchant's z relative to the session origin, at 64 blocks per
            // section. With origin z 0 and merchant z 200 it is floor(3.125)=3, and with oldest 3
            // the merchant is moved to (20, 60, 2) of the current section.
            int physical = (int) Math.floor((merchant.method_23321() - session.origin().method_10260()) / RoomBuilder.LENGTH);
            if (physical <= oldest) {
                class_2338 p = RoomBuilder.at(session, session.current, 20, 60, 2);
                merchant.method_5808(p.method_10263() + 0.5, 60.0, p.method_10260() + 0.5, 0.0F, 0.0F);
            }
        }
    }
}
