/* Stand-in of the host (Minecraft): the goal of swimming; no fluids are rebuilt, so it never runs. */
package net.minecraft;

public class class_1347 extends class_1352 {
    public class_1347(class_1308 mob) {}

    @Override public boolean method_6264() { return false; }
}
