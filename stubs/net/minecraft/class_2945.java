/* Stand-in of the host (Minecraft): the values an entity tracks for clients; a key must be started before use. */
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public final class class_2945 {
    private static int nextId;
    private final Map<class_2940<?>, Object> values = new HashMap<>();

    public static synchronized <T> class_2940<T> method_12791(Class<? extends class_1297> owner, class_2941<T> handler) {
        // The owner class is ignored and one counter serves every class, where the game numbers
        // ids per entity class and limits them.
        return new class_2940<>(nextId++, handler);
    }

    public <T> void method_12784(class_2940<T> key, T value) {
        if (values.containsKey(key)) throw new IllegalArgumentException("Duplicate tracked id " + key.id());
        values.put(key, value);
    }

    @SuppressWarnings("unchecked")
    public <T> T method_12789(class_2940<T> key) {
        if (!values.containsKey(key)) throw new IllegalStateException("Unknown tracked id " + key.id());
        return (T) values.get(key);
    }

    public <T> void method_12778(class_2940<T> key, T value) {
        method_12789(key);
        // Stores without marking the value changed or notifying the entity, unlike the game.
        values.put(key, value);
    }
}
