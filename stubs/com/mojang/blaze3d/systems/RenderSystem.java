/* Stand-in of the host (Minecraft's Blaze3D): the render system, reduced to the shader fog values it keeps. */
package com.mojang.blaze3d.systems;

public final class RenderSystem {
    private static float fogStart, fogEnd = 1.0F;
    private static final float[] fogColor = new float[3];

    private RenderSystem() {}

    public static void setShaderFogStart(float start) { fogStart = start; }
    public static void setShaderFogEnd(float end) { fogEnd = end; }

    public static void setShaderFogColor(float red, float green, float blue) {
        fogColor[0] = red;
        fogColor[1] = green;
        fogColor[2] = blue;
    }

    public static float getShaderFogStart() { return fogStart; }
    public static float getShaderFogEnd() { return fogEnd; }
    public static float[] getShaderFogColor() { return fogColor.clone(); }

    /** Back to no fog: start 0, end 1, black. */
    public static void resetShaderFog() {
        setShaderFogStart(0.0F);
        setShaderFogEnd(1.0F);
        setShaderFogColor(0.0F, 0.0F, 0.0F);
    }
}
