/* Stand-in of the host (Minecraft): a block, with its properties and default state. */
package net.minecraft;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class class_2248 extends class_4970 implements class_1935 {
    private final class_2689 stateManager;
    private final class_2680 defaultState;

    public class_2248(class_4970.class_2251 settings) {
        super(settings);
        List<class_2769<?>> properties = new ArrayList<>();
        properties(properties);
        stateManager = new class_2689(properties);
        Map<class_2769<?>, Comparable<?>> values = new LinkedHashMap<>();
        for (class_2769<?> property : properties) values.put(property, property.values.get(0));
        defaultState = new class_2680(this, values);
    }

    /** Subclasses add their properties here; the first value of each is the default. */
    protected void properties(List<class_2769<?>> properties) {}

    public static class_265 method_9541(double x1, double y1, double z1, double x2, double y2, double z2) {
        return new class_265(new class_238(x1, y1, z1, x2, y2, z2));
    }

    public class_2680 method_9564() { return defaultState; }
    public class_2689 method_9595() { return stateManager; }
    @Override public class_1792 method_8389() { return class_1792.BLOCK_ITEMS.getOrDefault(this, class_1802.field_8162); }
    /**
     * Gives the bare registry id, where Minecraft wraps it as Block{id}.
     */
    @Override public String toString() { return class_7923.field_41175.method_10221(this).toString(); }
}
