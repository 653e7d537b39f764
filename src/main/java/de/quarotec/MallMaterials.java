/*
 * Declares the mall's building blocks as shared static instances and registers each one under the
 * mod's namespace when initialize runs.
 */
package de.quarotec;

import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2378;
import net.minecraft.class_2482;
import net.minecraft.class_4970;
import net.minecraft.class_7923;

public final class MallMaterials {
    /**
     * Every block copies a vanilla block's settings and then sets hardness -1 with a very high
     * resistance, the same strength the handrails use.
     */
    public static final class_2248 CREAM_TILE = new class_2248(class_4970.class_2251.method_9630(class_2246.field_10467).method_9629(-1.0F, 3600000.0F));
    public static final class_2248 GREY_TILE = new class_2248(class_4970.class_2251.method_9630(class_2246.field_10360).method_9629(-1.0F, 3600000.0F));
    public static final class_2248 WHITE_PANEL = new class_2248(class_4970.class_2251.method_9630(class_2246.field_10107).method_9629(-1.0F, 3600000.0F));
    /**
     * The two rails are separate instances so each can be registered under its own id; they behave
     * identically.
     */
    public static final class_2248 HANDRAIL = new MallHandrailBlock();
    public static final class_2248 BLACK_HANDRAIL = new MallHandrailBlock();
    public static final class_2248 ESCALATOR_STEP = new class_2482(class_4970.class_2251.method_9630(class_2246.field_10136).method_9629(-1.0F, 3600000.0F));

    private MallMaterials() {
    }

    /**
     * The instances exist from class load, but lookups by id, such as those in MallCompat.state,
     * only find them after this call.
     */
    public static void initialize() {
        class_2378.method_10230(class_7923.field_41175, QuaroTec.id("cream_tile"), CREAM_TILE);
        class_2378.method_10230(class_7923.field_41175, QuaroTec.id("grey_tile"), GREY_TILE);
        class_2378.method_10230(class_7923.field_41175, QuaroTec.id("white_panel"), WHITE_PANEL);
        class_2378.method_10230(class_7923.field_41175, QuaroTec.id("handrail"), HANDRAIL);
        class_2378.method_10230(class_7923.field_41175, QuaroTec.id("black_handrail"), BLACK_HANDRAIL);
        class_2378.method_10230(class_7923.field_41175, QuaroTec.id("escalator_step"), ESCALATOR_STEP);
    }
}
