/* Stand-in of the host (Minecraft): a packet; no network is rebuilt. */
package net.minecraft;

public interface class_2596 {}
