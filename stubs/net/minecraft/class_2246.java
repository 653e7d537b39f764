/* Stand-in of the host (Minecraft): the vanilla blocks the mod names, registered under their intermediary names (air, chest and glass under their own). */
package net.minecraft;

public final class class_2246 {
    public static final class_2248 field_10033 = register("glass", new class_2248(class_4970.class_2251.method_9637().method_9629(0.3F, 0.3F).method_22488()));
    public static final class_2248 field_10034 = register("chest", new ChestBlock());
    public static final class_2248 field_10038 = register("field_10038", new class_2248(stone()));
    public static final class_2248 field_10058 = register("field_10058", new class_2248(stone()));
    public static final class_2248 field_10075 = register("field_10075", new class_2248(stone()));
    public static final class_2248 field_10085 = register("field_10085", new class_2248(stone()));
    public static final class_2248 field_10087 = register("field_10087", new class_2248(stone()));
    public static final class_2248 field_10091 = register("field_10091", new class_2248(class_4970.class_2251.method_9637().method_9634()));
    public static final class_2248 field_10093 = register("field_10093", new class_2248(stone()));
    public static final class_2248 field_10107 = register("field_10107", new class_2248(stone()));
    public static final class_2248 field_10119 = register("field_10119", new class_2248(stone()));
    public static final class_2248 field_10123 = register("field_10123", new class_2248(stone()));
    public static final class_2248 field_10124 = register("air", new class_2248(class_4970.class_2251.method_9637().air()));
    public static final class_2248 field_10136 = register("field_10136", new class_2248(stone()));
    public static final class_2248 field_10146 = register("field_10146", new class_2248(stone()));
    public static final class_2248 field_10161 = register("field_10161", new class_2248(stone()));
    public static final class_2248 field_10172 = register("field_10172", new class_2248(stone()));
    public static final class_2248 field_10183 = register("field_10183", new class_2248(stone()));
    public static final class_2248 field_10205 = register("field_10205", new class_2248(stone()));
    public static final class_2248 field_10241 = register("field_10241", new class_2248(stone()));
    public static final class_2248 field_10250 = register("field_10250", new class_2248(stone()));
    public static final class_2248 field_10271 = register("field_10271", new class_2248(stone()));
    public static final class_2248 field_10285 = register("field_10285", new class_2248(stone()));
    public static final class_2248 field_10314 = register("field_10314", new class_2248(stone()));
    public static final class_2248 field_10332 = register("field_10332", new class_2248(stone()));
    public static final class_2248 field_10360 = register("field_10360", new class_2248(stone()));
    public static final class_2248 field_10374 = register("field_10374", new class_2248(stone()));
    public static final class_2248 field_10431 = register("field_10431", new class_2248(stone()));
    public static final class_2248 field_10437 = register("field_10437", new class_2248(stone()));
    public static final class_2248 field_10446 = register("field_10446", new class_2248(stone()));
    public static final class_2248 field_10455 = register("field_10455", new class_2248(stone()));
    public static final class_2248 field_10458 = register("field_10458", new class_2248(stone()));
    public static final class_2248 field_10467 = register("field_10467", new class_2248(stone()));
    public static final class_2248 field_10481 = register("field_10481", new class_2248(stone()));
    public static final class_2248 field_10495 = register("field_10495", new class_2248(stone()));
    public static final class_2248 field_10503 = register("field_10503", new class_2397(class_4970.class_2251.method_9637().method_9629(0.2F, 0.2F).method_22488()));
    public static final class_2248 field_10504 = register("field_10504", new class_2248(stone()));
    public static final class_2248 field_10514 = register("field_10514", new class_2248(stone()));
    public static final class_2248 field_10576 = register("field_10576", new class_2248(stone()));
    public static final class_2248 field_10585 = register("field_10585", new class_2248(stone()));
    public static final class_2248 field_10601 = register("field_10601", new class_2482(stone()));
    public static final class_2248 field_10619 = register("field_10619", new class_2248(stone()));
    public static final class_2248 field_10620 = register("field_10620", new class_2248(stone()));
    public static final class_2248 field_22098 = register("field_22098", new class_2510(stone()));
    public static final class_2248 field_22099 = register("field_22099", new class_2510(stone()));
    public static final class_2248 field_23985 = register("field_23985", new class_2248(stone()));
    public static final class_2248 field_28673 = register("field_28673", new class_2397(class_4970.class_2251.method_9637().method_9629(0.2F, 0.2F).method_22488()));
    public static final class_2248 field_37572 = register("field_37572", new class_2248(stone()));
    public static final class_2248 field_9978 = register("field_9978", new class_2248(stone()));

    private static class_4970.class_2251 stone() { return class_4970.class_2251.method_9637().method_9629(1.5F, 6.0F); }

    private static class_2248 register(String path, class_2248 block) { return class_2378.method_10230(class_7923.field_41175, new class_2960(path), block); }

    /** A chest, whose block entity holds 27 slots. */
    static final class ChestBlock extends class_2237 {
        /**
         * This chest declares no state properties, so it has only one state; Minecraft's chest has
         * facing, chest type and waterlogged properties and can join a neighbour into a double
         * chest.
         */
        ChestBlock() {
            super(class_4970.class_2251.method_9637().method_9629(2.5F, 2.5F));
        }

        @Override public class_2586 method_10123(class_2338 pos, class_2680 state) { return new class_2595(pos, state); }
    }
}
