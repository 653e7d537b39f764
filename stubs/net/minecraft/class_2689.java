/* Stand-in of the host (Minecraft): the properties a block's states have. */
package net.minecraft;

import java.util.List;

public final class class_2689 {
    final List<class_2769<?>> properties;

    class_2689(List<class_2769<?>> properties) {
        this.properties = properties;
    }

    public class_2769<?> method_11663(String name) {
        return properties.stream().filter(p -> p.name.equals(name)).findFirst().orElse(null);
    }
}
