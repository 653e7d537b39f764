/* Stand-in of the host (Minecraft): a stack of items with a count and NBT. */
package net.minecraft;

public final class class_1799 {
    public static final class_1799 field_8037 = new class_1799(class_1802.field_8162, 0);
    private final class_1792 item;
    private int count;
    private class_2487 nbt;

    public class_1799(class_1935 item) {
        this(item, 1);
    }

    public class_1799(class_1935 item, int count) {
        this.item = item.method_8389();
        this.count = count;
    }

    public class_1792 method_7909() { return isEmpty() ? class_1802.field_8162 : item; }
    public int count() { return count; }
    public boolean isEmpty() { return item == class_1802.field_8162 || count <= 0; }
    public void decrement(int amount) { count -= amount; }

    public class_2487 nbt() {
        if (nbt == null) nbt = new class_2487();
        return nbt;
    }

    public void method_7978(class_1887 enchantment, int level) {
        class_2499 list = nbt().method_10554("Enchantments", 10);
        class_2487 entry = new class_2487();
        entry.method_10582("id", enchantment.id());
        // The level is stored as an int here; the game stores it as a short.
        entry.method_10569("lvl", level);
        list.add(entry);
        nbt.method_10566("Enchantments", list);
    }

    public class_2487 write() {
        class_2487 out = new class_2487();
        out.method_10582("id", item.toString());
        // Count is written as an int here; the game's stack writes it as a byte.
        out.method_10569("Count", count);
        if (nbt != null) out.method_10566("tag", nbt);
        return out;
    }

    public static class_1799 read(class_2487 in) {
        class_1799 stack = new class_1799(class_7923.field_41178.method_10223(new class_2960(in.method_10558("id"))), in.method_10550("Count"));
        if (in.method_10573("tag", 10)) stack.nbt = in.method_10562("tag");
        return stack;
    }

    @Override public String toString() { return isEmpty() ? "empty" : count + "x " + item + (nbt == null ? "" : " " + nbt); }
}
