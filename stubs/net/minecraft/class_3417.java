/* Stand-in of the host (Minecraft): the sound events the mod names. */
package net.minecraft;

public final class class_3417 {
    public static final class_3414 field_14713 = new class_3414(new class_2960("field_14713"));
}
