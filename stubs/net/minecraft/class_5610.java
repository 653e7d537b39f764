/* Stand-in of the host (Minecraft): model part data, a builder and transform with named children. */
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class class_5610 {
    private final class_5606 builder;
    private final class_5603 transform;
    private final Map<String, class_5610> children = new LinkedHashMap<>();

    class_5610(class_5606 builder, class_5603 transform) {
        this.builder = builder;
        this.transform = transform;
    }

    public class_5610 method_32117(String name, class_5606 builder, class_5603 transform) {
        class_5610 child = new class_5610(builder, transform);
        children.put(name, child);
        return child;
    }

    /**
     * Ignores texture size; Minecraft bakes each cuboid's texture coordinates against the texture
     * width and height.
     */
    class_630 build(String name) {
        Map<String, class_630> parts = new LinkedHashMap<>();
        children.forEach((childName, child) -> parts.put(childName, child.build(childName)));
        return new class_630(name, List.copyOf(builder.cuboids), parts, transform);
    }
}
