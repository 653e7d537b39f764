/* Stand-in of the host (Minecraft): the fluid in a block; no fluids are rebuilt, so it is always empty. */
package net.minecraft;

public final class class_3610 {
    static final class_3610 EMPTY = new class_3610();

    public boolean method_15769() { return this == EMPTY; }
}
