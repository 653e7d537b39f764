/* Stand-in of the host (Minecraft): a world's chunk manager, which keeps the tickets that hold chunks loaded. */
package net.minecraft;

import java.util.LinkedHashSet;
import java.util.Set;

public final class class_3215 {
    /** Tickets as "type chunk radius"; the same ticket is kept once. */
    public final Set<String> tickets = new LinkedHashSet<>();

    public <T> void method_17297(class_3230 type, class_1923 chunk, int radius, T argument) { tickets.add(type.name() + " " + chunk.x() + "," + chunk.z() + " " + radius); }

    public <T> void method_17300(class_3230 type, class_1923 chunk, int radius, T argument) { tickets.remove(type.name() + " " + chunk.x() + "," + chunk.z() + " " + radius); }
}
