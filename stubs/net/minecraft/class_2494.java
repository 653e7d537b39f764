/* Stand-in of the host (Minecraft): an NBT float. */
package net.minecraft;

public final class class_2494 extends class_2520.NbtValue {
    private class_2494(float value) {
        super(5, value);
    }

    public static class_2494 method_23244(float value) { return new class_2494(value); }
}
