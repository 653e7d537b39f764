/* Stand-in of the host (Minecraft): the player manager: joining, respawning and saving players by name. */
package net.minecraft;

import java.io.IOException;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import net.fabricmc.fabric.api.entity.event.v1.ServerPlayerEvents;
import net.minecraft.server.MinecraftServer;

public final class class_3324 {
    private final MinecraftServer server;
    private final List<class_3222> players = new ArrayList<>();

    public class_3324(MinecraftServer server) {
        this.server = server;
    }

    public List<class_3222> method_14571() { return players; }

    /**
     * Files are named by player name here, where the game names them by UUID.
     */
    private Path file(String name) { return server.folder.resolve("playerdata").resolve(name + ".dat"); }

    /** The named player, joining in the saved world and place, or new at the world spawn. */
    public class_3222 join(String name) throws IOException {
        for (class_3222 p : players) if (p.name.equals(name)) return p;
        class_2487 saved = class_2487.load(file(name));
        class_3218 world = saved == null ? null : server.method_3847(class_5321.method_29179(class_7924.field_41223, new class_2960(saved.method_10558("Dimension"))));
        class_3222 player = new class_3222(world == null ? server.method_30002() : world, name);
        if (saved != null) player.method_5651(saved);
        else player.method_5808(0.5, 64, 0.5, 0, 0);
        players.add(player);
        player.method_37908().method_8649(player);
        return player;
    }

    /** A new player object for the same player at the world spawn; AFTER_RESPAWN follows. */
    public class_3222 method_14556(class_3222 old, boolean alive) {
        // Always respawns at the overworld spawn, ignoring any bed or respawn anchor the game
        // would use.
        class_3222 player = new class_3222(server.method_30002(), old.name);
        class_2487 kept = new class_2487();
        kept.method_25927("UUID", old.method_5667());
        kept.method_10569("playerGameType", old.field_13974.method_14257().method_8379());
        class_2338 spawn = server.method_30002().method_43126();
        kept.method_10549("X", spawn.method_10263() + 0.5);
        kept.method_10549("Y", spawn.method_10264());
        kept.method_10549("Z", spawn.method_10260() + 0.5);
        player.method_5651(kept);
        // Items carry over only when alive; the game also keeps them on death under the
        // keepInventory rule.
        if (alive) player.inventory.addAll(old.inventory);
        old.method_37908().entities.remove(old);
        players.set(players.indexOf(old), player);
        player.method_37908().method_8649(player);
        ServerPlayerEvents.AFTER_RESPAWN.invoker().afterRespawn(old, player, alive);
        return player;
    }

    public void save() throws IOException {
        for (class_3222 p : players) p.method_5647(new class_2487()).save(file(p.name));
    }
}
