/* Stand-in of the host (Minecraft): a merchant, whose offers are filled on first use and who trades with one customer at a time. */
package net.minecraft;

public abstract class class_3989 extends class_1308 {
    private class_1916 offers;
    private class_1657 customer;
    private int experience;

    protected class_3989(class_1299<? extends class_3989> type, class_1937 world) {
        super(type, world);
    }

    protected abstract void method_7237();

    protected abstract void method_18008(class_1914 offer);

    public class_1916 method_8264() {
        if (offers == null) {
            offers = new class_1916();
            method_7237();
        }
        return offers;
    }

    public class_1657 method_8257() { return customer; }
    public void method_8259(class_1657 customer) { this.customer = customer; }
    public void method_18013(int experience) { this.experience = experience; }

    /** Opens the trade screen: the player becomes the customer. */
    @Override public class_1269 method_5992(class_1657 player, class_1268 hand) {
        if (!method_5805() || customer != null && customer != player || method_8264().isEmpty()) return class_1269.field_5811;
        method_8259(player);
        player.trading = this;
        return class_1269.field_21466;
    }

    /** Uses the offer, as a completed trade does, and lets the merchant react. */
    public void method_8262(class_1914 offer) {
        offer.method_8244();
        method_18008(offer);
    }
}
