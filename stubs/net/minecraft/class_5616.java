/* Stand-in of the host (Minecraft): the block entity renderer factories, kept by block entity type. */
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public final class class_5616 {
    private static final Map<class_2591<?>, class_5614<?>> FACTORIES = new HashMap<>();

    private class_5616() {}

    public static <E extends class_2586> void method_32144(class_2591<? extends E> type, class_5614<E> factory) {
        FACTORIES.put(type, factory);
    }

    /** The factory registered for the type, or null. */
    public static class_5614<?> factory(class_2591<?> type) { return FACTORIES.get(type); }
}
