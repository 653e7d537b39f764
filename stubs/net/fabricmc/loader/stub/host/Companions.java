/* Stand-in of the two companion mods that the mod looks up by id: the milsani items and the billamanager shop blocks. */
package net.fabricmc.loader.stub.host;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import net.minecraft.class_1747;
import net.minecraft.class_1792;
import net.minecraft.class_2237;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2378;
import net.minecraft.class_2487;
import net.minecraft.class_2586;
import net.minecraft.class_2591;
import net.minecraft.class_2680;
import net.minecraft.class_2769;
import net.minecraft.class_2960;
import net.minecraft.class_4970;
import net.minecraft.class_7923;

/**
 * Registers, under the milsani and billamanager namespaces, seven plain items, a supermarket shelf
 * block with its block entity type and a self-checkout block; each block also gets a block item.
 * The shelf's block entity keeps three item ids, saved as slotTop, slotMid and slotBot.
 */
final class Companions {
    private static final class_2769<class_2350> FACING = new class_2769<>("facing", List.of(class_2350.byName("north"), class_2350.byName("south"), class_2350.byName("west"), class_2350.byName("east")));
    private static final class_2769<String> PART = new class_2769<>("part", List.of("lower_left", "lower_mid", "lower_right", "upper_left", "upper_mid", "upper_right"));
    private static final class_2769<String> HALF = new class_2769<>("half", List.of("lower", "upper"));
    private static class_2591<Shelf> shelfType;

    private Companions() {}

    static void register() {
        for (String id : new String[] { "schokodrink", "empty_milsani", "golden_milsani", "emerald_milsani", "ruby_milsani", "diamond_milsani", "sapphire_milsani" }) {
            class_2378.method_10230(class_7923.field_41178, new class_2960("milsani", id), new class_1792(new class_1792.class_1793()));
        }
        ShelfBlock shelf = block("supermarket_shelf", new ShelfBlock());
        shelfType = class_2378.method_10230(class_7923.field_41181, new class_2960("billamanager", "supermarket_shelf"), new class_2591<>(Set.of(shelf)));
        block("self_checkout", new class_2248(settings()) {
            @Override protected void properties(List<class_2769<?>> properties) {
                properties.add(FACING);
                properties.add(HALF);
            }
        });
    }

    private static class_4970.class_2251 settings() { return class_4970.class_2251.method_9637().method_9629(2.0F, 6.0F).method_22488(); }

    private static <B extends class_2248> B block(String id, B block) {
        class_2378.method_10230(class_7923.field_41175, new class_2960("billamanager", id), block);
        class_2378.method_10230(class_7923.field_41178, new class_2960("billamanager", id), new class_1747(block, new class_1792.class_1793()));
        return block;
    }

    static final class ShelfBlock extends class_2237 {
        ShelfBlock() {
            super(settings());
        }

        @Override protected void properties(List<class_2769<?>> properties) {
            properties.add(FACING);
            properties.add(PART);
        }

        @Override public class_2586 method_10123(class_2338 pos, class_2680 state) { return new Shelf(pos, state); }
    }

    /** A shelf's block entity: one item id per shelf level. */
    static final class Shelf extends class_2586 {
        private final List<String> slots = new ArrayList<>(List.of("", "", ""));

        Shelf(class_2338 pos, class_2680 state) {
            super(shelfType, pos, state);
        }

        @Override protected void method_11007(class_2487 nbt) {
            nbt.method_10582("slotTop", slots.get(0));
            nbt.method_10582("slotMid", slots.get(1));
            nbt.method_10582("slotBot", slots.get(2));
        }

        @Override public void method_11014(class_2487 nbt) {
            slots.set(0, nbt.method_10558("slotTop"));
            slots.set(1, nbt.method_10558("slotMid"));
            slots.set(2, nbt.method_10558("slotBot"));
        }
    }
}
