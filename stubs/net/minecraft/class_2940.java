/* Stand-in of the host (Minecraft): the key of a value an entity tracks for clients. */
package net.minecraft;

public record class_2940<T>(int id, class_2941<T> handler) {}
