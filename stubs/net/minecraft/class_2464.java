/* Stand-in of the host (Minecraft): how a block is drawn: invisible (by its block entity renderer) or as its model. */
package net.minecraft;

public enum class_2464 { field_11455, field_11458 }
