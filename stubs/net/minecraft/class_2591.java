/* Stand-in of the host (Minecraft): a block entity type, made for given blocks. */
package net.minecraft;

import java.util.Set;

public final class class_2591<T extends class_2586> {
    public static final class_2591<class_2595> field_11914 = class_2378.method_10230(class_7923.field_41181, new class_2960("chest"), new class_2591<>(Set.of(class_2246.field_10034)));
    public final Set<class_2248> blocks;

    public class_2591(Set<class_2248> blocks) {
        this.blocks = blocks;
    }
}
