/*
 * Builds and removes the mall sections of a run. Each section is a WIDTH by LENGTH footprint
 * shifted along z from the session origin by section * LENGTH, spanning absolute heights BOTTOM to
 * TOP. generate loads the chunks and then places, through the private Build helper, the floor,
 * walls, a gallery or flat ceiling, roof, pillars, shops and a layout chosen by RoomKind. It then
 * hands the section to HorrorContent and adds the end-wall signs. Entities spawned through
 * Build.add are tagged and kept in the static freshDecorations map under "run:section", so that
 * clear can remove them before wiping the block volume.
 */
package de.quarotec;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import net.minecraft.class_1263;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1304;
import net.minecraft.class_1531;
import net.minecraft.class_1657;
import net.minecraft.class_1768;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1923;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_238;
import net.minecraft.class_2397;
import net.minecraft.class_2465;
import net.minecraft.class_2482;
import net.minecraft.class_2487;
import net.minecraft.class_2494;
import net.minecraft.class_2499;
import net.minecraft.class_2510;
import net.minecraft.class_2561;
import net.minecraft.class_2595;
import net.minecraft.class_2680;
import net.minecraft.class_2771;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3230;
import net.minecraft.class_7923;
import net.minecraft.class_8113;

public final class RoomBuilder {
    /**
     * WIDTH and LENGTH are block counts along x and z. BOTTOM and TOP are absolute heights that
     * clear wipes inclusively; the highest roof block, at BOTTOM + 24 = 82, stays below TOP.
     */
    public static final int WIDTH = 41, LENGTH = 64, BOTTOM = 58, TOP = 84;
    /**
     * These are item paths in the "milsani" namespace, and supermarket puts entry i into chest
     * slot 10 + i. The seven entries therefore fill slots 10 to 16.
     */
    public static final String[] MILSANI_ITEMS = {
            "schokodrink", "empty_milsani", "golden_milsani", "emerald_milsani",
            "ruby_milsani", "diamond_milsani", "sapphire_milsani"
    };
    /**
     * Keyed by "run:section" and held only in memory. It knows only about entities spawned since
     * the last resetRuntimeCache. Older ones are removed by the entity sweep in clearBox.
     */
    private static final Map<String, List<class_1297>> freshDecorations = new HashMap<>();
    private RoomBuilder() {}

    /**
     * Entities registered here are removed by clear only if they also carry the tag
     * "mall_section:<section>". Unlike Build.add, this adds the entity without any spawn check.
     */
    public static void trackDecoration(class_1297 entity, RoomState.Session session, int section) {
        freshDecorations.computeIfAbsent(session.run + ":" + section, ignored -> new ArrayList<>()).add(entity);
    }

    /**
     * Only the references are dropped; the tracked entities stay in the world.
     */
    public static void resetRuntimeCache() { freshDecorations.clear(); }

    /**
     * For example, section 2 starts 128 blocks past session.origin() on z, with x and y unchanged.
     */
    public static class_2338 origin(RoomState.Session session, int section) {
        return session.origin().method_10069(0, 0, section * LENGTH);
    }

    /**
     * x and z are relative to the section origin, but y is taken as given, which is why callers
     * pass BOTTOM + n.
     */
    public static class_2338 at(RoomState.Session session, int section, int x, int y, int z) {
        class_2338 o = origin(session, section);
        return new class_2338(o.method_10263() + x, y, o.method_10260() + z);
    }

    /**
     * Adds a ticket at the chunk holding the section point (20, 32), which clear later releases
     * with the same arguments. It then loads every chunk the footprint overlaps: with origin x = 0
     * and z = 0, that is chunk columns 0..2 by 0..3, 12 chunks in all.
     */
    public static void loadChunks(class_3218 world, RoomState.Session session, int section) {
        class_2338 o = origin(session, section);
        world.method_14178().method_17297(class_3230.field_19280, new class_1923(o.method_10069(20, 0, 32)), 4, o);
        // >> 4 turns a block coordinate into a chunk coordinate and floors negative values, so -1
        // maps to chunk -1.
        for (int cx = o.method_10263() >> 4; cx <= ((o.method_10263() + WIDTH - 1) >> 4); cx++)
            for (int cz = o.method_10260() >> 4; cz <= ((o.method_10260() + LENGTH - 1) >> 4); cz++) world.method_8497(cx, cz);
    }

    /**
     * Chunks are loaded first so that the block and entity passes reach the whole section, and the
     * ticket is released only after the wipe.
     */
    public static void clear(class_3218 world, RoomState.Session session, int section) {
        loadChunks(world, session, section);
        List<class_1297> previous = freshDecorations.remove(session.run + ":" + section);
        // remove both fetches and forgets the list. Entities that are already removed, or that
        // lack this section's tag, are left alone.
        if (previous != null) previous.forEach(entity -> { if (!entity.method_31481() && entity.method_5752().contains("mall_section:" + section)) entity.method_31472(); });
        clearBox(world, at(session, section, 0, BOTTOM, 0), at(session, section, WIDTH - 1, TOP, LENGTH - 1));
        class_2338 o = origin(session, section);
        world.method_14178().method_17300(class_3230.field_19280, new class_1923(o.method_10069(20, 0, 32)), 4, o);
    }

    /**
     * Clears a fixed box at absolute heights 54..71 spanning x +0..24 and z +0..38 around
     * legacyOrigin. It does not touch the chunk tickets or the tracked entities.
     */
    public static void clearLegacy(class_3218 world, RoomState.Session session) {
        class_2338 o = session.legacyOrigin(); clearBox(world, new class_2338(o.method_10263(), 54, o.method_10260()), new class_2338(o.method_10263() + 24, 71, o.method_10260() + 38));
    }

    /**
     * In each position, a block entity that is a class_1263 is emptied before its block is
     * replaced. Positions where method_26215 is already true are skipped.
     */
    private static void clearBox(class_3218 world, class_2338 min, class_2338 max) {
        for (class_2338 pos : class_2338.method_10097(min, max)) {
            if (world.method_8321(pos) instanceof class_1263 inventory) inventory.method_5448();
            if (!world.method_8320(pos).method_26215()) world.method_8652(pos, class_2246.field_10124.method_9564(), 2);
        }
        // The box bounds are block corners, so adding 1 to the max side makes the entity sweep
        // cover exactly the inclusive block range above.
        class_238 box = new class_238(min.method_10263(), min.method_10264(), min.method_10260(), max.method_10263() + 1, max.method_10264() + 1, max.method_10260() + 1);
        // The result is copied before entities are removed so that the loop never walks a list
        // that removal changes. class_1657 instances are excluded from the sweep.
        for (class_1297 entity : new ArrayList<>(world.method_8333(null, box, e -> !(e instanceof class_1657)))) entity.method_31472();
    }

    /**
     * Steps run in a fixed order, and later writes overwrite earlier ones: shell, shops, kind
     * layout, HorrorContent, then the end-wall signs last.
     */
    public static void generate(class_3218 world, RoomState.Session session, UUID owner, int section, RoomKind kind) {
        loadChunks(world, session, section);
        Build b = new Build(world, session, owner, section);
        b.fill(0, BOTTOM, 0, 40, BOTTOM, LENGTH - 1, class_2246.field_10107);
        // Floor stripes: the columns x 11 and 29 and every 16th row (z = 0, 16, 32, 48) get
        // GREY_TILE, and everything else gets CREAM_TILE.
        for (int x = 0; x < WIDTH; x++) for (int z = 0; z < LENGTH; z++) b.set(x, BOTTOM + 1, z, x == 11 || x == 29 || z % 16 == 0 ? MallMaterials.GREY_TILE : MallMaterials.CREAM_TILE);
        b.fill(0, BOTTOM + 2, 0, 0, TOP - 1, LENGTH - 1, class_2246.field_10107);
        b.fill(WIDTH - 1, BOTTOM + 2, 0, WIDTH - 1, TOP - 1, LENGTH - 1, class_2246.field_10107);
        b.fill(1, BOTTOM + 2, 0, WIDTH - 2, TOP - 1, 0, MallMaterials.WHITE_PANEL);
        b.fill(1, BOTTOM + 2, LENGTH - 1, WIDTH - 2, TOP - 1, LENGTH - 1, MallMaterials.WHITE_PANEL);
        // Cuts a 13-wide, 6-high doorway (x 14..26) in both end walls. updateEndWalls later
        // rewrites this same rectangle.
        for (int z : new int[]{0, LENGTH - 1}) b.fill(14, BOTTOM + 2, z, 26, BOTTOM + 7, z, class_2246.field_10124);
        // With no upper level, a ceiling goes in at BOTTOM + 8 instead of the gallery.
        if (kind.hasUpperLevel()) upperGallery(b, kind); else b.fill(1, BOTTOM + 8, 1, WIDTH - 2, BOTTOM + 8, LENGTH - 2, MallMaterials.WHITE_PANEL);
        roof(b, kind);
        // Pillars stand at z = 4, 14, 24, 34, 44, 54 on x 10 and 30, reaching the roof at BOTTOM +
        // 19 or the ceiling at BOTTOM + 7. The lights at x 12 and 28 hang at BOTTOM + 8 in both
        // layouts.
        for (int z = 4; z < LENGTH - 2; z += 10) { for (int x : new int[]{10, 30}) { b.fill(x, BOTTOM + 2, z, x, kind.hasUpperLevel() ? BOTTOM + 19 : BOTTOM + 7, z, class_2246.field_10437); b.set(x, BOTTOM + 2, z, class_2246.field_10093); } for (int x : new int[]{12, 28}) b.set(x, BOTTOM + 8, z, class_2246.field_37572); }

        if (kind != RoomKind.MILSANI) {
            // Four ground shops per side at z = 6, 19, 32, 45. Each has an interior of z..z+10
            // with walls at z-1 and z+11, so neighbours share no blocks. Side 1 shifts the name
            // index by two, so facing storefronts get different names.
            for (int side = 0; side < 2; side++) for (int i = 0; i < 4; i++) shop(b, side, 6 + i * 13, BOTTOM + 2, kind.shops[(i + side * 2) % 4], i + side);
        }
        // Upper shops sit at BOTTOM + 10 on the gallery floor, with the name index shifted by side
        // + 1 so that they differ from the shops below.
        if (kind.hasUpperLevel()) for (int side = 0; side < 2; side++) for (int i = 0; i < 4; i++) shop(b, side, 6 + i * 13, BOTTOM + 10, kind.shops[(i + side + 1) % 4], i + side + 1);

        switch (kind) {
            case WESTFIELD_FORUM -> {
                for (int z : new int[]{14, 45}) { b.planter(15, BOTTOM + 2, z, true); b.bench(24, BOTTOM + 2, z, 5); b.standingLamp(28, BOTTOM + 2, z); }
                // Labels at z 61.7 with yaw 180 sit just inside the far end wall and face back
                // down the hall.
                b.kiosk(12, BOTTOM + 2, 31, "FRISCHE SÄFTE", 0x70A744); escalator(b, 11, 24, true); escalator(b, 27, 38, false); b.label(20.5, BOTTOM + 16, 61.7, 180, "Westfield", 0xD31837, 5);
                b.label(20.5, BOTTOM + 14.6, 61.7, 180, "DONAU ZENTRUM", 0x424242, 2.3F);
            }
            // drops hangs from BOTTOM + 18. The inner floor strip x 12..28, z 8..55 is overwritten
            // over the tiles laid earlier.
            case CURVED_GALLERY -> { b.drops(20, BOTTOM + 18, 32); b.fill(12, BOTTOM + 1, 8, 28, BOTTOM + 1, LENGTH - 9, class_2246.field_10161); for (int z : new int[]{16, 44}) { b.planter(14, BOTTOM + 2, z, false); b.bench(25, BOTTOM + 2, z, 4); } escalator(b, 11, 23, true); escalator(b, 27, 39, false); b.label(20.5, BOTTOM + 16, 61.7, 180, "Westfield", 0xCC1531, 4.8F); }
            // The glassLift platform at absolute height 67 equals BOTTOM + 9, the gallery walking
            // level.
            case GLASS_ATRIUM -> { b.fill(12, BOTTOM + 1, 8, 28, BOTTOM + 1, LENGTH - 9, class_2246.field_10161); bridge(b, 31); escalator(b, 11, 21, true); escalator(b, 27, 43, false); for (int z : new int[]{15, 45}) { b.ringLight(20, BOTTOM + 19, z, 4); b.treeSeat(16, BOTTOM + 2, z); } b.kiosk(24, BOTTOM + 2, 24, "LINDT", 0xDEC77C); b.label(20.5, BOTTOM + 17, 61.7, 180, "HEMA", 0xE32737, 5); b.glassLift(33, BOTTOM + 2, 32); }
            case FASHION_PASSAGE -> { b.kiosk(12, BOTTOM + 2, 28, "Tchibo", 0xF3E3C5); b.bench(25, BOTTOM + 2, 17, 5); b.planter(27, BOTTOM + 2, 43, true); for (int z = 10; z < LENGTH - 4; z += 12) b.ringLight(20, BOTTOM + 7, z, 2); }
            case ESCALATOR_HALL -> { bridge(b, 32); escalator(b, 11, 23, true); escalator(b, 27, 40, false); b.kiosk(12, BOTTOM + 2, 48, "NESPRESSO", 0xFFFFFF); b.ringLight(20, BOTTOM + 20, 20, 5); b.ringLight(20, BOTTOM + 20, 48, 4); b.label(20.5, BOTTOM + 16, 61.7, 180, "DONAU ZENTRUM", 0x3A4147, 3); }
            // Here both escalators run upward, from z 45 and from z 23.
            case CAFE_LOUNGE -> { for (int z : new int[]{13, 27, 44}) { b.lounge(15, BOTTOM + 2, z); b.table(17, BOTTOM + 2, z + 2); b.planter(28, BOTTOM + 2, z, true); b.standingLamp(26, BOTTOM + 2, z + 4); } b.kiosk(24, BOTTOM + 2, 35, "my indigo", 0xA5B957); escalator(b, 11, 45, true); escalator(b, 27, 23, true); }
            case SERVICE_GALLERY -> { bridge(b, 40); escalator(b, 11, 23, true); escalator(b, 27, 43, false); b.kiosk(24, BOTTOM + 2, 22, "SERVICE", 0xFFFFFF); for (int z : new int[]{13, 48}) { b.planter(13, BOTTOM + 2, z, false); b.bench(24, BOTTOM + 2, z, 4); } b.label(20.5, BOTTOM + 16, 61.7, 180, "INFORMATION", 0xFFFFFF, 3.5F); }
            case MILSANI -> supermarket(b);
        }

        // Called once every layout block is placed and before the end-wall signs.
        HorrorContent.decorate(world, session, owner, section, kind);
        // The signs sit at z 2 and 61. Their labels are nudged 0.2 blocks inward and turned, with
        // yaw 0 at the near end and 180 at the far end, so that both face into the hall.
        for (int z : new int[]{2, LENGTH - 3}) { b.fill(16, BOTTOM + 7, z, 24, BOTTOM + 7, z, class_2246.field_10458); b.label(20.5, BOTTOM + 7.1, z == 2 ? 3.2 : LENGTH - 3.2, z == 2 ? 0 : 180, z == 2 ? "← GESCHÄFTE   |   EG" : "GESCHÄFTE   →", 0xFFFFFF, 1.4F); }
    }

    /**
     * For each z, hole is the half-width of the floor opening around x = 20. For WESTFIELD_FORUM
     * it is an ellipse: at z = 32, hole is 8; at z = 8, it is round(8 * sqrt(1 - 0.9216)) = 2. For
     * CURVED_GALLERY it is 4 + round(3 sin(...)), which gives 7 at z = 32. All other kinds use 7.
     */
    private static void upperGallery(Build b, RoomKind kind) {
        for (int z = 1; z < LENGTH - 1; z++) {
            int hole = kind == RoomKind.WESTFIELD_FORUM ? (int)Math.round(8 * Math.sqrt(Math.max(0, 1 - Math.pow((z - 32) / 25.0, 2)))) : kind == RoomKind.CURVED_GALLERY ? 4 + (int)Math.round(3 * Math.sin(Math.PI * Math.max(0, Math.min(1, (z - 6) / 52.0)))) : 7;
            // The opening exists only for z in 8..55 and when hole > 1. Otherwise the gallery
            // floor runs wall to wall.
            boolean open = z >= 8 && z <= LENGTH - 9 && hole > 1;
            // With hole = 8 the edge columns are 12 and 28, and the floor is skipped for x 13..27.
            int leftEdge = 20 - hole, rightEdge = 20 + hole;
            for (int x = 1; x < WIDTH - 1; x++) { if (open && x > leftEdge && x < rightEdge) continue; b.set(x, BOTTOM + 8, z, MallMaterials.WHITE_PANEL); b.set(x, BOTTOM + 9, z, MallMaterials.CREAM_TILE); }
            // Every sixth z, the edge block under the rail is overwritten with field_10576.
            if (open) for (int x : new int[]{leftEdge, rightEdge}) { b.set(x, BOTTOM + 10, z, class_2246.field_10285); b.rail(x, BOTTOM + 11, z, false, false); if (z % 6 == 0) b.set(x, BOTTOM + 10, z, class_2246.field_10576); }
        }
        // Cross rails at z 7 and 56 close the opening's ends, just outside the open range 8..55.
        for (int z : new int[]{7, LENGTH - 8}) for (int x = 14; x <= 26; x++) { b.set(x, BOTTOM + 10, z, class_2246.field_10285); b.rail(x, BOTTOM + 11, z, true, false); }
    }

    /**
     * Single-level kinds get a flat cap at BOTTOM + 9 over the BOTTOM + 8 ceiling.
     */
    private static void roof(Build b, RoomKind kind) {
        if (!kind.hasUpperLevel()) { b.fill(0, BOTTOM + 9, 0, WIDTH - 1, BOTTOM + 9, LENGTH - 1, class_2246.field_10107); return; }
        // steel selects a different pair of frame and pane blocks, plus extra beams further down.
        boolean steel = kind == RoomKind.GLASS_ATRIUM || kind == RoomKind.ESCALATOR_HALL;
        b.fill(1, BOTTOM + 19, 1, 10, BOTTOM + 19, LENGTH - 2, MallMaterials.WHITE_PANEL);
        b.fill(30, BOTTOM + 19, 1, WIDTH - 2, BOTTOM + 19, LENGTH - 2, MallMaterials.WHITE_PANEL);
        for (int x = 11; x <= 29; x++) {
            // Vault height peaks at the centre line: x = 20 gives BOTTOM + 24, x = 15 gives +22 (4
            // * 4/9 ≈ 1.78 rounds to 2), and x = 11 or 29 gives +20.
            int top = BOTTOM + 20 + (int)Math.round(4.0 * (1 - Math.abs(x - 20) / 9.0));
            // Frame blocks go on every eighth z and on x = 14, 20 and 26 (x % 6 == 2); panes fill
            // the rest.
            for (int z = 1; z < LENGTH - 1; z++) b.set(x, top, z, z % 8 == 0 || x % 6 == 2 ? (steel ? class_2246.field_10085 : class_2246.field_10107) : (steel ? class_2246.field_10033 : class_2246.field_10271));
        }
        // At z = 8, 16 … 56 the steel variant adds a cross beam at BOTTOM + 19 and posts at x 11
        // and 29 from the gallery up. Lights at x 9 and 31 are placed for both variants.
        for (int z = 8; z < LENGTH - 2; z += 8) { if (steel) { for (int x = 11; x < 30; x++) b.set(x, BOTTOM + 19, z, class_2246.field_10576); for (int x : new int[]{11, 29}) b.fill(x, BOTTOM + 10, z, x, BOTTOM + 19, z, class_2246.field_10576); } for (int x : new int[]{9, 31}) b.set(x, BOTTOM + 19, z, class_2246.field_37572); }
    }

    /**
     * A 19 by 4 deck across x 11..29 at gallery height, railed on both long edges for x 13..27.
     */
    private static void bridge(Build b, int z) { b.fill(11, BOTTOM + 8, z, 29, BOTTOM + 8, z + 3, MallMaterials.WHITE_PANEL); b.fill(11, BOTTOM + 9, z, 29, BOTTOM + 9, z + 3, MallMaterials.CREAM_TILE); for (int edge : new int[]{z, z + 3}) for (int x = 13; x <= 27; x++) { b.set(x, BOTTOM + 10, edge, class_2246.field_10285); b.rail(x, BOTTOM + 11, edge, true, false); } }

    /**
     * Sixteen steps, three wide, rising one block every two steps, from BOTTOM + 2 to BOTTOM + 9.
     * upward runs toward +z. For example, escalator(b, 11, 24, true) covers z 24..39 and lands at
     * z 40.
     */
    private static void escalator(Build b, int x, int z, boolean upward) {
        for (int s = 0; s < 16; s++) {
            int zz = z + (upward ? s : -s), y = BOTTOM + 2 + s / 2;
            // Clears headroom above each step up to BOTTOM + 13, which cuts through the gallery
            // floor.
            b.fill(x, y, zz, x + 2, BOTTOM + 13, zz, class_2246.field_10124);
            if (y > BOTTOM + 2) b.fill(x, BOTTOM + 2, zz, x + 2, y - 1, zz, class_2246.field_10038);
            // Slab halves alternate with s, so two steps make one full block of rise.
            for (int rise = x; rise <= x + 2; rise++) b.state(rise, y, zz, MallMaterials.ESCALATOR_STEP.method_9564().method_11657(class_2482.field_11501, s % 2 == 0 ? class_2771.field_12681 : class_2771.field_12682));
            // Each side (x - 1 and x + 3) gets a solid skirt under the step height, an edge block
            // at step level and a dark rail above it.
            for (int side : new int[]{x - 1, x + 3}) { if (y > BOTTOM + 2) b.fill(side, BOTTOM + 2, zz, side, y - 1, zz, class_2246.field_10172); b.set(side, y, zz, class_2246.field_10285); b.rail(side, y + 1, zz, false, true); }
        }
        int top = z + (upward ? 16 : -16);
        // The landing sits at BOTTOM + 9, the same level as the gallery's top floor layer.
        b.fill(x, BOTTOM + 9, top, x + 2, BOTTOM + 9, top, MallMaterials.CREAM_TILE);
        b.fill(x, BOTTOM + 10, top, x + 2, BOTTOM + 13, top, class_2246.field_10124);
        // The label is placed one block before the foot of the escalator and turned toward anyone
        // approaching it.
        b.label(x + 1.5, BOTTOM + 5, z + (upward ? -1 : 1), upward ? 180 : 0, "↑  OG", 0x24713D, 1.1F);
    }

    private static void shop(Build b, int side, int z, int y, String name, int type) {
        // outer is the storefront column: 10 or 30 on the ground and 7 or 33 upstairs. The
        // interior runs from inner to end. For side 0 on the ground that is x 1..9; for side 1 it
        // is outer + 1..39.
        int outer = y == BOTTOM + 2 ? (side == 0 ? 10 : 30) : (side == 0 ? 7 : 33), inner = side == 0 ? 1 : outer + 1, end = side == 0 ? outer - 1 : WIDTH - 2;
        b.fill(inner, y - 1, z, end, y - 1, z + 10, class_2246.field_10161);
        b.fill(inner, y, z - 1, end, y + 5, z - 1, MallMaterials.WHITE_PANEL);
        b.fill(inner, y, z + 11, end, y + 5, z + 11, MallMaterials.WHITE_PANEL);
        b.fill(outer, y, z, outer, y + 4, z + 10, class_2246.field_10033);
        // Door opening: 3 wide (z+4..z+6) and 4 high in the storefront.
        b.fill(outer, y, z + 4, outer, y + 3, z + 6, class_2246.field_10124);
        b.fill(outer, y + 4, z, outer, y + 5, z + 10, brandPanel(name));
        b.fill(inner, y + 5, z, end, y + 5, z + 10, MallMaterials.WHITE_PANEL);
        for (int zz = z + 2; zz < z + 10; zz += 5) b.set((inner + end) / 2, y + 5, zz, class_2246.field_37572);
        // The label sits 0.08 outside the storefront and faces outward. Names longer than 12
        // characters are drawn smaller.
        b.label(outer + (side == 0 ? 1.08 : -0.08), y + 4.35, z + 5.5, side == 0 ? -90 : 90, name, brandColor(name), name.length() > 12 ? 1.8F : 2.6F);
        // Shelving along the back wall (x 2 or 38) at z+1, z+5 and z+9, each two deep and three
        // high. The block type alternates with the parity of type.
        for (int zz = z + 1; zz < z + 10; zz += 4) { int wall = side == 0 ? 2 : WIDTH - 3; b.fill(wall, y, zz, wall, y + 2, zz + 1, type % 2 == 0 ? class_2246.field_10504 : class_2246.field_10250); }
        // The showcase stands three blocks inside the storefront, with the class_1531 between its
        // two plinths.
        int showcaseX = side == 0 ? outer - 3 : outer + 3;
        b.set(showcaseX, y, z + 2, class_2246.field_9978); b.set(showcaseX, y + 1, z + 2, cloth(type));
        b.set(showcaseX, y, z + 8, class_2246.field_9978); b.set(showcaseX, y + 1, z + 8, cloth(type + 1));
        b.mannequin(showcaseX + 0.5, y, z + 5.5, side == 0 ? -90 : 90, type);
    }

    /**
     * floorMod keeps negative inputs in range: -1 maps to index 3.
     */
    private static class_2248 cloth(int i) { return new class_2248[]{class_2246.field_10514, class_2246.field_10314, class_2246.field_10146, class_2246.field_10446}[Math.floorMod(i, 4)]; }
    private static class_2248 brandPanel(String name) { return name.equals("MAGENTA") ? class_2246.field_10585 : name.equals("HEMA") ? class_2246.field_10058 : class_2246.field_10458; }
    /**
     * Unknown names fall back to white text.
     */
    private static int brandColor(String name) { return switch (name) { case "ANKER", "INTERSPAR", "H&M" -> 0xF03636; case "LINDT" -> 0xF2D88E; case "DEICHMANN" -> 0x4FEB73; default -> 0xFFFFFF; }; }

    /**
     * MILSANI skips the ground shops, but the same shop zones (x 1..12 and 28..39, z 6..57) are
     * still emptied here first.
     */
    private static void supermarket(Build b) {
        b.fill(1, BOTTOM + 2, 6, 12, BOTTOM + 7, 57, class_2246.field_10124); b.fill(28, BOTTOM + 2, 6, 39, BOTTOM + 7, 57, class_2246.field_10124);
        // Front wall at z 8, with the entrance x 14..26 under a header at BOTTOM + 6..7 and side
        // columns at x 12..13 and 27..28.
        b.fill(1, BOTTOM + 2, 8, 12, BOTTOM + 7, 8, class_2246.field_10058); b.fill(28, BOTTOM + 2, 8, 39, BOTTOM + 7, 8, class_2246.field_10058); b.fill(13, BOTTOM + 6, 8, 27, BOTTOM + 7, 8, class_2246.field_10058); b.fill(12, BOTTOM + 2, 8, 13, BOTTOM + 5, 8, class_2246.field_9978); b.fill(27, BOTTOM + 2, 8, 28, BOTTOM + 5, 8, class_2246.field_9978);
        b.label(20.5, BOTTOM + 6.15, 7.8, 180, "INTERSPAR", 0xFFFFFF, 3.5F);
        for (int x : new int[]{15, 25}) { b.set(x, BOTTOM + 2, 10, class_2246.field_10576); b.set(x, BOTTOM + 3, 10, class_2246.field_10576); }
        for (int z = 11; z <= 16; z++) { b.set(4, BOTTOM + 2, z, class_2246.field_10576); b.set(6, BOTTOM + 2, z, class_2246.field_10576); }
        for (int z = 11; z <= 16; z += 2) b.fill(4, BOTTOM + 3, z, 6, BOTTOM + 3, z, class_2246.field_10576);
        // Shelf rows at z 20, 26, 32, 38, 44. When MallCompat.shelf returns false, a plain
        // three-wide, two-high shelf topped with a cloth block is built in its place.
        for (int x : new int[]{5, 10, 29, 34}) for (int z = 20; z < LENGTH - 18; z += 6) {
            if (!MallCompat.shelf(b.world, b.pos(x, BOTTOM + 2, z), class_2350.field_11043)) {
                b.fill(x, BOTTOM + 2, z, x + 2, BOTTOM + 3, z, class_2246.field_10504);
                b.fill(x, BOTTOM + 4, z, x + 2, BOTTOM + 4, z, cloth(x + z));
            }
        }
        // Checkout counters on z 52..53 on both sides.
        b.fill(2, BOTTOM + 2, LENGTH - 12, 11, BOTTOM + 2, LENGTH - 11, class_2246.field_9978); b.fill(29, BOTTOM + 2, LENGTH - 12, 38, BOTTOM + 2, LENGTH - 11, class_2246.field_9978);
        for (int x : new int[]{5, 9, 31, 35}) {
            // Each checkout is two blocks tall. MallCompat.state gets the fallback state for its
            // half along with the lower and upper properties.
            b.state(x, BOTTOM + 2, LENGTH - 12, MallCompat.state("billamanager:self_checkout", class_2246.field_9978.method_9564(), "facing", "north", "half", "lower"));
            b.state(x, BOTTOM + 3, LENGTH - 12, MallCompat.state("billamanager:self_checkout", class_2246.field_10458.method_9564(), "facing", "north", "half", "upper"));
        }
        b.label(20.5, BOTTOM + 6, LENGTH - 13.5, 180, "INTERSPAR", 0xF02936, 4.4F);
        // The chest is filled only if the placed block reports a class_2595 block entity. Items
        // are looked up by "milsani:<name>", and method_5431 is called once after all slots are
        // set.
        b.set(15, BOTTOM + 2, LENGTH - 9, class_2246.field_10034); if (b.world.method_8321(b.pos(15, BOTTOM + 2, LENGTH - 9)) instanceof class_2595 chest) { for (int i = 0; i < MILSANI_ITEMS.length; i++) chest.method_5447(10 + i, new class_1799(class_7923.field_41178.method_10223(new class_2960("milsani", MILSANI_ITEMS[i])))); chest.method_5431(); }
        b.label(15.5, BOTTOM + 4.3, LENGTH - 9, 180, "MILSANI · ALLE SORTEN", 0x662617, 1.3F);
        // A 3 by 3 base at floor level, with the portal two blocks high at its centre.
        b.fill(25, BOTTOM + 1, LENGTH - 10, 27, BOTTOM + 1, LENGTH - 8, class_2246.field_10205); b.set(26, BOTTOM + 2, LENGTH - 9, QuaroTec.PORTAL); b.set(26, BOTTOM + 3, LENGTH - 9, QuaroTec.PORTAL); b.label(26.5, BOTTOM + 5, LENGTH - 9, 180, "ZUR OBERWELT", 0x225B34, 1.4F);
    }
    /**
     * Relies on sections being sorted (firstKey and lastKey), and the early return guards those
     * calls on an empty map. Every section's end doorways are reopened, so adjoining sections
     * connect. Then only the first section's z 0 doorway and the last section's z 63 doorway are
     * sealed with field_10087.
     */
    public static void updateEndWalls(class_3218 world, RoomState.Session session) {
        if (session.sections.isEmpty()) return;
        for (int index : session.sections.keySet()) for (int z : new int[]{0, LENGTH - 1}) for (class_2338 pos : class_2338.method_10097(at(session, index, 14, BOTTOM + 2, z), at(session, index, 26, BOTTOM + 7, z))) world.method_8652(pos, class_2246.field_10124.method_9564(), 2);
        for (class_2338 pos : class_2338.method_10097(at(session, session.sections.firstKey(), 14, BOTTOM + 2, 0), at(session, session.sections.firstKey(), 26, BOTTOM + 7, 0))) world.method_8652(pos, class_2246.field_10087.method_9564(), 2);
        for (class_2338 pos : class_2338.method_10097(at(session, session.sections.lastKey(), 14, BOTTOM + 2, LENGTH - 1), at(session, session.sections.lastKey(), 26, BOTTOM + 7, LENGTH - 1))) world.method_8652(pos, class_2246.field_10087.method_9564(), 2);
    }

    /**
     * Binds world, session, owner and section so that the helpers take section-relative x and z
     * with absolute y. All block writes go through world.method_8652 with flag 2.
     */
    private static final class Build {
        final class_3218 world; final RoomState.Session session; final UUID owner; final int index;
        Build(class_3218 w, RoomState.Session s, UUID o, int i) { world = w; session = s; owner = o; index = i; }
        class_2338 pos(int x, int y, int z) { return at(session, index, x, y, z); }
        void state(int x, int y, int z, class_2680 state) { world.method_8652(pos(x, y, z), state, 2); }
        void set(int x, int y, int z, class_2248 block) { state(x, y, z, block.method_9564()); }
        /**
         * Fills the inclusive box between the two corners.
         */
        void fill(int x, int y, int z, int ex, int ey, int ez, class_2248 block) { for (class_2338 pos : class_2338.method_10097(pos(x, y, z), pos(ex, ey, ez))) world.method_8652(pos, block.method_9564(), 2); }
        /**
         * Four tags mark mall, owner, run and section. The entity is tracked for clear only when
         * method_8649 returns true.
         */
        void add(class_1297 entity) { entity.method_5780("quarotec_mall"); entity.method_5780("mall_owner:" + owner); entity.method_5780("mall_run:" + session.run); entity.method_5780("mall_section:" + index); if (world.method_8649(entity)) freshDecorations.computeIfAbsent(session.run + ":" + index, ignored -> new ArrayList<>()).add(entity); }
        void label(double x, double y, double z, float yaw, String text, int color, float scale) {
            // If method_5883 returns null, the label is skipped silently.
            class_8113.class_8123 display = class_1299.field_42457.method_5883(world); if (display == null) return;
            class_2338 o = RoomBuilder.origin(session, index); display.method_5808(o.method_10263() + x, y, o.method_10260() + z, yaw, 0);
            // The entity is configured by writing its saved NBT, overwriting keys, and reading it
            // back with method_5651 before spawning. The text is stored as bold, coloured JSON
            // under "text".
            class_2487 nbt = display.method_5647(new class_2487()); nbt.method_10582("text", class_2561.class_2562.method_10867(class_2561.method_43470(text).method_27694(style -> style.method_36139(color).method_10982(true))));
            nbt.method_10582("billboard", "fixed"); nbt.method_10569("background", 0); nbt.method_10569("line_width", 400); nbt.method_10548("view_range", 2); class_2487 transformation = new class_2487();
            // Uniform scale, zero translation and identity quaternions (0, 0, 0, 1) for both
            // rotations.
            transformation.method_10566("scale", floats(scale, scale, scale)); transformation.method_10566("translation", floats(0,0,0)); transformation.method_10566("left_rotation", floats(0,0,0,1)); transformation.method_10566("right_rotation", floats(0,0,0,1)); nbt.method_10566("transformation", transformation);
            class_2487 brightness = new class_2487(); brightness.method_10569("block", 15); brightness.method_10569("sky", 15); nbt.method_10566("brightness", brightness); display.method_5651(nbt); add(display);
        }
        /**
         * horizontal picks axis field_11048, otherwise field_11051. dark picks BLACK_HANDRAIL,
         * which only the escalators use.
         */
        void rail(int x, int y, int z, boolean horizontal, boolean dark) { state(x, y, z, (dark ? MallMaterials.BLACK_HANDRAIL : MallMaterials.HANDRAIL).method_9564().method_11657(class_2465.field_11459, horizontal ? class_2350.class_2351.field_11048 : class_2350.class_2351.field_11051)); }
        /**
         * The disc keeps offsets with xx² + zz² ≤ 10, so (3, 1) is included and (3, 2) is not.
         * Later writes win: the planter, then the 3 by 3 ring, overwrite the disc centre.
         */
        void treeSeat(int x, int y, int z) { for (int xx = -3; xx <= 3; xx++) for (int zz = -3; zz <= 3; zz++) if (xx*xx + zz*zz <= 10) state(x+xx,y,z+zz,class_2246.field_10119.method_9564()); planter(x, y, z, true); fill(x-1,y,z-1,x+1,y,z+1,class_2246.field_10250); }
        /**
         * The floor disc (xx² + zz² < 12) goes one block down at y - 1. Seats line x - 2 facing
         * field_11039 and one faces back from x + 2.
         */
        void lounge(int x, int y, int z) { for (int xx = -3; xx <= 3; xx++) for (int zz = -3; zz <= 3; zz++) if (xx*xx + zz*zz < 12) set(x+xx,y-1,z+zz,class_2246.field_10123); for (int zz = -2; zz <= 2; zz++) { state(x-2,y,z+zz,class_2246.field_22099.method_9564().method_11657(class_2510.field_11571,class_2350.field_11039)); if (Math.abs(zz) == 2) set(x-1,y,z+zz,class_2246.field_10619); } state(x+2,y,z, class_2246.field_22098.method_9564().method_11657(class_2510.field_11571,class_2350.field_11034)); standingLamp(x+1,y,z-2); }
        /**
         * Heights 76, 75, 67 and 63 are absolute. The shell is hollowed to a 2 by 2 shaft, and the
         * platform at 67 meets the gallery level.
         */
        void glassLift(int x, int y, int z) { fill(x, y, z, x+3, 76, z+3, class_2246.field_10033); fill(x+1, y+1, z+1, x+2, 75, z+2, class_2246.field_10124); for (int xx : new int[]{x,x+3}) fill(xx,y,z,xx,76,z,class_2246.field_10085); fill(x+1,67,z+1,x+2,67,z+2,class_2246.field_9978); label(x+1.5,63.0,z-0.1,180,"LIFT",0xFFFFFF,1.2F); }
        /**
         * Seven hangers on a grid: x offsets -3, 0, +3 and z offsets -4, 0, +4 (i = 6 starts a
         * third row at z + 4). Each hangs one block lower per column, by i % 3. For example, i = 4
         * gives (x, y - 1, z). Each hangs from BOTTOM + 22.
         */
        void drops(int x, int y, int z) { for (int i = 0; i < 7; i++) { int xx = x + (i % 3 - 1) * 3, zz = z + (i / 3 - 1) * 4, yy = y - (i % 3); fill(xx,yy+1,zz,xx,BOTTOM+22,zz,class_2246.field_23985); set(xx,yy,zz,class_2246.field_10085); state(xx,yy-1,zz,class_2246.field_10601.method_9564().method_11657(class_2482.field_11501,class_2771.field_12679)); } }
        /**
         * The chest item is dyed from a four-colour table indexed by floorMod(style, 4), so
         * neighbouring shop types differ.
         */
        void mannequin(double x, int y, double z, float yaw, int style) { class_2338 o=RoomBuilder.origin(session,index); class_1531 doll=new class_1531(world,o.method_10263()+x,y,o.method_10260()+z); doll.method_36456(yaw);doll.method_5684(true);doll.method_5875(true); class_1799 chest=new class_1799(class_1802.field_8577); ((class_1768)class_1802.field_8577).method_7799(chest,new int[]{0x384966,0x9A3434,0x242424,0xCBB799}[Math.floorMod(style,4)]); doll.method_5673(class_1304.field_6174,chest); doll.method_5673(class_1304.field_6172,new class_1799(class_1802.field_8570)); doll.method_5673(class_1304.field_6169,new class_1799(class_2246.field_10107)); add(doll); }
        /**
         * Tree: a four-high trunk, leaves on a 5 by 5 square without its corners (|dx| + |dz| < 4)
         * at the trunk top and one crown block above. Without a tree, a 2 by 2 foliage cap sits on
         * the base.
         */
        void planter(int x,int y,int z,boolean tree){fill(x,y,z,x+1,y,z+1,class_2246.field_10038);if(tree){fill(x,y+1,z,x,y+4,z,class_2246.field_10431);for(int xx=x-2;xx<=x+2;xx++)for(int zz=z-2;zz<=z+2;zz++)if(Math.abs(xx-x)+Math.abs(zz-z)<4)state(xx,y+4,zz,class_2246.field_10503.method_9564().method_11657(class_2397.field_11200,true));state(x,y+5,z,class_2246.field_10503.method_9564().method_11657(class_2397.field_11200,true));}else for(int xx=x;xx<=x+1;xx++)for(int zz=z;zz<=z+1;zz++)state(xx,y+1,zz,class_2246.field_28673.method_9564().method_11657(class_2397.field_11200,true));}
        /**
         * Runs length blocks toward +z, with a seat facing field_11039 beside each block.
         */
        void bench(int x,int y,int z,int length){for(int zz=z;zz<z+length;zz++){set(x,y,zz,class_2246.field_10374);state(x+1,y,zz,class_2246.field_22099.method_9564().method_11657(class_2510.field_11571,class_2350.field_11039));}}
        void table(int x,int y,int z){set(x,y,z,class_2246.field_10620);set(x,y+1,z,class_2246.field_10332);}void standingLamp(int x,int y,int z){fill(x,y,z,x,y+3,z,class_2246.field_10455);ringLight(x,y+4,z,1);}
        /**
         * Lights positions whose distance from the centre lies between radius - 1 and radius +
         * 0.3. Radius 1 gives a 3 by 3 area without corners (1.41 > 1.3); radius 4 gives a ring
         * from 3 to 4.3.
         */
        void ringLight(int x,int y,int z,int radius){for(int xx=-radius;xx<=radius;xx++)for(int zz=-radius;zz<=radius;zz++){double d=Math.sqrt(xx*xx+zz*zz);if(d<=radius+0.3&&d>=radius-1)set(x+xx,y,z+zz,class_2246.field_37572);}}
        /**
         * The counter is 4 by 6, with the label on its z edge facing back toward -z.
         */
        void kiosk(int x,int y,int z,String title,int color){fill(x,y,z,x+3,y,z+5,class_2246.field_10250);fill(x,y+1,z,x+3,y+1,z+5,class_2246.field_10601);set(x+1,y+2,z+1,class_2246.field_10183);set(x+2,y+2,z+4,class_2246.field_10495);set(x,y+2,z+2,class_2246.field_10458);label(x+1.5,y+3,z,180,title,color,1.4F);}
    }
    /**
     * Builds the list tags for the transformation entries: three values for vectors, four for
     * rotations.
     */
    private static class_2499 floats(float... values) { class_2499 list = new class_2499(); for (float value : values) list.add(class_2494.method_23244(value)); return list; }
}
