/* Stand-in of the host (Minecraft): the context a shape is asked for in. */
package net.minecraft;

public final class class_3726 {
    static final class_3726 ABSENT = new class_3726();
}
