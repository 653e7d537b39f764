/*
 * Holds an optional block state that the portal is drawn as, saves it under the Appearance key and
 * sends it to clients through block entity sync. null means the portal's own look, and the portal
 * state itself is never kept, whether it is set directly or loaded.
 */
package de.quarotec;

import net.minecraft.class_2338;
import net.minecraft.class_2487;
import net.minecraft.class_2512;
import net.minecraft.class_2586;
import net.minecraft.class_2596;
import net.minecraft.class_2622;
import net.minecraft.class_2680;
import net.minecraft.class_7923;

public final class PortalBlockEntity extends class_2586 {
    private class_2680 appearance;

    public PortalBlockEntity(class_2338 position, class_2680 state) {
        super(QuaroTec.PORTAL_ENTITY, position, state);
    }

    public class_2680 getAppearance() {
        return appearance;
    }

    public void setAppearance(class_2680 state) {
        // Setting the portal's own state resets it to the default look. The change is marked dirty
        // and a block update is sent so clients re-render.
        appearance = state.method_27852(QuaroTec.PORTAL) ? null : state;
        method_5431();
        if (field_11863 != null) {
            field_11863.method_8413(field_11867, method_11010(), method_11010(), 3);
        }
    }

    @Override
    protected void method_11007(class_2487 nbt) {
        super.method_11007(nbt);
        if (appearance != null) {
            nbt.method_10566("Appearance", class_2512.method_10686(appearance));
        }
    }

    @Override
    public void method_11014(class_2487 nbt) {
        super.method_11014(nbt);
        // A missing Appearance entry clears any appearance held before. Loaded states are resolved
        // through the block registry.
        appearance = nbt.method_10573("Appearance", 10)
            ? class_2512.method_10681(class_7923.field_41175.method_46771(), nbt.method_10562("Appearance"))
            : null;
        if (appearance != null && appearance.method_27852(QuaroTec.PORTAL)) {
            appearance = null;
        }
    }

    @Override
    public class_2487 method_16887() {
        // Initial chunk data carries the full saved data, so clients get the appearance as soon as
        // the chunk loads.
        return method_38244();
    }

    public class_2622 toUpdatePacket() {
        return class_2622.method_38585(this);
    }

    @Override
    public class_2596 method_38235() {
        // The update packet is built from the same initial chunk data.
        return toUpdatePacket();
    }
}
