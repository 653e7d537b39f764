/* Stand-in of the host (Minecraft): a model transform, the pivot and rotation a part is built with. */
package net.minecraft;

public final class class_5603 {
    public static final class_5603 field_27701 = method_32090(0.0F, 0.0F, 0.0F);
    final float x, y, z, pitch, yaw, roll;

    private class_5603(float x, float y, float z, float pitch, float yaw, float roll) {
        this.x = x; this.y = y; this.z = z;
        this.pitch = pitch; this.yaw = yaw; this.roll = roll;
    }

    public static class_5603 method_32090(float x, float y, float z) {
        return new class_5603(x, y, z, 0.0F, 0.0F, 0.0F);
    }
}
