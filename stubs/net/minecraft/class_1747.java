/* Stand-in of the host (Minecraft): an item that places its block beside the block it is used on. */
package net.minecraft;

public class class_1747 extends class_1792 {
    private final class_2248 block;

    public class_1747(class_2248 block, class_1792.class_1793 settings) {
        super(settings);
        this.block = block;
        BLOCK_ITEMS.put(block, this);
    }

    public class_2248 method_7711() { return block; }

    @Override public class_1269 useOnBlock(class_3222 player, class_1799 stack, class_2338 pos, class_2350 side) {
        class_2338 target = pos.method_10079(side, 1);
        class_3218 world = player.method_51469();
        if (!world.method_8320(target).method_26215()) return class_1269.field_5814;
        world.method_8652(target, block.method_9564(), 3);
        if (!player.method_7337()) stack.decrement(1);
        return class_1269.field_21466;
    }
}
