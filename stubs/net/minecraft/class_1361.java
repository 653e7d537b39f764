/* Stand-in of the host (Minecraft): the goal of looking at the nearest entity of a class within range. */
package net.minecraft;

public class class_1361 extends class_1352 {
    private final class_1308 mob;
    private final Class<? extends class_1309> kind;
    private final float range;
    private class_1297 seen;

    public class_1361(class_1308 mob, Class<? extends class_1309> kind, float range) {
        this.mob = mob;
        this.kind = kind;
        this.range = range;
    }

    /**
     * Runs each tick a match is in range, whereas the game's goal starts only by chance.
     */
    @Override public boolean method_6264() {
        seen = null;
        for (class_1297 e : mob.method_37908().entities) {
            if (e != mob && kind.isInstance(e) && e.method_19538().method_1022(mob.method_19538()) <= range && (seen == null || e.method_19538().method_1022(mob.method_19538()) < seen.method_19538().method_1022(mob.method_19538()))) seen = e;
        }
        return seen != null;
    }

    @Override public void method_6268() {
        mob.method_36456((float) Math.toDegrees(Math.atan2(-(seen.method_23317() - mob.method_23317()), seen.method_23321() - mob.method_23321())));
    }
}
