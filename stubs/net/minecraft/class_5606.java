/* Stand-in of the host (Minecraft): a model part builder, which lists its cuboids by texture offset, origin and size. */
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public final class class_5606 {
    final List<String> cuboids = new ArrayList<>();
    private int u, v;

    public static class_5606 method_32108() {
        return new class_5606();
    }

    public class_5606 method_32101(int u, int v) {
        this.u = u;
        this.v = v;
        return this;
    }

    public class_5606 method_32097(float x, float y, float z, float width, float height, float depth) {
        cuboids.add("uv " + u + "," + v + " from " + x + "," + y + "," + z + " size " + width + "," + height + "," + depth);
        return this;
    }
}
