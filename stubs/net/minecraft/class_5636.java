/* Stand-in of the host (Minecraft): what the camera is submerged in: lava, water, powder snow or nothing. */
package net.minecraft;

public enum class_5636 { field_27885, field_27886, field_27887, field_27888 }
