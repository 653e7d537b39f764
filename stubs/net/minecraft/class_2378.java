/* Stand-in of the host (Minecraft): a registry that keeps entries by id in insertion order, with a default for missing ids. */
package net.minecraft;

import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class class_2378<T> implements class_7871<T> {
    private final Map<class_2960, T> entries = new LinkedHashMap<>();
    private final Map<T, class_2960> ids = new IdentityHashMap<>();
    private final class_2960 defaultId;

    public class_2378(String defaultId) {
        this.defaultId = defaultId == null ? null : new class_2960(defaultId);
    }

    public static <V, T extends V> T method_10230(class_2378<V> registry, class_2960 id, T entry) {
        // This registry never freezes, so entries can be added at any time, while Minecraft
        // rejects registration once a registry is frozen.
        if (registry.entries.containsKey(id)) throw new IllegalStateException("Duplicate registration " + id);
        registry.entries.put(id, entry);
        registry.ids.put(entry, id);
        return entry;
    }

    public boolean method_10250(class_2960 id) { return entries.containsKey(id); }

    @Override public T method_10223(class_2960 id) { return entries.containsKey(id) ? entries.get(id) : defaultId == null ? null : entries.get(defaultId); }

    public class_2960 method_10221(T entry) { return ids.containsKey(entry) ? ids.get(entry) : defaultId; }

    public class_7871<T> method_46771() { return this; }

    public Map<class_2960, T> entries() { return entries; }
}
