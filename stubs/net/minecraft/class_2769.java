/* Stand-in of the host (Minecraft): a block state property with named values. */
package net.minecraft;

import java.util.List;
import java.util.Optional;

public final class class_2769<T extends Comparable<T>> {
    public final String name;
    public final List<T> values;

    public class_2769(String name, List<T> values) {
        this.name = name;
        this.values = values;
    }

    public static String name(Object value) {
        // Only directions are named specially; other values use toString.
        return value instanceof class_2350 d ? d.method_15434() : String.valueOf(value);
    }

    public Optional<T> method_11900(String text) {
        return values.stream().filter(v -> name(v).equals(text)).findFirst();
    }
}
