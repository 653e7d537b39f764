/* Stand-in of the host (Minecraft): an explosion, which collects the blocks it breaks and hurts living entities near it. */
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_1927 {
    private final class_1937 field_9187;
    private final double x, y, z;
    private final float power;
    private final List<class_2338> affected = new ArrayList<>();

    public class_1927(class_1937 world, double x, double y, double z, float power) {
        field_9187 = world;
        this.x = x;
        this.y = y;
        this.z = z;
        this.power = power;
    }

    /** A block breaks when the blast left at its distance outlasts its resistance. */
    public void collectBlocksAndDamageEntities() {
        // Blocks are picked by distance in a cube, not by the game's random-strength rays, so
        // nothing shields them.
        int r = (int) Math.ceil(power);
        class_2338 center = class_2338.method_49637(x, y, z);
        for (class_2338 pos : class_2338.method_10097(center.method_10069(-r, -r, -r), center.method_10069(r, r, r))) {
            class_2680 state = field_9187.method_8320(pos);
            double distance = new class_243(pos.method_10263() + 0.5, pos.method_10264() + 0.5, pos.method_10260() + 0.5).method_1022(new class_243(x, y, z));
            if (!state.method_26215() && (state.method_26204().resistance() + 0.3F) * 0.3F < power * 1.3F - distance) affected.add(pos);
        }
        for (class_1297 entity : List.copyOf(field_9187.entities)) {
            double distance = entity.method_19538().method_1022(new class_243(x, y, z));
            // Damage ignores cover and knocks nothing back, unlike the game.
            if (entity instanceof class_1309 living && distance < power * 2) living.damage((float) ((1 - distance / (power * 2)) * 7 * power));
        }
    }

    public void method_8350() {
        for (class_2338 pos : affected) field_9187.method_8652(pos, class_2246.field_10124.method_9564(), 3);
    }

    public List<class_2338> method_8346() { return affected; }
}
