/* Stand-in of the host (Minecraft): the kinds of chunk tickets the mod names. */
package net.minecraft;

public record class_3230(String name) {
    public static final class_3230 field_19280 = new class_3230("portal");
}
