/* Stand-in of the host (Minecraft): a mob, with goals, navigation, a target and the despawn check. */
package net.minecraft;

public abstract class class_1308 extends class_1309 {
    protected final class_1355 field_6201 = new class_1355();
    private final class_1408 navigation = new class_1408(this);
    private class_1309 target;
    private boolean persistent, aiDisabled;

    protected class_1308(class_1299<? extends class_1308> type, class_1937 world) {
        super(type, world);
        method_5959();
    }

    public static class_5132.class_5133 method_26828() {
        return new class_5132.class_5133().method_26868(class_5134.field_23716, 20.0).method_26868(class_5134.field_23717, 16.0).method_26868(class_5134.field_23719, 0.25);
    }

    protected void method_5959() {}

    public class_1408 method_5942() { return navigation; }
    public class_1309 method_5968() { return target; }
    public void method_5980(class_1309 target) { this.target = target; }
    public void method_5971() { persistent = true; }
    public void method_5977(boolean disabled) { aiDisabled = disabled; }

    /** Interaction with a player; a plain mob lets the item's use carry on. */
    public class_1269 method_5992(class_1657 player, class_1268 hand) { return class_1269.field_5811; }

    @Override public void method_6007() {
        if (aiDisabled) return;
        field_6201.tick();
        navigation.tick();
    }

    /** Monsters go in peaceful; other mobs that are not persistent go when no player is within 128 blocks. */
    public void checkDespawn() {
        class_1937 world = method_37908();
        if (world.peaceful && method_5864().group() == class_1311.field_6302) method_31472();
        else if (!persistent && world.method_18456().stream().noneMatch(p -> p.method_19538().method_1022(method_19538()) < 128)) method_31472();
    }

    @Override public void method_5652(class_2487 nbt) {
        super.method_5652(nbt);
        nbt.method_10556("PersistenceRequired", persistent);
        nbt.method_10556("NoAI", aiDisabled);
    }

    @Override public void method_5749(class_2487 nbt) {
        super.method_5749(nbt);
        persistent = nbt.method_10577("PersistenceRequired");
        aiDisabled = nbt.method_10577("NoAI");
    }
}
