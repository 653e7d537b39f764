/* Stand-in of the host (Minecraft): an entity attribute. */
package net.minecraft;

public record class_1320(String id) {
    @Override public String toString() { return id; }
}
