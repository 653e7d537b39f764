/* Stand-in of the host (Minecraft): stairs, facing a direction. */
package net.minecraft;

import java.util.List;

public class class_2510 extends class_2248 {
    public static final class_2769<class_2350> field_11571 = new class_2769<>("facing", List.of(class_2350.field_11043, class_2350.field_11035, class_2350.field_11039, class_2350.field_11034));

    public class_2510(class_4970.class_2251 settings) {
        super(settings);
    }

    /**
     * Stairs in this stub have only facing; Minecraft's also have half, shape and waterlogged.
     */
    @Override protected void properties(List<class_2769<?>> properties) { properties.add(field_11571); }
}
