/* Stand-in of the host (Minecraft): an item that can be dyed; the colour is kept in the stack's display NBT. */
package net.minecraft;

public interface class_1768 {
    default void method_7799(class_1799 stack, int color) {
        class_2487 display = stack.nbt().method_10562("display");
        display.method_10569("color", color);
        stack.nbt().method_10566("display", display);
    }
}
