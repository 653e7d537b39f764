/* Stand-in of the host (Minecraft): a slab, half a block unless double. */
package net.minecraft;

import java.util.List;

public class class_2482 extends class_2248 {
    public static final class_2769<class_2771> field_11501 = new class_2769<>("type", List.of(class_2771.values()));

    public class_2482(class_4970.class_2251 settings) {
        super(settings);
    }

    /**
     * Only the type property is declared here; Minecraft's slab also has a waterlogged property.
     */
    @Override protected void properties(List<class_2769<?>> properties) { properties.add(field_11501); }

    @Override public class_265 method_9530(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {
        class_2771 type = state.method_11654(field_11501);
        return type == class_2771.field_12679 ? class_265.FULL : method_9541(0, type == class_2771.field_12682 ? 8 : 0, 0, 16, type == class_2771.field_12682 ? 16 : 8, 16);
    }
}
