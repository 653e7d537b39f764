/* Stand-in of the host (Minecraft): a block with an axis. */
package net.minecraft;

import java.util.List;

public class class_2465 extends class_2248 {
    public static final class_2769<class_2350.class_2351> field_11459 = new class_2769<>("axis", List.of(class_2350.class_2351.field_11052, class_2350.class_2351.field_11048, class_2350.class_2351.field_11051));

    public class_2465(class_4970.class_2251 settings) {
        super(settings);
    }

    @Override protected void properties(List<class_2769<?>> properties) { properties.add(field_11459); }
}
