/* Stand-in of the host (Minecraft): the client, holding the client world and player. */
package net.minecraft;

public final class class_310 {
    private static final class_310 INSTANCE = new class_310();
    public class_638 field_1687;
    public class_1657 field_1724;

    private class_310() {}

    public static class_310 method_1551() { return INSTANCE; }
}
