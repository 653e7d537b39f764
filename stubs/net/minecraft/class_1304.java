/* Stand-in of the host (Minecraft): the equipment slots the mod fills. */
package net.minecraft;

public enum class_1304 { field_6169, field_6174, field_6172 }
