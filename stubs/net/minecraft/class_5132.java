/* Stand-in of the host (Minecraft): the default attribute values of an entity type. */
package net.minecraft;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public final class class_5132 {
    /** Defaults by entity type, as the attribute registry keeps them. */
    public static final Map<class_1299<?>, class_5132> DEFAULTS = new HashMap<>();
    public final Map<class_1320, Double> values;

    private class_5132(Map<class_1320, Double> values) {
        this.values = values;
    }

    public double value(class_1320 attribute) {
        if (!values.containsKey(attribute)) throw new IllegalArgumentException("Missing attribute " + attribute);
        return values.get(attribute);
    }

    public static final class class_5133 {
        private final Map<class_1320, Double> values = new LinkedHashMap<>();

        public class_5133 method_26868(class_1320 attribute, double value) {
            values.put(attribute, value);
            return this;
        }

        public class_5132 method_26866() { return new class_5132(new LinkedHashMap<>(values)); }
    }
}
