/*
 * Places blocks by string id and falls back when an id is not registered, so builds do not fail.
 * state resolves the id, then applies name/value pairs by letting each property parse its own text
 * through with. shelf uses state to lay a three-wide, two-high shelf along the given facing, then
 * writes three item ids into the block entity at the base.
 */
package de.quarotec;

import java.util.Optional;

import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2487;
import net.minecraft.class_2586;
import net.minecraft.class_2680;
import net.minecraft.class_2769;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_7923;

public final class MallCompat {
    private MallCompat() {
    }

    /**
     * Looks up a block by id and applies the given property name/value pairs; returns the fallback when the block is
     * not registered.
     */
    @SuppressWarnings({ "unchecked", "rawtypes" })
    public static class_2680 state(String id, class_2680 fallback, String... properties) {
        class_2960 key = new class_2960(id);
        if (!class_7923.field_41175.method_10250(key)) {
            return fallback;
        }
        class_2680 state = class_7923.field_41175.method_10223(key).method_9564();
        // Pairs are read two at a time and a trailing unpaired name is ignored, so five strings
        // apply two pairs. Unknown property names are skipped, and values that do not parse leave
        // the state unchanged.
        for (int index = 0; index + 1 < properties.length; index += 2) {
            class_2769<?> property = state.method_26204().method_9595().method_11663(properties[index]);
            if (property != null) {
                state = with(state, property, properties[index + 1]);
            }
        }
        return state;
    }

    /**
     * Binds the wildcard property to one type T, so the parsed value goes back into the state with
     * a matching type.
     */
    private static <T extends Comparable<T>> class_2680 with(class_2680 state, class_2769<T> property, String text) {
        Optional<T> value = property.method_11900(text);
        return value.isPresent() ? state.method_11657(property, value.get()) : state;
    }

    public static boolean shelf(class_3218 world, class_2338 base, class_2350 direction) {
        if (!class_7923.field_41175.method_10250(new class_2960("billamanager:supermarket_shelf"))) {
            // Nothing is placed when the shelf block is unknown, and false tells the caller so.
            return false;
        }
        String[] parts = { "left", "mid", "right" };
        for (int level = 0; level < 2; level++) {
            for (int slot = 0; slot < 3; slot++) {
                // Slot steps sideways along direction.method_10170() and level steps up, so slot 2
                // on level 1 sits two blocks across and one up with part upper_right.
                class_2338 position = base.method_10079(direction.method_10170(), slot).method_10086(level);
                world.method_8652(position, state("billamanager:supermarket_shelf", class_2246.field_10504.method_9564(), "facing", direction.method_15434(), "part", (level == 0 ? "lower_" : "upper_") + parts[slot]), 2);
            }
        }
        // Only the base position's entity is filled. Its saved data is edited, loaded back and
        // marked dirty, and then an update is sent so clients see the items.
        class_2586 entity = world.method_8321(base);
        if (entity != null) {
            class_2487 nbt = entity.method_38244();
            nbt.method_10582("slotTop", "minecraft:bread");
            nbt.method_10582("slotMid", "milsani:schokodrink");
            nbt.method_10582("slotBot", "minecraft:apple");
            entity.method_11014(nbt);
            entity.method_5431();
            world.method_8413(base, world.method_8320(base), world.method_8320(base), 2);
        }
        return true;
    }
}
