/* Stand-in of the host (Minecraft): a mob's navigation; it walks straight toward the entity it follows. */
package net.minecraft;

public final class class_1408 {
    private final class_1308 mob;
    private class_1297 following;
    private double speed;

    class_1408(class_1308 mob) {
        this.mob = mob;
    }

    public boolean method_6335(class_1297 entity, double speed) {
        following = entity;
        this.speed = speed;
        return true;
    }

    public void method_6340() { following = null; }
    public boolean method_6357() { return following == null; }

    void tick() {
        if (following == null) return;
        double dx = following.method_23317() - mob.method_23317(), dz = following.method_23321() - mob.method_23321();
        double distance = Math.sqrt(dx * dx + dz * dz);
        if (distance < 1.5) {
            following = null;
            return;
        }
        double step = Math.min(distance - 1.5, speed * mob.method_26825(class_5134.field_23719));
        // Moves by setting the position, so walls and gravity don't stop it, unlike the game's
        // pathing and movement.
        mob.method_5808(mob.method_23317() + dx / distance * step, mob.method_23318(), mob.method_23321() + dz / distance * step, (float) Math.toDegrees(Math.atan2(-dx, dz)), mob.method_36455());
    }
}
