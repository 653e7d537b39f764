/* Stand-in of the host (Fabric API): builds an entity type from its factory, spawn group and size. */
package net.fabricmc.fabric.api.object.builder.v1.entity;

import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1311;
import net.minecraft.class_4048;

public final class FabricEntityTypeBuilder<T extends class_1297> {
    private final class_1311 group;
    private final class_1299.class_4049<T> factory;
    private class_4048 dimensions = class_4048.method_18385(0.5F, 0.5F);

    private FabricEntityTypeBuilder(class_1311 group, class_1299.class_4049<T> factory) {
        this.group = group;
        this.factory = factory;
    }

    public static <T extends class_1297> FabricEntityTypeBuilder<T> create(class_1311 group, class_1299.class_4049<T> factory) {
        return new FabricEntityTypeBuilder<>(group, factory);
    }

    public FabricEntityTypeBuilder<T> dimensions(class_4048 dimensions) {
        this.dimensions = dimensions;
        return this;
    }

    /** How far clients are told of the entity; the stand-in has no clients to tell. */
    public FabricEntityTypeBuilder<T> trackRangeBlocks(int range) { return this; }

    public class_1299<T> build() { return new class_1299<>(factory, group, dimensions); }
}
