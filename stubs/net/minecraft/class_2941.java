/* Stand-in of the host (Minecraft): how a kind of tracked value is handled. */
package net.minecraft;

public interface class_2941<T> {}
