/* Stand-in of the host (Minecraft): a display entity, which keeps its display settings in NBT; class_8123 shows a text. */
package net.minecraft;

public abstract class class_8113 extends class_1297 {
    private static final String[] KEYS = { "billboard", "view_range", "transformation", "brightness" };
    private final String[] keys;
    private final class_2487 display = new class_2487();

    protected class_8113(class_1299<?> type, class_1937 world, String... more) {
        super(type, world);
        keys = java.util.stream.Stream.concat(java.util.Arrays.stream(KEYS), java.util.Arrays.stream(more)).toArray(String[]::new);
    }

    public class_2487 display() { return display; }

    @Override public void method_5652(class_2487 nbt) { display.entries.forEach(nbt::method_10566); }

    /**
     * Copies the listed keys raw, with no checks; Minecraft decodes each value and drops any it
     * cannot parse.
     */
    @Override public void method_5749(class_2487 nbt) {
        for (String key : keys) if (nbt.entries.containsKey(key)) display.method_10566(key, nbt.entries.get(key));
    }

    public static class class_8123 extends class_8113 {
        public class_8123(class_1299<?> type, class_1937 world) {
            super(type, world, "text", "line_width", "background");
        }
    }
}
