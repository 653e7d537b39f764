/*
 * A portal block with a block entity. Its look can be swapped by using a block item on it, and it
 * sends server players between the realm and the overworld when they touch it.
 */
package de.quarotec;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1297;
import net.minecraft.class_1657;
import net.minecraft.class_1747;
import net.minecraft.class_1937;
import net.minecraft.class_2237;
import net.minecraft.class_2338;
import net.minecraft.class_2464;
import net.minecraft.class_2586;
import net.minecraft.class_2680;
import net.minecraft.class_3222;
import net.minecraft.class_3965;
import net.minecraft.class_4970;

public final class PortalBlock extends class_2237 {
    public PortalBlock(class_4970.class_2251 settings) {
        super(settings);
    }

    @Override
    public class_2586 method_10123(class_2338 position, class_2680 state) {
        // Every portal gets a PortalBlockEntity, which holds its custom appearance.
        return new PortalBlockEntity(position, state);
    }

    @Override
    public class_2464 method_9604(class_2680 state) {
        return class_2464.field_11455;
    }

    // Using a block item on the portal changes how it looks.
    @Override
    public class_1269 method_9534(class_2680 state, class_1937 world, class_2338 position, class_1657 player, class_1268 hand, class_3965 hit) {
        // Only block items other than the portal itself count. The entity changes on the server
        // alone, while the client gets a matching success result without changing anything
        // locally.
        if (player.method_5998(hand).method_7909() instanceof class_1747 item && item.method_7711() != this) {
            if (!world.field_9236 && world.method_8321(position) instanceof PortalBlockEntity portal) {
                portal.setAppearance(item.method_7711().method_9564());
            }
            return class_1269.method_29236(world.field_9236);
        }
        // Any other item passes, so normal item use carries on.
        return class_1269.field_5811;
    }

    @Override
    public void method_9548(class_2680 state, class_1937 world, class_2338 position, class_1297 entity) {
        if (!world.field_9236 && entity instanceof class_3222 player) {
            // Players that are riding something or carrying passengers are ignored.
            if (player.method_5765() || player.method_5782()) {
                return;
            }
            // While the cooldown runs, touching the portal only refreshes it, so standing in the
            // portal does not bounce the player back and forth. travel sets the same cooldown
            // before teleporting.
            if (player.method_30230()) {
                player.method_30229();
            } else {
                RealmTravel.travel(player);
            }
        }
    }
}
