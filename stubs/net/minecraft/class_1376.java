/* Stand-in of the host (Minecraft): the goal of now and then looking in a random direction. */
package net.minecraft;

public class class_1376 extends class_1352 {
    private final class_1308 mob;

    public class_1376(class_1308 mob) {
        this.mob = mob;
    }

    @Override public boolean method_6264() { return mob.method_6051().method_43048(50) == 0; }

    @Override public void method_6268() { mob.method_36456(mob.method_6051().method_43048(360)); }
}
