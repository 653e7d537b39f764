/* Stand-in of the host (Minecraft): block states to and from NBT ({Name, Properties}). */
package net.minecraft;

public final class class_2512 {
    public static class_2487 method_10686(class_2680 state) {
        class_2487 nbt = new class_2487();
        nbt.method_10582("Name", class_7923.field_41175.method_10221(state.method_26204()).toString());
        class_2487 properties = new class_2487();
        state.values.forEach((p, v) -> properties.method_10582(p.name, class_2769.name(v)));
        if (!properties.entries.isEmpty()) nbt.method_10566("Properties", properties);
        return nbt;
    }

    public static class_2680 method_10681(class_7871<class_2248> blocks, class_2487 nbt) {
        class_2680 state = blocks.method_10223(new class_2960(nbt.method_10558("Name"))).method_9564();
        class_2487 properties = nbt.method_10562("Properties");
        for (String name : properties.entries.keySet()) {
            class_2769<?> property = state.method_26204().method_9595().method_11663(name);
            if (property != null) state = with(state, property, properties.method_10558(name));
        }
        return state;
    }

    private static <T extends Comparable<T>> class_2680 with(class_2680 state, class_2769<T> property, String value) {
        return property.method_11900(value).map(v -> state.method_11657(property, v)).orElse(state);
    }
}
