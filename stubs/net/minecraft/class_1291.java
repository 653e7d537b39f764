/* Stand-in of the host (Minecraft): a status effect. */
package net.minecraft;

public record class_1291(String id) {
    @Override public String toString() { return id; }
}
