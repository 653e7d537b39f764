/* Stand-in of the host (Minecraft): a living entity, with health, attributes, status effects and equipment. */
package net.minecraft;

import java.util.EnumMap;
import java.util.HashMap;
import java.util.Map;

public abstract class class_1309 extends class_1297 {
    private final class_5132 attributes;
    private float health;
    private final Map<class_1291, Integer> effects = new HashMap<>();
    private final Map<class_1304, class_1799> equipment = new EnumMap<>(class_1304.class);

    protected class_1309(class_1299<? extends class_1309> type, class_1937 world) {
        super(type, world);
        attributes = class_5132.DEFAULTS.get(type);
        health = (float) method_26825(class_5134.field_23716);
    }

    /** The type's default value of the attribute; an unregistered type fails as in the game. */
    public double method_26825(class_1320 attribute) {
        if (attributes == null) throw new IllegalStateException("No default attributes for " + method_5864());
        return attributes.value(attribute);
    }

    public float method_6032() { return health; }

    public void damage(float amount) {
        if (method_5655() || !method_5805()) return;
        // The full amount is taken at once, with no armor and no short invulnerability after a
        // hit, unlike the game.
        health = Math.max(0, health - amount);
        if (health == 0) onDeath();
    }

    /**
     * The entity goes at once, where the game first plays a death animation.
     */
    protected void onDeath() { method_31472(); }

    @Override protected void burn() { damage(1); }

    @Override public boolean method_5805() { return super.method_5805() && health > 0; }

    public boolean method_6059(class_1291 effect) { return effects.containsKey(effect); }
    public void addEffect(class_1291 effect, int ticks) { effects.put(effect, ticks); }

    @Override public void method_5673(class_1304 slot, class_1799 stack) { equipment.put(slot, stack); }
    public class_1799 method_6118(class_1304 slot) { return equipment.getOrDefault(slot, class_1799.field_8037); }

    @Override public void method_5773() {
        super.method_5773();
        effects.replaceAll((effect, ticks) -> ticks - 1);
        effects.values().removeIf(ticks -> ticks <= 0);
        if (method_5805()) method_6007();
    }

    public void method_6007() {}

    @Override public void method_5652(class_2487 nbt) {
        nbt.method_10548("Health", health);
        class_2487 items = new class_2487();
        equipment.forEach((slot, stack) -> items.method_10566(slot.name(), stack.write()));
        nbt.method_10566("Equipment", items);
    }

    @Override public void method_5749(class_2487 nbt) {
        if (nbt.method_10573("Health", 5)) health = nbt.method_10583("Health");
        nbt.method_10562("Equipment").entries.forEach((slot, stack) -> equipment.put(class_1304.valueOf(slot), class_1799.read((class_2487) stack)));
    }
}
