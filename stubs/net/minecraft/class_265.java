/* Stand-in of the host (Minecraft): a shape, one box in sixteenths of a block or none. */
package net.minecraft;

public final class class_265 {
    static final class_265 EMPTY = new class_265(null), FULL = new class_265(new class_238(0, 0, 0, 16, 16, 16));
    final class_238 box;

    class_265(class_238 box) {
        this.box = box;
    }

    public boolean method_1110() { return box == null; }

    boolean full() { return box != null && box.minX == 0 && box.minY == 0 && box.minZ == 0 && box.maxX == 16 && box.maxY == 16 && box.maxZ == 16; }

    @Override public String toString() { return box == null ? "empty" : box.minX + "," + box.minY + "," + box.minZ + " to " + box.maxX + "," + box.maxY + "," + box.maxZ; }
}
