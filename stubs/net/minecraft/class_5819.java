/* Stand-in of the host (Minecraft): a random source; the console's seed makes new ones repeatable. */
package net.minecraft;

import java.util.Random;

public final class class_5819 {
    private static Random seeds = new Random();
    private final Random random;

    private class_5819(long seed) {
        random = new Random(seed);
    }

    public static synchronized class_5819 method_43047() { return new class_5819(seeds.nextLong()); }

    public static synchronized void seed(long seed) { seeds = new Random(seed); }

    public boolean method_43056() { return random.nextBoolean(); }
    public int method_43048(int bound) { return random.nextInt(bound); }
}
