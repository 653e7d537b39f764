/* Stand-in of the host (Minecraft): the vanilla items the mod names, under their intermediary names, and an item for each vanilla block. */
package net.minecraft;

import java.util.List;

public final class class_1802 {
    public static final class_1792 field_8162 = register("air", new class_1792(new class_1792.class_1793()));
    public static final class_1792 field_22022 = register("field_22022", new class_1792(new class_1792.class_1793()));
    public static final class_1792 field_22028 = register("field_22028", new class_1792(new class_1792.class_1793()));
    public static final class_1792 field_8102 = register("field_8102", new class_1792(new class_1792.class_1793()));
    public static final class_1792 field_8267 = register("field_8267", new class_1792(new class_1792.class_1793()));
    public static final class_1792 field_8288 = register("field_8288", new class_1792(new class_1792.class_1793()));
    public static final class_1792 field_8367 = register("field_8367", new class_1792(new class_1792.class_1793()));
    public static final class_1792 field_8463 = register("field_8463", new class_1792(new class_1792.class_1793()));
    public static final class_1792 field_8570 = register("field_8570", new class_1792(new class_1792.class_1793()));
    public static final class_1792 field_8577 = register("field_8577", new DyeableItem());

    static {
        class_2248 air = class_2246.field_10124;
        for (class_2248 block : List.copyOf(class_7923.field_41175.entries().values())) {
            // Every block but air gets a placing item here, while the game gives some blocks, such
            // as fluids and fire, none.
            if (block != air) register(class_7923.field_41175.method_10221(block).toString(), new class_1747(block, new class_1792.class_1793()));
        }
    }

    private static class_1792 register(String id, class_1792 item) { return class_2378.method_10230(class_7923.field_41178, new class_2960(id), item); }

    static final class DyeableItem extends class_1792 implements class_1768 {
        DyeableItem() {
            super(new class_1792.class_1793());
        }
    }
}
