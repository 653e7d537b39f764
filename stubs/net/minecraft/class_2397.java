/* Stand-in of the host (Minecraft): leaves, which may be persistent. */
package net.minecraft;

import java.util.List;

public class class_2397 extends class_2248 {
    public static final class_2769<Boolean> field_11200 = new class_2769<>("persistent", List.of(false, true));

    public class_2397(class_4970.class_2251 settings) {
        super(settings);
    }

    @Override protected void properties(List<class_2769<?>> properties) { properties.add(field_11200); }
}
