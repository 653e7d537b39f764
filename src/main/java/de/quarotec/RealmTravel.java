/*
 * Moves players between the overworld and the realm dimension. Entering records where the player
 * stood in a persistent ReturnPoints store keyed by the player's id string, and leaving reads it
 * back. Both directions reset the portal cooldown and end in teleport, which also clears fall
 * distance and velocity. The return trip searches upward with safeLanding for a free spot.
 */
package de.quarotec;

import net.minecraft.class_18;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_243;
import net.minecraft.class_2487;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.server.MinecraftServer;

public final class RealmTravel {
    private RealmTravel() {
    }

    public static void travel(class_3222 player) {
        MinecraftServer server = player.method_5682();
        if (server == null) {
            return;
        }
        // The store always lives in the same world's persistent state that serves as the return
        // destination, so it is shared whatever dimension the player is in.
        ReturnPoints data = server.method_30002().method_17983().method_17924(ReturnPoints::read, ReturnPoints::new, "quarotec_return_points");
        // Any dimension other than the realm counts as outside. The point is overwritten on each
        // entry, so only the latest one is kept.
        if (!player.method_37908().method_27983().equals(QuaroTec.WORLD)) {
            class_3218 realm = server.method_3847(QuaroTec.WORLD);
            if (realm == null) {
                return;
            }
            class_2487 point = new class_2487();
            point.method_10582("World", player.method_37908().method_27983().method_29177().toString());
            point.method_10549("X", player.method_23317());
            point.method_10549("Y", player.method_23318());
            point.method_10549("Z", player.method_23321());
            point.method_10548("Yaw", player.method_36454());
            point.method_10548("Pitch", player.method_36455());
            data.points.method_10566(player.method_5845(), point);
            data.method_80();
            // The cooldown is reset before enter teleports, so arriving does not trigger another
            // trip at once.
            player.method_30229();
            MallRooms.enter(player);
        } else {
            // With no stored point, the compound has no World entry, so the comparison below fails
            // and the player lands at world spawn.
            class_2487 point = data.points.method_10562(player.method_5845());
            class_3218 destination = server.method_30002();
            // leave runs first, so the mall is torn down and the game mode restored before the
            // player is moved.
            MallRooms.leave(player);
            player.method_30229();
            // Only overworld return points are restored; anything else lands at the world spawn.
            if (!point.method_10558("World").equals(class_1937.field_25179.method_29177().toString())) {
                class_2338 spawn = safeLanding(destination, destination.method_43126());
                teleport(player, destination, spawn.method_10263() + 0.5, spawn.method_10264(), spawn.method_10260() + 0.5, 0.0F, 0.0F);
                return;
            }
            // Stored doubles are floored into block coordinates and the player is centred on the
            // block. For example, X -3.7 becomes block -4 and the player lands at -3.5.
            class_2338 stored = class_2338.method_49637(point.method_10574("X"), point.method_10574("Y"), point.method_10574("Z"));
            class_2338 landing = safeLanding(destination, stored);
            teleport(player, destination, landing.method_10263() + 0.5, landing.method_10264(), landing.method_10260() + 0.5, point.method_10583("Yaw"), point.method_10583("Pitch"));
        }
    }

    /**
     * Finds the first position at or above the origin with two free, fluid-free blocks.
     */
    public static class_2338 safeLanding(class_3218 world, class_2338 origin) {
        // Steps upward at most the world height. From a stone-filled origin at y 64 it checks 65,
        // 66 and so on, until both the block and the one above have empty collision shapes and no
        // fluid.
        for (int attempt = 0; attempt < world.method_31605(); attempt++) {
            class_2338 position = origin.method_10086(attempt);
            if (position.method_10264() + 1 >= world.method_31600()) {
                break;
            }
            if (world.method_8320(position).method_26220(world, position).method_1110()
                && world.method_8320(position.method_10084()).method_26220(world, position.method_10084()).method_1110()
                && world.method_8316(position).method_15769()
                && world.method_8316(position.method_10084()).method_15769()) {
                return position;
            }
        }
        // When nothing fits, the player is placed just above the top height at the original X and
        // Z.
        return new class_2338(origin.method_10263(), world.method_31600() + 1, origin.method_10260());
    }

    public static void teleport(class_3222 player, class_3218 world, double x, double y, double z, float yaw, float pitch) {
        // Fall distance and velocity are zeroed before moving, so built-up falling does not carry
        // across the teleport.
        player.field_6017 = 0.0F;
        player.method_18799(class_243.field_1353);
        player.method_14251(world, x, y, z, yaw, pitch);
    }

    /**
     * One compound per player id string, kept under the Points key.
     */
    public static final class ReturnPoints extends class_18 {
        private class_2487 points = new class_2487();

        public static ReturnPoints read(class_2487 nbt) {
            ReturnPoints result = new ReturnPoints();
            // A save without Points yields an empty compound, so reading never leaves points null.
            result.points = nbt.method_10562("Points");
            return result;
        }

        @Override
        public class_2487 method_75(class_2487 nbt) {
            nbt.method_10566("Points", points);
            return nbt;
        }
    }
}
