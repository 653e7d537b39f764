/* Stand-in of the host (Minecraft): a block with values for its properties. */
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.StringJoiner;

public final class class_2680 {
    private final class_2248 block;
    final Map<class_2769<?>, Comparable<?>> values;

    class_2680(class_2248 block, Map<class_2769<?>, Comparable<?>> values) {
        this.block = block;
        this.values = values;
    }

    @SuppressWarnings("unchecked")
    public <T extends Comparable<T>> T method_11654(class_2769<T> property) {
        if (!values.containsKey(property)) throw new IllegalArgumentException("No property " + property.name + " on " + this);
        return (T) values.get(property);
    }

    public <T extends Comparable<T>, V extends T> class_2680 method_11657(class_2769<T> property, V value) {
        if (!values.containsKey(property) || !property.values.contains(value)) throw new IllegalArgumentException("Cannot set " + property.name + " to " + value + " on " + this);
        Map<class_2769<?>, Comparable<?>> changed = new LinkedHashMap<>(values);
        changed.put(property, value);
        // Each change makes a new state object here, where the game returns its one shared
        // instance, so compare states with equals, not ==.
        return new class_2680(block, changed);
    }

    public class_2248 method_26204() { return block; }
    public boolean method_27852(class_2248 other) { return block == other; }
    public boolean method_26215() { return block.settings.air; }
    /**
     * The collidable setting is checked here before the block is asked, so a block overriding its
     * shape cannot make itself collide; the game asks the block directly.
     */
    public class_265 method_26220(class_1922 world, class_2338 pos) { return block.settings.collidable ? block.method_9530(this, world, pos, class_3726.ABSENT) : class_265.EMPTY; }
    public boolean method_26234(class_1922 world, class_2338 pos) { return method_26220(world, pos).full(); }

    @Override public boolean equals(Object o) { return o instanceof class_2680 s && s.block == block && s.values.equals(values); }
    @Override public int hashCode() { return block.hashCode() * 31 + values.hashCode(); }

    @Override public String toString() {
        StringJoiner props = new StringJoiner(",", "[", "]").setEmptyValue("");
        values.forEach((p, v) -> props.add(p.name + "=" + class_2769.name(v)));
        // Prints the block id then properties, where the game wraps the block as Block{id}.
        return class_7923.field_41175.method_10221(block) + props.toString();
    }
}
