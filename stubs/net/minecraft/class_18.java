/* Stand-in of the host (Minecraft): a world's persistent state, saved when marked dirty. */
package net.minecraft;

public abstract class class_18 {
    private boolean dirty;

    public abstract class_2487 method_75(class_2487 nbt);

    public void method_80() { dirty = true; }

    public boolean dirty() { return dirty; }

    public void saved() { dirty = false; }
}
