/*
 * Runs each player's endless mall run in the realm dimension. A session keeps three consecutive
 * sections keyed by index, and when the player reaches the last one a new section is generated
 * beyond it and the first is cleared. enter builds or repairs a session, spawn places the player
 * in the current section, leave tears it down and restores the game mode, and tick drives all of
 * this every server tick. Mall entities are checked against the live session when they load, and
 * mismatches go into staleEntities to be removed on the next tick.
 */
package de.quarotec;

import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import net.fabricmc.fabric.api.entity.event.v1.ServerPlayerEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerEntityEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.class_1297;
import net.minecraft.class_1934;
import net.minecraft.class_2338;
import net.minecraft.class_2561;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.server.MinecraftServer;

public final class MallRooms {
    // Entities that belong to no live session; discarded on the next server tick.
    private static final Set<class_1297> staleEntities = new HashSet<>();

    private MallRooms() {
    }

    public static void initialize() {
        // Clears the shared caches when the server stops, so a later start in the same process
        // does not see entities or runtime data from the previous one.
        ServerLifecycleEvents.SERVER_STOPPED.register(server -> {
            RoomBuilder.resetRuntimeCache();
            staleEntities.clear();
        });
        ServerTickEvents.END_SERVER_TICK.register(MallRooms::tick);
        // Respawning produces a new player object, so a player with an active session is sent
        // through enter again to be placed back in the mall.
        ServerPlayerEvents.AFTER_RESPAWN.register((oldPlayer, newPlayer, alive) -> {
            RoomState.Session session = RoomState.get(newPlayer.method_5682()).sessions.get(newPlayer.method_5667());
            if (session != null && session.active) {
                enter(newPlayer);
            }
        });
        ServerEntityEvents.ENTITY_LOAD.register((entity, world) -> {
            if (!world.method_27983().equals(QuaroTec.WORLD)) {
                return;
            }
            // Entities tagged with the old room tag are always removed, before any mall tag is
            // checked.
            if (entity.method_5752().contains("quarotec_room")) {
                staleEntities.add(entity);
                return;
            }
            if (!entity.method_5752().contains("quarotec_mall")) {
                return;
            }
            String owner = null;
            String run = null;
            int section = -1;
            // A later tag with the same prefix overwrites an earlier one. A non-numeric section
            // leaves -1, which no session key ever uses because keys start at 0 and only grow.
            for (String tag : entity.method_5752()) {
                if (tag.startsWith("mall_owner:")) {
                    owner = tag.substring("mall_owner:".length());
                }
                if (tag.startsWith("mall_run:")) {
                    run = tag.substring("mall_run:".length());
                }
                if (tag.startsWith("mall_section:")) {
                    try {
                        section = Integer.parseInt(tag.substring("mall_section:".length()));
                    } catch (NumberFormatException ignored) {
                    }
                }
            }
            RoomState.Session session = null;
            // A malformed owner UUID is caught and leaves session null, so the entity is treated
            // as stale.
            try {
                if (owner != null) {
                    session = RoomState.get(world.method_8503()).sessions.get(UUID.fromString(owner));
                }
            } catch (IllegalArgumentException ignored) {
            }
            // An entity survives only if it matches the owner's active session, the same run id
            // and a section that is still kept. For example, after advance drops section 0, a
            // reloaded entity tagged mall_section:0 is discarded, and so is one with no run tag.
            if (session == null || !session.active || !session.run.toString().equals(run) || !session.sections.containsKey(section)) {
                staleEntities.add(entity);
            }
        });
    }

    /**
     * A session that is active with exactly three sections is kept as it is and the player is only
     * moved. Any other session is rebuilt from scratch.
     */
    public static void enter(class_3222 player) {
        RoomState data = RoomState.get(player.method_5682());
        RoomState.Session session = data.session(player.method_5667());
        class_3218 world = player.method_5682().method_3847(QuaroTec.WORLD);
        if (world == null) {
            return;
        }
        // Leftovers from the old layout are cleared once, and the flag is reset so later calls
        // skip this step.
        boolean legacy = session.legacyPending;
        if (legacy) {
            RoomBuilder.clearLegacy(world, session);
            session.legacyPending = false;
        }
        if (!session.active || session.sections.size() != 3) {
            // The game mode to restore is captured only on a fresh entry. A rebuild of an active
            // or legacy session keeps the earlier stored value, so it is never overwritten with
            // the mode enter sets below.
            if (!session.active && !legacy) {
                session.previousGameMode = player.field_13974.method_14257().method_8379();
            }
            // A partial session, for example one with two sections, has its blocks cleared from
            // the world before the map is emptied.
            for (int section : List.copyOf(session.sections.keySet())) {
                RoomBuilder.clear(world, session, section);
            }
            session.sections.clear();
            session.current = 0;
            // A new run id makes every entity tagged with the previous run stale when it next
            // loads.
            session.run = UUID.randomUUID();
            session.active = true;
            for (int index = 0; index < 3; index++) {
                // Each roll is 0–209. For example, a roll of 3 gives the market kind, and a roll
                // of 36 gives values()[(36 - 7) / 29] = values()[1].
                RoomKind kind = RoomKind.fromRoll(player.method_6051().method_43048(210));
                session.sections.put(index, kind);
                RoomBuilder.generate(world, session, player.method_5667(), index, kind);
            }
            RoomBuilder.updateEndWalls(world, session);
            // Marks freshly generated sections as horror version 1, so the upgradeHorror call
            // below does nothing for them.
            session.horrorVersion = 1;
        }
        upgradeHorror(player, session);
        // Creative and spectator players keep their mode; everyone else is switched to the fixed
        // mall mode.
        if (!player.method_7337() && !player.method_7325()) {
            player.method_7336(class_1934.field_9216);
        }
        spawn(player, session);
        // Flags the room data for saving after the session fields changed.
        data.method_80();
        announce(player, session);
    }

    public static void spawn(class_3222 player, RoomState.Session session) {
        class_3218 world = player.method_5682().method_3847(QuaroTec.WORLD);
        if (world == null) {
            return;
        }
        // Falls back to the first kept section when current points at a removed one. firstKey
        // throws on an empty map, so sections must not be empty here.
        if (!session.sections.containsKey(session.current)) {
            session.current = session.sections.firstKey();
        }
        class_2338 origin = RoomBuilder.origin(session, session.current);
        // The spawn point is 20.5 along X and 4.5 along Z from the section origin, at a fixed
        // height of 60, facing yaw 0.
        RealmTravel.teleport(player, world, origin.method_10263() + 20.5, 60.0, origin.method_10260() + 4.5, 0.0F, 0.0F);
    }

    public static void leave(class_3222 player) {
        RoomState data = RoomState.get(player.method_5682());
        RoomState.Session session = data.sessions.get(player.method_5667());
        if (session == null || !session.active) {
            return;
        }
        class_3218 world = player.method_5682().method_3847(QuaroTec.WORLD);
        // active is cleared before the world check, so the session ends and the game mode is
        // restored even when the realm world is unavailable.
        session.active = false;
        if (world != null) {
            if (session.legacyPending) {
                RoomBuilder.clearLegacy(world, session);
            }
            for (int section : List.copyOf(session.sections.keySet())) {
                RoomBuilder.clear(world, session, section);
            }
        }
        session.sections.clear();
        session.legacyPending = false;
        // Restores the mode stored by id when the session began.
        player.method_7336(class_1934.method_8384(session.previousGameMode));
        data.method_80();
    }

    public static void tick(MinecraftServer server) {
        // Stale entities are removed here, one tick after loading, instead of inside the load
        // callback. The copy keeps the loop independent of the set, and entities that are already
        // removed are skipped.
        for (class_1297 entity : List.copyOf(staleEntities)) {
            if (!entity.method_31481()) {
                entity.method_31472();
            }
        }
        staleEntities.clear();
        class_3218 world = server.method_3847(QuaroTec.WORLD);
        if (world == null) {
            return;
        }
        RoomState data = RoomState.get(server);
        for (class_3222 player : List.copyOf(server.method_3760().method_14571())) {
            if (!player.method_5805()) {
                continue;
            }
            RoomState.Session session = data.sessions.get(player.method_5667());
            // Players in another dimension lose any active session. Players in the realm without a
            // complete current session get one built by enter.
            if (player.method_51469() != world) {
                if (session != null && session.active) {
                    leave(player);
                }
                continue;
            }
            if (session == null || !session.active || session.legacyPending || session.sections.size() != 3) {
                enter(player);
                continue;
            }
            // Every 100 ticks, which is 5 seconds at 20 ticks per second, RoomBuilder.loadChunks
            // is called for every kept section.
            if (server.method_3780() % 100 == 0) {
                for (Integer section : session.sections.keySet()) {
                    RoomBuilder.loadChunks(world, session, section);
                }
            }
            upgradeHorror(player, session);
            // A player outside the session bounds, for example after falling out of the build, is
            // put back at the current section's spawn point.
            if (!session.contains(player.method_23317(), player.method_23318(), player.method_23321())) {
                spawn(player, session);
                continue;
            }
            // Sections are laid out 64 blocks apart along Z.
            int current = (int) Math.floor((player.method_23321() - session.origin().method_10260()) / RoomBuilder.LENGTH);
            // The index is relative to the session origin: an origin Z of 1000 and a player Z of
            // 1130.2 give floor(130.2 / 64) = 2. A change of section is saved and announced.
            if (session.current != current) {
                session.current = current;
                data.method_80();
                announce(player, session);
            }
            // Reaching the highest kept key triggers advance, which itself does nothing unless
            // exactly three sections are kept.
            if (current == session.sections.lastKey()) {
                advance(player, session);
            }
        }
    }

    /**
     * The new section is generated before the oldest is removed. For keys {4,5,6}, section 7 is
     * built, pursuers are preserved out of 4, and then 4 is dropped and cleared, leaving {5,6,7}
     * with the player in the middle. End walls are refreshed after the set changes.
     */
    public static void advance(class_3222 player, RoomState.Session session) {
        class_3218 world = player.method_51469();
        if (session.sections.size() != 3 || session.current != session.sections.lastKey()) {
            return;
        }
        int removed = session.sections.firstKey();
        int added = session.sections.lastKey() + 1;
        RoomKind kind = RoomKind.fromRoll(player.method_6051().method_43048(210));
        session.sections.put(added, kind);
        RoomBuilder.generate(world, session, player.method_5667(), added, kind);
        // Runs while the removed section is still in the map and before its blocks are cleared.
        HorrorContent.preservePursuers(player, session, removed);
        session.sections.remove(removed);
        RoomBuilder.clear(world, session, removed);
        RoomBuilder.updateEndWalls(world, session);
        RoomState.get(player.method_5682()).method_80();
    }

    /**
     * Decorates sessions saved below horror version 1, loading each section's chunks first so
     * decoration can reach them. Bumping the version stops it from running again.
     */
    private static void upgradeHorror(class_3222 player, RoomState.Session session) {
        if (session.horrorVersion >= 1) {
            return;
        }
        class_3218 world = player.method_5682().method_3847(QuaroTec.WORLD);
        if (world == null) {
            return;
        }
        for (Map.Entry<Integer, RoomKind> section : session.sections.entrySet()) {
            RoomBuilder.loadChunks(world, session, section.getKey());
            HorrorContent.decorate(world, session, player.method_5667(), section.getKey(), section.getValue());
        }
        session.horrorVersion = 1;
        RoomState.get(player.method_5682()).method_80();
    }

    private static void announce(class_3222 player, RoomState.Session session) {
        // Nothing is shown when current is not a kept section.
        RoomKind kind = session.sections.get(session.current);
        if (kind == null) {
            return;
        }
        // The title goes to the action bar. Only the market kind also adds a chat line.
        player.method_7353(class_2561.method_43470("Donauzentrum · " + kind.title), true);
        if (kind == RoomKind.MILSANI) {
            player.method_7353(class_2561.method_43470("Im Milsani-Markt findest du die Truhe mit allen Sorten und das Portal zur Oberwelt."), false);
        }
    }
}
