/* Stand-in of the host (Fabric API): the event of an entity loading into a server world. */
package net.fabricmc.fabric.api.event.lifecycle.v1;

import java.util.List;
import net.fabricmc.fabric.api.event.Event;
import net.minecraft.class_1297;
import net.minecraft.class_3218;

public final class ServerEntityEvents {
    public static final Event<Load> ENTITY_LOAD = new Event<>(all -> (entity, world) -> List.copyOf(all).forEach(l -> l.onLoad(entity, world)));

    public interface Load {
        void onLoad(class_1297 entity, class_3218 world);
    }
}
