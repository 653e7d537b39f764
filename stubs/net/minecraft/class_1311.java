/* Stand-in of the host (Minecraft): the spawn groups of entity types. */
package net.minecraft;

public enum class_1311 { field_6302, field_6294, field_17715 }
