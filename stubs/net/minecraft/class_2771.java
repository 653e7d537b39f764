/* Stand-in of the host (Minecraft): the halves of a slab. */
package net.minecraft;

public enum class_2771 {
    field_12681, field_12682, field_12679;

    @Override public String toString() { return new String[] { "bottom", "top", "double" }[ordinal()]; }
}
