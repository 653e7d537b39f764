/* Stand-in of the host (Minecraft): a creative tab. */
package net.minecraft;

public final class class_1761 {}
