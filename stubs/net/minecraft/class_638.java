/* Stand-in of the host (Minecraft): a client world, which gives the sky colour. */
package net.minecraft;

public class class_638 extends class_1937 {
    public class_638(class_5321<class_1937> key) {
        super(key, true);
    }

    /** A plain fixed daytime blue; no biome or time of day. */
    public class_243 getSkyColor(class_243 cameraPos, float tickDelta) {
        return new class_243(0.47, 0.65, 1.0);
    }
}
