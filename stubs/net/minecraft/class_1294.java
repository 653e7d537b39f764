/* Stand-in of the host (Minecraft): the status effects the mod names. */
package net.minecraft;

public final class class_1294 {
    public static final class_1291 field_5919 = new class_1291("blindness");
    public static final class_1291 field_38092 = new class_1291("darkness");
}
