/* Stand-in of the host (Minecraft): a spawn egg, which spawns its entity type beside the block it is used on. */
package net.minecraft;

public class class_1826 extends class_1792 {
    private final class_1299<? extends class_1308> type;

    public class_1826(class_1299<? extends class_1308> type, int primaryColor, int secondaryColor, class_1792.class_1793 settings) {
        super(settings);
        this.type = type;
    }

    @Override public class_1269 useOnBlock(class_3222 player, class_1799 stack, class_2338 pos, class_2350 side) {
        class_2338 target = pos.method_10079(side, 1);
        class_1308 mob = type.method_5883(player.method_51469());
        mob.method_5808(target.method_10263() + 0.5, target.method_10264(), target.method_10260() + 0.5, 0, 0);
        player.method_51469().method_8649(mob);
        if (!player.method_7337()) stack.decrement(1);
        return class_1269.field_21466;
    }
}
