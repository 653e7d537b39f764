/*
 * Keeps one room session per player UUID in state the server saves under "quarotec_rooms".
 * session() creates missing entries on demand and gives each one the next slot number, so slots
 * stay unique and are never reused. read() and method_75 convert the whole map and call
 * Session.read and Session.write for each entry. Each Session maps section indices, counted in
 * 64-block steps along z, to a RoomKind.
 */
package de.quarotec;

import java.util.HashMap;
import java.util.Map;
import java.util.NavigableMap;
import java.util.TreeMap;
import java.util.UUID;

import net.minecraft.class_18;
import net.minecraft.class_2338;
import net.minecraft.class_2487;
import net.minecraft.class_2499;
import net.minecraft.server.MinecraftServer;

/** Persistent per-player room sessions; each session's floor is split into 64-block sections. */
public final class RoomState extends class_18 {
	/**
	 * Public because other code reads it directly; for example, RoomExplosionMixin scans every
	 * session here.
	 */
	public final Map<UUID,Session> sessions = new HashMap<>();
	/**
	 * Saved as "NextSlot" so that slots handed out after a restart do not collide with slots
	 * already stored.
	 */
	private int nextSlot;

	public static RoomState get(MinecraftServer server) {
		return server.method_30002().method_17983().method_17924(RoomState::read, RoomState::new, "quarotec_rooms");
	}

	public Session session(UUID player) {
		// method_80 runs only when a new session is created, not when an existing one is looked
		// up.
		return sessions.computeIfAbsent(player, ignored->{ method_80(); return new Session(nextSlot++); });
	}

	public static RoomState read(class_2487 nbt) {
		RoomState state = new RoomState(); state.nextSlot = nbt.method_10550("NextSlot");
		class_2499 players = nbt.method_10554("Sessions", 10);
		for (int i = 0; i < players.size(); i++) {
			class_2487 entry = players.method_10602(i);
			// Entries without a "Player" UUID are dropped.
			if (entry.method_25928("Player")) state.sessions.put(entry.method_25926("Player"), Session.read(entry));
		}
		return state;
	}
	@Override public class_2487 method_75(class_2487 nbt) {
		nbt.method_10569("NextSlot", nextSlot); class_2499 players = new class_2499();
		sessions.forEach((uuid,session) -> { class_2487 entry = session.write(); entry.method_25927("Player", uuid); players.add(entry); });
		nbt.method_10566("Sessions", players); return nbt;
	}

	public static final class Session {
		public final int slot;
		public final NavigableMap<Integer,RoomKind> sections = new TreeMap<>();
		public boolean active, legacyPending;
		public int current, previousGameMode;
		/**
		 * A new session gets a random run UUID, which read() replaces only if the stored data has
		 * one.
		 */
		public int horrorVersion; public UUID run = UUID.randomUUID();
		public Session(int slot) { this.slot = slot; }

		/** Base position of this session's rooms. */
		public class_2338 origin() { return new class_2338(4096 + slot % 2048 * 128, 60, 4096 + slot / 2048 * 100000); }
		/** Base position used by the older grid layout. */
		public class_2338 legacyOrigin() { return new class_2338(1024 + slot % 1024 * 128, 60, 1024 + slot / 1024 * 128); }

		/**
		 * Example: for slot 3, x0 = 4096 + 3·128 = 4480 and z0 = 4096. A point at (4500, 70, 4200)
		 * gives section floor(104/64) = 1 and an x offset of 20, so it counts only if key 1
		 * exists. Using floor places points just before z0 in section -1.
		 */
		public boolean contains(double x, double y, double z) {
			if (!active || sections.isEmpty() || y < 59 || y > RoomBuilder.TOP) return false;
			int x0 = origin().method_10263(), z0 = origin().method_10260();
			int section = (int)Math.floor((z - z0) / RoomBuilder.LENGTH);
			return x - x0 >= 1 && x - x0 < 40 && sections.containsKey(section);
		}

		public class_2487 write() {
			class_2487 nbt = new class_2487(); nbt.method_10569("Schema", 2); nbt.method_10569("Slot", slot); nbt.method_10556("Active", active);
			nbt.method_10556("LegacyPending", legacyPending); nbt.method_10569("Current", current); nbt.method_10569("GameMode", previousGameMode);
			nbt.method_25927("Run", run); nbt.method_10569("HorrorVersion", horrorVersion);
			class_2499 list = new class_2499(); sections.forEach((section,kind)->{ class_2487 entry = new class_2487(); entry.method_10569("Index", section); entry.method_10582("Kind", kind.name()); list.add(entry); });
			nbt.method_10566("Sections", list); return nbt;
		}
		public static Session read(class_2487 nbt) {
			Session s = new Session(nbt.method_10550("Slot")); s.previousGameMode = nbt.method_10550("GameMode"); s.active = nbt.method_10577("Active");
			// Data written with a schema older than 2 marks an active session as legacy-pending,
			// whatever the stored flag says.
			s.legacyPending = (nbt.method_10550("Schema") < 2 && s.active) || nbt.method_10577("LegacyPending"); s.current = nbt.method_10550("Current"); s.horrorVersion = nbt.method_10550("HorrorVersion");
			if (nbt.method_25928("Run")) s.run = nbt.method_25926("Run");
			class_2499 list = nbt.method_10554("Sections", 10);
			// A kind name that RoomKind does not define throws in valueOf and is skipped, so that
			// section is lost.
			for (int i = 0; i < list.size(); i++) { class_2487 entry = list.method_10602(i); try { s.sections.put(entry.method_10550("Index"), RoomKind.valueOf(entry.method_10558("Kind"))); } catch (IllegalArgumentException ignored) {} }
			return s;
		}
	}
}
