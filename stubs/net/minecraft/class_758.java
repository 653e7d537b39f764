/* Stand-in of the host (Minecraft): the background renderer, which sets plain fog from the view distance. */
package net.minecraft;

import com.mojang.blaze3d.systems.RenderSystem;

public final class class_758 {
    private class_758() {}

    /** Fog starts at three quarters of the view distance and ends at it; the colour is left as it is. */
    public static void applyFog(class_4184 camera, class_758.class_4596 fogType, float viewDistance, boolean thickFog, float tickDelta) {
        RenderSystem.setShaderFogStart(viewDistance * 0.75F);
        RenderSystem.setShaderFogEnd(viewDistance);
    }

    public enum class_4596 { field_20945, field_20946 }
}
