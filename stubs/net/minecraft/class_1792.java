/* Stand-in of the host (Minecraft): an item, and what using it on a block does (nothing by default). */
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_1792 implements class_1935 {
    static final Map<class_2248, class_1792> BLOCK_ITEMS = new HashMap<>();

    public class_1792(class_1793 settings) {}

    @Override public class_1792 method_8389() { return this; }

    public class_1269 useOnBlock(class_3222 player, class_1799 stack, class_2338 pos, class_2350 side) { return class_1269.field_5811; }

    @Override public String toString() { return class_7923.field_41178.method_10221(this).toString(); }

    public static class class_1793 {}
}
