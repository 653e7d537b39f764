/* Stand-in of the host (Minecraft): an enchantment, known by its id. */
package net.minecraft;

public record class_1887(String id) {}
