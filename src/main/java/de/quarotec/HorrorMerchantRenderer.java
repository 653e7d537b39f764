/*
 * Draws the merchant with a humanoid model that morphs with transformation(). At 0 it is an
 * ordinary figure; as the value nears 1 the head turns backward and rises, the limbs spread and
 * five tentacles of cords appear. The constructor builds head, body, limbs and fifteen cords on a
 * 64x64 texture. Each frame, method_2819 resets the parts, moves the limb pivots by t, and only
 * then chains the cords from torso points to those pivots through tentacle and connect.
 */
package de.quarotec;

import net.minecraft.class_2960;
import net.minecraft.class_4587;
import net.minecraft.class_4588;
import net.minecraft.class_5603;
import net.minecraft.class_5606;
import net.minecraft.class_5607;
import net.minecraft.class_5609;
import net.minecraft.class_5610;
import net.minecraft.class_5617;
import net.minecraft.class_583;
import net.minecraft.class_630;
import net.minecraft.class_927;

public final class HorrorMerchantRenderer extends class_927<HorrorMerchantEntity, HorrorMerchantRenderer.Model> {
    public HorrorMerchantRenderer(class_5617.class_5618 context) {
        super(context, new Model(), 0.45F);
    }

    @Override
    public class_2960 method_3931(HorrorMerchantEntity entity) {
        return QuaroTec.id("textures/entity/milsani_merchant.png");
    }

    public static final class Model extends class_583<HorrorMerchantEntity> {
        private final class_630 root;
        private final class_630 head;
        private final class_630 body;
        private final class_630 leftArm;
        private final class_630 rightArm;
        private final class_630 leftLeg;
        private final class_630 rightLeg;
        /**
         * Five tentacles of three segments each; tentacle i uses cords 3i to 3i+2.
         */
        private final class_630[] cords = new class_630[15];

        Model() {
            class_5609 data = new class_5609();
            class_5610 parts = data.method_32111();
            parts.method_32117("body", class_5606.method_32108().method_32101(16, 16).method_32097(-4.0F, 0.0F, -2.0F, 8.0F, 12.0F, 4.0F), class_5603.method_32090(0.0F, 0.0F, 0.0F));
            parts.method_32117("head", class_5606.method_32108().method_32101(0, 0).method_32097(-4.0F, -8.0F, -4.0F, 8.0F, 8.0F, 8.0F).method_32101(24, 0).method_32097(-1.0F, -3.0F, -6.0F, 2.0F, 3.0F, 2.0F), class_5603.method_32090(0.0F, 0.0F, 0.0F));
            parts.method_32117("leftArm", class_5606.method_32108().method_32101(40, 16).method_32097(-2.0F, -2.0F, -2.0F, 4.0F, 12.0F, 4.0F), class_5603.method_32090(6.0F, 2.0F, 0.0F));
            parts.method_32117("rightArm", class_5606.method_32108().method_32101(40, 16).method_32097(-2.0F, -2.0F, -2.0F, 4.0F, 12.0F, 4.0F), class_5603.method_32090(-6.0F, 2.0F, 0.0F));
            parts.method_32117("leftLeg", class_5606.method_32108().method_32101(0, 16).method_32097(-2.0F, 0.0F, -2.0F, 4.0F, 12.0F, 4.0F), class_5603.method_32090(2.0F, 12.0F, 0.0F));
            parts.method_32117("rightLeg", class_5606.method_32108().method_32101(0, 16).method_32097(-2.0F, 0.0F, -2.0F, 4.0F, 12.0F, 4.0F), class_5603.method_32090(-2.0F, 12.0F, 0.0F));
            // Each cord is an 18-unit column hanging from its pivot along +y, which is why connect
            // divides segment length by 18.
            for (int i = 0; i < 15; i++) parts.method_32117("cord" + i, class_5606.method_32108().method_32101(0, 36).method_32097(-0.8F, 0.0F, -0.8F, 1.6F, 18.0F, 1.6F), class_5603.field_27701);
            root = class_5607.method_32110(data, 64, 64).method_32109();
            head = root.method_32086("head");
            body = root.method_32086("body");
            leftArm = root.method_32086("leftArm");
            rightArm = root.method_32086("rightArm");
            leftLeg = root.method_32086("leftLeg");
            rightLeg = root.method_32086("rightLeg");
            for (int i = 0; i < 15; i++) cords[i] = root.method_32086("cord" + i);
        }

        @Override
        public void method_2819(HorrorMerchantEntity mob, float limbAngle, float limbDistance, float age, float yaw, float pitch) {
            // Starts each frame from the default pose, so no transform from the previous frame
            // lingers.
            for (class_630 part : root.method_32088().toList()) part.method_41923();
            float t = mob.transformation();
            // Idle sway is scaled by t, so it vanishes in the untransformed pose.
            float wave = (float) Math.sin(age * 0.12) * t;
            // Converts degrees to radians and adds a half turn at t=1, which points the face
            // backward.
            head.field_3675 = yaw * (float) Math.PI / 180.0F + t * (float) Math.PI;
            head.field_3654 = pitch * (float) Math.PI / 180.0F;
            head.field_3656 = -13.0F * t;
            head.field_3674 = wave * 0.12F;
            // With t=0.5 the arm pivots sit at x ±12.5 and y -0.5±wave, spreading the arms away
            // from the body.
            leftArm.field_3657 = 6.0F + 13.0F * t;
            rightArm.field_3657 = -6.0F - 13.0F * t;
            leftArm.field_3656 = 2.0F - 5.0F * t + wave;
            rightArm.field_3656 = 2.0F - 5.0F * t - wave;
            leftLeg.field_3657 = 2.0F + 6.0F * t;
            rightLeg.field_3657 = -2.0F - 6.0F * t;
            leftLeg.field_3656 = 12.0F + 8.0F * t;
            rightLeg.field_3656 = 12.0F + 8.0F * t;
            leftArm.field_3674 = -0.4F * t;
            rightArm.field_3674 = 0.4F * t;
            // Ordinary walk swing; the right leg mirrors the left.
            leftLeg.field_3654 = (float) Math.cos(limbAngle * 0.6662) * limbDistance * 0.8F;
            rightLeg.field_3654 = -leftLeg.field_3654;
            // Raises the whole model eight units at t=1, since model y points downward.
            root.field_3656 = -8.0F * t;
            tentacle(0, 0.0F, 1.0F, 0.0F, 0.0F, -13.0F * t, 0.0F, t, age);
            // Tentacles 1 to 4 end at the arm and leg pivots computed above, so these calls must
            // stay after the limb assignments; tentacle 0 ends at the raised head.
            tentacle(1, -3.0F, 3.0F, 0.0F, rightArm.field_3657, rightArm.field_3656, 0.0F, t, age);
            tentacle(2, 3.0F, 3.0F, 0.0F, leftArm.field_3657, leftArm.field_3656, 0.0F, t, age);
            tentacle(3, -2.0F, 10.0F, 0.0F, rightLeg.field_3657, rightLeg.field_3656, 0.0F, t, age);
            tentacle(4, 2.0F, 10.0F, 0.0F, leftLeg.field_3657, leftLeg.field_3656, 0.0F, t, age);
        }

        // Chains three cord segments from (x, y, z) to the target, bowing outwards as t grows.
        private void tentacle(int index, float x, float y, float z, float targetX, float targetY, float targetZ, float t, float age) {
            float px = x;
            float py = y;
            float pz = z;
            for (int n = 1; n <= 3; n++) {
                // Points lie at thirds of the straight line. bend is sin(fπ)·t: about 0.87t at
                // f=1/3 and 2/3 and about 0 at f=1, so the last point stays on the target.
                float f = n / 3.0F;
                float bend = (float) Math.sin(f * Math.PI) * t;
                float qx = x + (targetX - x) * f + (float) Math.sin(age * 0.1 + index) * bend * 2.0F;
                float qy = y + (targetY - y) * f;
                float qz = z + (targetZ - z) * f + (float) Math.cos(age * 0.13 + index) * bend * 3.0F;
                // Segment n starts where segment n-1 ended, keeping the chain connected.
                connect(cords[index * 3 + n - 1], px, py, pz, qx, qy, qz, t);
                px = qx;
                py = qy;
                pz = qz;
            }
        }

        private void connect(class_630 cord, float x, float y, float z, float endX, float endY, float endZ, float t) {
            // Cords are hidden in the untransformed pose.
            cord.field_3665 = t > 0.01;
            cord.method_2851(x, y, z);
            float dx = endX - x;
            float dy = endY - y;
            float dz = endZ - z;
            // Stretches the 18-unit cord to the segment length; a 9-unit segment gives a scale of
            // 0.5.
            cord.field_37939 = (float) Math.sqrt(dx * dx + dy * dy + dz * dz) / 18.0F;
            // Roll tilts the cord within the x-y plane toward the end point, and pitch then leans
            // it by the z offset; for a straight drop with dx=0 and dz=0 both are 0.
            cord.field_3674 = -(float) Math.atan2(dx, dy);
            cord.field_3654 = (float) Math.atan2(dz, Math.sqrt(dx * dx + dy * dy));
        }

        @Override
        public void method_2828(class_4587 matrices, class_4588 vertices, int light, int overlay, float red, float green, float blue, float alpha) {
            // Rendering the root draws every child part, cords included.
            root.method_22699(matrices, vertices, light, overlay, red, green, blue, alpha);
        }
    }
}
