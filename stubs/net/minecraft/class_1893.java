/* Stand-in of the host (Minecraft): the enchantments the mod names, under their intermediary names. */
package net.minecraft;

public final class class_1893 {
    public static final class_1887 field_9118 = new class_1887("minecraft:field_9118");
    public static final class_1887 field_9119 = new class_1887("minecraft:field_9119");
    public static final class_1887 field_9111 = new class_1887("minecraft:field_9111");
    public static final class_1887 field_9103 = new class_1887("minecraft:field_9103");
    public static final class_1887 field_9125 = new class_1887("minecraft:field_9125");
}
