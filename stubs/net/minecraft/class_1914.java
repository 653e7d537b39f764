/* Stand-in of the host (Minecraft): a trade offer, what it costs, what it pays and how often it can be used. */
package net.minecraft;

public final class class_1914 {
    private final class_1799 buy, sell;
    private final int maxUses;
    private int uses;

    public class_1914(class_1799 buy, class_1799 sell, int maxUses, int experience, float priceMultiplier) {
        this.buy = buy;
        this.sell = sell;
        this.maxUses = maxUses;
    }

    public class_1799 method_8246() { return buy; }
    public class_1799 method_8250() { return sell; }
    public void method_8244() { uses++; }
    public void method_8254() { uses = maxUses; }
    public boolean method_8255() { return uses >= maxUses; }

    @Override public String toString() { return buy + " -> " + sell + (method_8255() ? " (disabled)" : " (" + uses + "/" + maxUses + ")"); }
}
