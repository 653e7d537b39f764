/* Stand-in of the host (Minecraft): a chest's block entity with 27 slots, saved under Items. */
package net.minecraft;

/**
 * Writes each slot index as an int, where the game writes it as a byte.
 */
public final class class_2595 extends class_2586 implements class_1263 {
    private final class_1799[] slots = new class_1799[27];

    public class_2595(class_2338 pos, class_2680 state) {
        super(class_2591.field_11914, pos, state);
        method_5448();
    }

    @Override public void method_5447(int slot, class_1799 stack) { slots[slot] = stack; }
    @Override public class_1799 method_5438(int slot) { return slots[slot]; }
    @Override public int method_5439() { return slots.length; }

    @Override protected void method_11007(class_2487 nbt) {
        class_2499 items = new class_2499();
        for (int i = 0; i < slots.length; i++) {
            if (slots[i].isEmpty()) continue;
            class_2487 item = slots[i].write();
            item.method_10569("Slot", i);
            items.add(item);
        }
        nbt.method_10566("Items", items);
    }

    @Override public void method_11014(class_2487 nbt) {
        method_5448();
        class_2499 items = nbt.method_10554("Items", 10);
        // Slot indices are not range-checked: a saved slot outside 0 to 26 throws here, where the
        // game skips it.
        for (int i = 0; i < items.size(); i++) slots[items.method_10602(i).method_10550("Slot")] = class_1799.read(items.method_10602(i));
    }
}
