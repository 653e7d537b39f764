/* Stand-in of the host (Minecraft): a block entity renderer. */
package net.minecraft;

@FunctionalInterface
public interface class_827<T extends class_2586> {
    void method_3569(T entity, float tickDelta, class_4587 matrices, class_4597 vertexConsumers, int light, int overlay);
}
