/* Stand-in of the host (Minecraft): a player, with a name, an inventory whose first stack is held, messages and a trade screen. */
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public abstract class class_1657 extends class_1309 {
    public final String name;
    /** The first stack is the one in the main hand. */
    public final List<class_1799> inventory = new ArrayList<>();
    public final List<String> chat = new ArrayList<>();
    public String actionBar = "";
    /** The merchant whose trade screen is open, or null. */
    public class_3989 trading;

    protected class_1657(class_1937 world, String name) {
        super(class_1299.field_6097, world);
        this.name = name;
    }

    public void method_7353(class_2561 message, boolean overlay) {
        if (overlay) actionBar = message.getString();
        else chat.add(message.getString());
    }

    public class_1799 method_5998(class_1268 hand) {
        inventory.removeIf(class_1799::isEmpty);
        return hand == class_1268.field_5808 && !inventory.isEmpty() ? inventory.get(0) : class_1799.field_8037;
    }

    public abstract boolean method_7325();

    public abstract boolean method_7337();

    /** A dead player stays in the world until respawned. */
    @Override protected void onDeath() {}

    @Override public void method_5652(class_2487 nbt) {
        super.method_5652(nbt);
        class_2499 items = new class_2499();
        for (class_1799 stack : inventory) if (!stack.isEmpty()) items.add(stack.write());
        nbt.method_10566("Inventory", items);
    }

    @Override public void method_5749(class_2487 nbt) {
        super.method_5749(nbt);
        inventory.clear();
        class_2499 items = nbt.method_10554("Inventory", 10);
        for (int i = 0; i < items.size(); i++) inventory.add(class_1799.read(items.method_10602(i)));
    }

    @Override public String toString() { return name + " " + super.toString(); }
}
