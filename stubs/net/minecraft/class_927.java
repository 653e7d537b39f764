/* Stand-in of the host (Minecraft): a mob renderer, which poses its model from the mob and draws it with the mob's texture. */
package net.minecraft;

public abstract class class_927<T extends class_1308, M extends class_583<T>> extends class_897<T> {
    protected final M model;
    public final float shadowRadius;

    public class_927(class_5617.class_5618 context, M model, float shadowRadius) {
        super(context);
        this.model = model;
        this.shadowRadius = shadowRadius;
    }

    public M method_4038() { return model; }

    /** Poses the model standing still (no limb swing), head yaw relative to the body yaw given, then draws it. */
    @Override
    public void method_3936(T entity, float yaw, float tickDelta, class_4587 matrices, class_4597 vertexConsumers, int light) {
        model.method_2819(entity, 0.0F, 0.0F, entity.field_6012 + tickDelta, entity.method_36454() - yaw, entity.method_36455());
        matrices.push();
        model.method_2828(matrices, vertexConsumers.buffer(method_3931(entity).toString()), light, 0, 1.0F, 1.0F, 1.0F, 1.0F);
        matrices.pop();
    }
}
