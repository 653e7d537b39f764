/*
 * A block with an axis property that forms a thin, low rail whose outline follows that axis.
 */
package de.quarotec;

import net.minecraft.class_1922;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2465;
import net.minecraft.class_265;
import net.minecraft.class_2680;
import net.minecraft.class_3726;
import net.minecraft.class_4970;

public final class MallHandrailBlock extends class_2465 {
    public MallHandrailBlock() {
        super(class_4970.class_2251.method_9630(class_2246.field_10075).method_9629(-1.0F, 3600000.0F).method_22488());
    }

    // Thin rail along the block's axis.
    @Override
    public class_265 method_9530(class_2680 state, class_1922 world, class_2338 position, class_3726 context) {
        // Along X the strip spans x 0–16 and z 6–10 and is 3 high. Both Y and Z get the same strip
        // turned to run along Z.
        return state.method_11654(field_11459) == class_2350.class_2351.field_11048
            ? class_2248.method_9541(0.0, 0.0, 6.0, 16.0, 3.0, 10.0)
            : class_2248.method_9541(6.0, 0.0, 0.0, 10.0, 3.0, 16.0);
    }
}
