/*
 * Implements a trader mob whose offers are paid in milsani items and whose empty_milsani trade can
 * turn it hostile. method_18008 flips a coin after that trade and calls enrage, which records the
 * victim, disables every offer and sets the tracked ANGRY flag. Each server tick, method_6007 then
 * counts CHANGE up to 40 while the merchant stands still, and afterwards chases the victim.
 * transformation exposes CHANGE as a fraction for the renderer. The NBT methods persist flag,
 * counter and victim, so a reload resumes mid-transformation.
 */
package de.quarotec;

import java.util.UUID;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1299;
import net.minecraft.class_1347;
import net.minecraft.class_1361;
import net.minecraft.class_1366;
import net.minecraft.class_1376;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1893;
import net.minecraft.class_1914;
import net.minecraft.class_1937;
import net.minecraft.class_2487;
import net.minecraft.class_2561;
import net.minecraft.class_2940;
import net.minecraft.class_2943;
import net.minecraft.class_2945;
import net.minecraft.class_2960;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_3989;
import net.minecraft.class_5132;
import net.minecraft.class_5134;
import net.minecraft.class_7923;

public final class HorrorMerchantEntity extends class_3989 {
    /**
     * Tracked so clients see both the anger and the transformation progress; defaults must be set
     * in method_5693 before either is read or written.
     */
    private static final class_2940<Boolean> ANGRY = class_2945.method_12791(HorrorMerchantEntity.class, class_2943.field_13323);
    private static final class_2940<Integer> CHANGE = class_2945.method_12791(HorrorMerchantEntity.class, class_2943.field_13327);
    /**
     * Not tracked; null until enrage or until loaded from NBT.
     */
    private UUID victim;

    public HorrorMerchantEntity(class_1299<? extends class_3989> type, class_1937 world) {
        super(type, world);
        method_5971();
        method_18013(0);
    }

    public static class_5132.class_5133 attributes() {
        return method_26828()
                .method_26868(class_5134.field_23716, 70.0)
                .method_26868(class_5134.field_23719, 0.29)
                .method_26868(class_5134.field_23721, 8.0)
                .method_26868(class_5134.field_23717, 80.0)
                .method_26868(class_5134.field_23718, 0.65);
    }

    @Override
    protected void method_5693() {
        super.method_5693();
        field_6011.method_12784(ANGRY, false);
        field_6011.method_12784(CHANGE, 0);
    }

    @Override
    protected void method_5959() {
        field_6201.method_6277(0, new class_1347(this));
        // The melee goal acts only on a target, which method_6007 sets once the transformation is
        // done.
        field_6201.method_6277(1, new class_1366(this, 1.25, true));
        field_6201.method_6277(4, new class_1361(this, class_1657.class, 10.0F));
        field_6201.method_6277(5, new class_1376(this));
    }

    public boolean isFurious() {
        return field_6011.method_12789(ANGRY);
    }

    public float transformation() {
        // Maps the 0..40 tick counter to 0..1, so 20 ticks gives 0.5; larger stored values clamp
        // to 1.
        return Math.min(1.0F, field_6011.method_12789(CHANGE) / 40.0F);
    }

    public UUID victim() {
        return victim;
    }

    /**
     * The caller passes a random boolean, so the empty trade enrages on about half of its uses.
     */
    public static boolean emptyTriggersAnger(boolean coinFlip) {
        return coinFlip;
    }

    public void enrage(class_1657 player) {
        // Returning early keeps later trades from resetting the first victim or an in-progress
        // transformation.
        if (isFurious()) return;
        victim = player.method_5667();
        field_6011.method_12778(ANGRY, true);
        field_6011.method_12778(CHANGE, 0);
        method_5942().method_6340();
        // Disabling each offer makes the remaining trades unusable even while a trade screen is
        // still open.
        for (class_1914 offer : method_8264()) offer.method_8254();
        method_5665(class_2561.method_43470("Der Entbundene"));
        method_5783(class_3417.field_14713, 1.2F, 0.6F);
        player.method_7353(class_2561.method_43470("Der Händler starrt in die leere Packung. Etwas in ihm reißt auseinander."), false);
    }

    @Override
    public class_1269 method_5992(class_1657 player, class_1268 hand) {
        // An enraged merchant never opens its trade screen.
        if (isFurious()) return class_1269.field_5814;
        return super.method_5992(player, hand);
    }

    @Override
    protected void method_7237() {
        class_1799 sword = new class_1799(class_1802.field_22022);
        sword.method_7978(class_1893.field_9118, 5);
        sword.method_7978(class_1893.field_9119, 3);
        class_1799 chest = new class_1799(class_1802.field_22028);
        chest.method_7978(class_1893.field_9111, 4);
        chest.method_7978(class_1893.field_9119, 3);
        class_1799 bow = new class_1799(class_1802.field_8102);
        bow.method_7978(class_1893.field_9103, 5);
        bow.method_7978(class_1893.field_9125, 1);
        offer("schokodrink", 3, new class_1799(class_1802.field_8463, 4));
        offer("golden_milsani", 1, new class_1799(class_1802.field_8288));
        offer("diamond_milsani", 1, sword);
        offer("emerald_milsani", 1, chest);
        offer("ruby_milsani", 1, bow);
        offer("sapphire_milsani", 1, new class_1799(class_1802.field_8367, 2));
        offer("empty_milsani", 1, new class_1799(class_1802.field_8463, 2));
    }

    private void offer(String id, int count, class_1799 reward) {
        // Each offer costs count items of milsani:<id> and pays out reward, usable up to 64 times
        // with no experience and no price multiplier.
        method_8264().add(new class_1914(new class_1799(class_7923.field_41178.method_10223(new class_2960("milsani", id)), count), reward, 64, 0, 0.0F));
    }

    @Override
    protected void method_18008(class_1914 offer) {
        class_1657 customer = method_8257();
        // Only the offer whose first stack is milsani:empty_milsani qualifies, and a trade with no
        // customer attached is ignored.
        if (customer != null && class_7923.field_41178.method_10221(offer.method_8246().method_7909()).equals(new class_2960("milsani:empty_milsani"))) {
            if (emptyTriggersAnger(field_5974.method_43056())) enrage(customer);
            else customer.method_7353(class_2561.method_43470("Diesmal nimmt der Händler die leere Packung schweigend an."), false);
        }
    }

    @Override
    public void method_6007() {
        super.method_6007();
        // Anger logic runs only on the server and only for a furious merchant.
        if (method_37908().field_9236 || !isFurious()) return;
        // Closes any open trade screen and clears the customer on every tick, so nobody can trade
        // while it is furious.
        if (method_8257() instanceof class_3222 customer) customer.method_7346();
        method_8259(null);
        // Stand still while the transformation plays out, then hunt the victim.
        if (field_6011.method_12789(CHANGE) < 40) {
            field_6011.method_12778(CHANGE, field_6011.method_12789(CHANGE) + 1);
            method_5942().method_6340();
            return;
        }
        // The victim is looked up in the merchant's own world; a victim who is elsewhere, dead,
        // spectating or in creative leaves it without a target and standing still.
        class_1657 player = victim == null ? null : method_37908().method_18470(victim);
        if (player != null && player.method_5805() && !player.method_7325() && !player.method_7337()) {
            method_5980(player);
            // Re-paths every tenth tick rather than every tick, at speed 1.25 like the melee goal.
            if (field_6012 % 10 == 0) method_5942().method_6335(player, 1.25);
        } else {
            method_5980(null);
            method_5942().method_6340();
        }
    }

    @Override
    public void method_5652(class_2487 nbt) {
        super.method_5652(nbt);
        nbt.method_10556("Furious", isFurious());
        nbt.method_10569("Transformation", field_6011.method_12789(CHANGE));
        if (victim != null) nbt.method_25927("Victim", victim);
    }

    @Override
    public void method_5749(class_2487 nbt) {
        super.method_5749(nbt);
        field_6011.method_12778(ANGRY, nbt.method_10577("Furious"));
        field_6011.method_12778(CHANGE, nbt.method_10550("Transformation"));
        // A missing key reads as false and 0, so data without these keys loads as a calm,
        // untransformed merchant.
        victim = nbt.method_25928("Victim") ? nbt.method_25926("Victim") : null;
    }
}
