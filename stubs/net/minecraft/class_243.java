/* Stand-in of the host (Minecraft): a vector of three doubles. */
package net.minecraft;

public final class class_243 {
    public static final class_243 field_1353 = new class_243(0, 0, 0);
    public final double field_1352, field_1351, field_1350;

    public class_243(double x, double y, double z) {
        field_1352 = x;
        field_1351 = y;
        field_1350 = z;
    }

    public double method_1022(class_243 o) { return Math.sqrt((o.field_1352 - field_1352) * (o.field_1352 - field_1352) + (o.field_1351 - field_1351) * (o.field_1351 - field_1351) + (o.field_1350 - field_1350) * (o.field_1350 - field_1350)); }

    /**
     * Minecraft writes this vector as (x, y, z), with brackets and commas.
     */
    @Override public String toString() { return field_1352 + " " + field_1351 + " " + field_1350; }
}
