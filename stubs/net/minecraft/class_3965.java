/* Stand-in of the host (Minecraft): where a block was hit. */
package net.minecraft;

public record class_3965(class_2338 pos, class_2350 side) {}
