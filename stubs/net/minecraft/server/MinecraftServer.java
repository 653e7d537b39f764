/* Stand-in of the host (Minecraft): the server, with one world per dimension, the players and the tick. */
package net.minecraft.server;

import java.io.IOException;
import java.nio.file.Path;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.class_1937;
import net.minecraft.class_3218;
import net.minecraft.class_3324;
import net.minecraft.class_5321;

public class MinecraftServer {
    public final Path folder;
    private final Map<class_5321<class_1937>, class_3218> worlds = new LinkedHashMap<>();
    private final class_3324 players = new class_3324(this);
    private int ticks;

    public MinecraftServer(Path folder) {
        this.folder = folder;
    }

    public void addWorld(class_5321<class_1937> key, int bottomY, int height) throws IOException {
        worlds.put(key, new class_3218(this, key, folder.resolve(key.method_29177().toString().replace(':', '_')), bottomY, height));
    }

    public void loadEntities() throws IOException {
        for (class_3218 world : worlds.values()) world.loadEntities();
    }

    public class_3218 method_30002() { return worlds.get(class_1937.field_25179); }
    public class_3218 method_3847(class_5321<class_1937> key) { return worlds.get(key); }
    public Collection<class_3218> worlds() { return worlds.values(); }
    public class_3324 method_3760() { return players; }
    public int method_3780() { return ticks; }

    /**
     * Fires only the end-of-tick event; under Fabric a real server also fires START_SERVER_TICK
     * before its worlds tick.
     */
    public void tick() {
        ticks++;
        for (class_3218 world : worlds.values()) world.tick();
        ServerTickEvents.END_SERVER_TICK.invoker().onEndTick(this);
    }

    public void stop() throws IOException {
        ServerLifecycleEvents.SERVER_STOPPING.invoker().onServerStopping(this);
        players.save();
        for (class_3218 world : worlds.values()) world.save();
        ServerLifecycleEvents.SERVER_STOPPED.invoker().onServerStopped(this);
    }
}
