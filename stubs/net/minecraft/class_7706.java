/* Stand-in of the host (Minecraft): the keys of the creative tabs the mod names. */
package net.minecraft;

public final class class_7706 {
    private static final class_5321<class_2378<class_1761>> TABS = new class_5321<>(new class_2960("root"), new class_2960("item_group"));
    public static final class_5321<class_1761> field_40197 = class_5321.method_29179(TABS, new class_2960("functional_blocks"));
    public static final class_5321<class_1761> field_40205 = class_5321.method_29179(TABS, new class_2960("spawn_eggs"));
}
