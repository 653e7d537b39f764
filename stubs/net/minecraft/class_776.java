/* Stand-in of the host (Minecraft): the block render manager, which records the block states it is asked to draw. */
package net.minecraft;

public final class class_776 {
    public void method_3353(class_2680 state, class_4587 matrices, class_4597 vertexConsumers, int light, int overlay) {
        vertexConsumers.buffer("block").drawn.add("block " + state);
    }
}
