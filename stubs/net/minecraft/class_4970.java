/* Stand-in of the host (Minecraft): the base of blocks and their settings. */
package net.minecraft;

public abstract class class_4970 {
    final class_2251 settings;

    protected class_4970(class_2251 settings) {
        this.settings = settings;
    }

    public class_2464 method_9604(class_2680 state) { return class_2464.field_11458; }

    public class_1269 method_9534(class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_1268 hand, class_3965 hit) { return class_1269.field_5811; }

    public void method_9548(class_2680 state, class_1937 world, class_2338 pos, class_1297 entity) {}

    public class_265 method_9530(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) { return settings.collidable ? class_265.FULL : class_265.EMPTY; }

    public float resistance() { return settings.resistance; }

    public static final class class_2251 {
        float hardness, resistance;
        boolean collidable = true, opaque = true, air;

        public static class_2251 method_9637() { return new class_2251(); }

        public static class_2251 method_9630(class_4970 block) {
            class_2251 copy = new class_2251();
            copy.hardness = block.settings.hardness;
            copy.resistance = block.settings.resistance;
            copy.collidable = block.settings.collidable;
            copy.opaque = block.settings.opaque;
            return copy;
        }

        public class_2251 method_9629(float hardness, float resistance) {
            // The resistance is stored as given here, where the game clamps it to at least zero.
            this.hardness = hardness;
            this.resistance = resistance;
            return this;
        }

        public class_2251 method_9634() {
            // Only collision is cleared here, where the game's version also marks the block
            // non-opaque.
            collidable = false;
            return this;
        }

        public class_2251 method_22488() {
            opaque = false;
            return this;
        }

        class_2251 air() {
            air = true;
            return method_9634();
        }
    }
}
