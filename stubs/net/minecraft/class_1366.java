/* Stand-in of the host (Minecraft): the goal of attacking the target in melee, once a second when in reach. */
package net.minecraft;

public class class_1366 extends class_1352 {
    private final class_1308 mob;
    private final double speed;
    private int cooldown;

    public class_1366(class_1308 mob, double speed, boolean pauseWhenIdle) {
        this.mob = mob;
        this.speed = speed;
    }

    @Override public boolean method_6264() { return mob.method_5968() != null && mob.method_5968().method_5805(); }

    @Override public void method_6268() {
        class_1309 target = mob.method_5968();
        if (mob.method_5942().method_6357()) mob.method_5942().method_6335(target, speed);
        if (cooldown > 0) cooldown--;
        else if (target.method_19538().method_1022(mob.method_19538()) < 2.0) {
            target.damage((float) mob.method_26825(class_5134.field_23721));
            cooldown = 20;
        }
    }
}
