/* Stand-in of the host (Minecraft): a block entity, the data a block keeps beside its state. */
package net.minecraft;

public abstract class class_2586 {
    private final class_2591<?> type;
    protected class_1937 field_11863;
    protected final class_2338 field_11867;
    private class_2680 state;
    public boolean dirty;

    public class_2586(class_2591<?> type, class_2338 pos, class_2680 state) {
        this.type = type;
        this.field_11867 = pos;
        this.state = state;
    }

    protected void method_11007(class_2487 nbt) {}
    public void method_11014(class_2487 nbt) {}

    public class_2487 method_38244() {
        class_2487 nbt = new class_2487();
        method_11007(nbt);
        return nbt;
    }

    public class_2487 method_16887() { return new class_2487(); }
    public class_2596 method_38235() { return null; }
    /**
     * This stub only sets the flag; Minecraft's version also marks the world's chunk for saving
     * and updates comparators.
     */
    public void method_5431() { dirty = true; }
    public class_2680 method_11010() { return state; }
    public class_2591<?> type() { return type; }

    void place(class_1937 world, class_2680 state) {
        field_11863 = world;
        this.state = state;
    }
}
