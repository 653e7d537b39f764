/*
 * Runs the jobs the way the program joins them: console lines go to the stand-in loader's console,
 * which applies the mixins and starts the mod's entrypoints, and the printed answers are checked.
 */
package de.quarotec;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.io.StringReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.fabricmc.loader.stub.Launcher;
import net.minecraft.class_2246;
import net.minecraft.class_2350;
import net.minecraft.class_2465;
import net.minecraft.class_2487;
import net.minecraft.class_2680;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Each test gets a fresh folder, and every run inside one test reads and writes the world saved
 * there, so later runs in a test see what earlier runs saved.
 */
class JobsTest {
    /**
     * Using the portal item on block 0 63 0 places the portal at 0 64 0, which is the block the
     * touch then hits to enter the realm.
     */
    private static final String ENTER = "join steve\ngive steve quarotec:portal\nuse steve 0 63 0\ntouch steve 0 64 0\n";
    /**
     * The arrival point is 4096 + 20.5 on x and 4096 + 4.5 on z. The same 4.5 offset into a
     * 64-block section appears again for the spawn of a later section.
     */
    private static final String IN_MALL = "steve in quarotec:realm at 4116.50 60.00 4100.50 mode adventure";

    /**
     * The folder's path is passed as the console's first argument, ahead of any extra arguments a
     * test adds.
     */
    @TempDir Path folder;

    /**
     * The method joins the lines into one console session, returns everything printed, and fails
     * the test if any output line contains "error:".
     */
    private String run(String lines, String... args) throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // The folder goes first and extra arguments such as "--seed", "3" follow, so all has one
        // more slot than args.
        String[] all = new String[args.length + 1];
        all[0] = folder.toString();
        System.arraycopy(args, 0, all, 1, args.length);
        // The Console is looked up by name through Launcher.loader(), so it and the mod's classes
        // come from the loader that applies the mixins. A direct reference would load them
        // unchanged through this class's own loader.
        Class.forName("net.fabricmc.loader.stub.host.Console", true, Launcher.loader())
            .getMethod("run", BufferedReader.class, PrintStream.class, String[].class)
            .invoke(null, new BufferedReader(new StringReader(lines)), new PrintStream(bytes, true, StandardCharsets.UTF_8), all);
        // The output is decoded with the same UTF-8 the PrintStream encoded with, so the German
        // text with umlauts compares correctly.
        String out = bytes.toString(StandardCharsets.UTF_8);
        assertFalse(out.contains("error:"), out);
        return out;
    }

    private static int count(String out, String text) {
        // Pattern.quote makes braces, quotes and dots in the text literal. The limit -1 keeps
        // trailing empty pieces: splitting "a,b," on "," gives three pieces and a count of 2,
        // where the default split would drop the last piece and give 1.
        return out.split(Pattern.quote(text), -1).length - 1;
    }

    @Test
    void loadRegistersContentAndTabs() throws Exception {
        String out = run("ids\ntab functional_blocks\ntab spawn_eggs\nattributes quarotec:milsani_merchant\n");
        // The id must be followed by a comma or a closing bracket, so "portal" cannot match as the
        // prefix of a longer id.
        for (String id : new String[] { "cream_tile", "grey_tile", "white_panel", "handrail", "black_handrail", "escalator_step", "portal" }) assertTrue(Pattern.compile("quarotec:" + id + "[,\\]]").matcher(out).find(), id);
        assertTrue(out.contains("[quarotec:milsani_merchant]"), out);
        assertTrue(out.contains("functional_blocks: [quarotec:portal]"), out);
        assertTrue(out.contains("spawn_eggs: [quarotec:milsani_merchant_spawn_egg]"), out);
        // Both attribute values come from the merchant's defaults printed by the attributes line.
        assertTrue(out.contains("generic.max_health=70.0") && out.contains("generic.knockback_resistance=0.65"), out);
    }

    @Test
    void portalAppearanceIsStoredSavedAndSent() throws Exception {
        // The first block line runs before stop and the second after start, so the appearance must
        // still be in the nbt after the world is saved and loaded again.
        String out = run("join steve\ngive steve quarotec:portal 2\nuse steve 0 63 0\nuse steve 0 64 0 east\ngive steve minecraft:field_10038\nuse steve 0 64 0\nblock 0 64 0\ndraw 0 64 0\nstop\nstart\nblock 0 64 0\n");
        // The portal item on a portal passes, so the item places a second portal beside it.
        assertTrue(out.contains("block use: field_5811\nitem use: field_21466"), out);
        // Two nbt matches need the appearance in both block queries, the one before stop and the
        // one after start.
        assertEquals(2, count(out, "nbt {Appearance: {Name: \"minecraft:field_10038\"}}"), out);
        assertTrue(out.contains("packet {Appearance: {Name: \"minecraft:field_10038\"}}"), out);
        // The drawn state is the appearance rather than the portal, as the renderer in
        // QuaroTecClient picks getAppearance() whenever it is not null.
        assertTrue(out.contains("block minecraft:field_10038"), out);
        // A portal with no appearance draws its own state.
        assertTrue(run("block 1 64 0\ndraw 1 64 0\n").contains("quarotec:portal\nnbt {}\npacket {}\nblock quarotec:portal\n"));
    }

    @Test
    void touchingThePortalEntersTheRealmOnce() throws Exception {
        // A portal is placed in the realm at 4110 60 4100 and touched right after arrival, while
        // the arrival cooldown is still running.
        String out = run(ENTER + "entities quarotec:realm\ngive steve quarotec:portal\nuse steve 4110 60 4100\ntouch steve 4110 61 4100\n");
        assertTrue(out.contains(IN_MALL), out);
        assertTrue(out.contains("action bar: Donauzentrum · "), out);
        assertEquals(3, count(out, "\"Milsani-Händler\""), out);
        // The cooldown still runs after arriving, so touching a portal again does not send back.
        assertTrue(out.substring(out.lastIndexOf("steve in")).startsWith(IN_MALL), out);
    }

    @Test
    void riderIsNotSent() throws Exception {
        // The spawn egg puts a merchant at 3 63 0 for steve to ride. The touch while riding must
        // leave him in the overworld.
        String out = run("join steve\ngive steve quarotec:portal\nuse steve 0 63 0\ngive steve quarotec:milsani_merchant_spawn_egg\nuse steve 3 63 0\nride steve\ntouch steve 0 64 0\n");
        assertTrue(out.contains("steve in minecraft:overworld"), out);
        assertFalse(out.contains("quarotec:realm at"), out);
    }

    @Test
    void walkingToTheLastSectionGeneratesTheNext() throws Exception {
        // Walking to z 4170 and then z 4230 moves steve into the next two sections. The tp to x
        // 4200 then leaves the realm's bounds.
        String out = run(ENTER + "tp steve 4116 60 4170\ntick 1\ntp steve 4116 60 4230\ntick 1\nchunks quarotec:realm\ntp steve 4200 60 4230\ntick 1\nplayer steve\n");
        // Chunk z 262, 266 and 270 start at blocks 4192, 4256 and 4320, which are 64 apart like
        // the sections. Chunk x 257 covers blocks 4112 to 4127, around the x of 4116 where steve
        // walks.
        assertTrue(out.contains("tickets [portal 257,262 4, portal 257,266 4, portal 257,270 4]"), out);
        // Out of bounds puts the player back at the current section's spawn.
        assertTrue(out.contains("steve in quarotec:realm at 4116.50 60.00 4228.50"), out);
    }

    @Test
    void leavingByPortalReturnsToTheStoredPointOrTheSpawn() throws Exception {
        // Steve enters by portal from 7.5 64 3.5, while alex reaches the realm by tp and so has no
        // stored point. The 300 ticks let steve's arrival cooldown run out before his second
        // touch.
        String out = run("join steve\ngive steve quarotec:portal\nuse steve 0 63 0\ntp steve 7.5 64 3.5\ntouch steve 0 64 0\njoin alex\ntp alex 4116 60 4100 quarotec:realm\ntick 300\n"
            + "give steve quarotec:portal\nuse steve 4110 60 4100\ntouch alex 4110 61 4100\ntouch steve 4110 61 4100\n");
        // Without a stored point, alex lands at the overworld spawn.
        assertTrue(out.contains("alex in minecraft:overworld at 0.50 64.00 0.50"), out);
        // Steve returns to the spot he left from, back in survival, with a fresh cooldown of 300.
        assertTrue(out.contains("steve in minecraft:overworld at 7.50 64.00 3.50 mode survival health 20.0 cooldown 300"), out);
    }

    @Test
    void leavingAnyOtherWayEndsTheSession() throws Exception {
        // A plain tp to the overworld, with no portal, still restores survival mode.
        String out = run(ENTER + "tp steve 0.5 64 5.5 overworld\ntick 1\nplayer steve\n");
        assertTrue(out.contains("steve in minecraft:overworld at 0.50 64.00 5.50 mode survival"), out);
    }

    @Test
    void respawnReturnsToTheMall() throws Exception {
        String out = run(ENTER + "kill steve\nrespawn steve\n");
        // After respawning, steve is back at the mall with full health and no cooldown.
        assertTrue(out.contains(IN_MALL + " health 20.0 cooldown 0"), out);
    }

    @Test
    void mallSurvivesRestart() throws Exception {
        String before = run(ENTER + "entities quarotec:realm\n");
        // The second run in the same folder only joins and ticks, so the mall and its entities
        // must come from the saved rooms file.
        String after = run("join steve\ntick 2\nentities quarotec:realm\n");
        assertTrue(after.contains(IN_MALL), after);
        assertEquals(entities(before), entities(after), after);
        assertTrue(Files.exists(folder.resolve("minecraft_overworld/data/quarotec_rooms.dat")));
    }

    @Test
    void entitiesOfAnotherRunAreRemovedTheTickAfterLoading() throws Exception {
        run(ENTER);
        Path file = folder.resolve("minecraft_overworld/data/quarotec_rooms.dat");
        class_2487 rooms = class_2487.load(file);
        // Giving the first saved session a random Run id makes the save look as if it came from a
        // different run.
        rooms.method_10562("data").method_10554("Sessions", 10).method_10602(0).method_25927("Run", UUID.randomUUID());
        rooms.save(file);
        String out = run("join steve\nentities quarotec:realm\ntick 1\nentities quarotec:realm\n");
        assertTrue(out.contains("Milsani-Händler"), out);
        // Right after loading, the merchant is still listed. One tick later, only one entity
        // remains in the realm.
        assertTrue(out.contains("\n1 entities\n"), out);
    }

    @Test
    void sessionSchemaAndSectionBounds() {
        RoomState.Session session = new RoomState.Session(0);
        session.active = true;
        session.sections.put(1, RoomKind.MILSANI);
        class_2487 nbt = session.write();
        // A session just written with the current schema does not need the legacy step.
        assertFalse(RoomState.Session.read(nbt).legacyPending);
        // Forcing Schema to 1 makes the read treat the data as older: legacyPending is set, but
        // the stored sections still load.
        nbt.method_10569("Schema", 1);
        RoomState.Session old = RoomState.Session.read(nbt);
        assertTrue(old.legacyPending);
        assertEquals(RoomKind.MILSANI, old.sections.get(1));
        // Only section 1 was added, so z 4160 (4096 + 64, the start of section 1) is inside, while
        // z 4159.9, still in section 0, is not.
        assertTrue(session.contains(4100, 60, 4096 + 64));
        assertFalse(session.contains(4100, 60, 4096 + 63.9));
        // x 4096.5 falls outside the x range even though z 4170 lies in section 1.
        assertFalse(session.contains(4096.5, 60, 4170));
    }

    private static String entities(String out) {
        // Only the first "N entities" line counts, so callers use this on output that holds a
        // single listing.
        Matcher m = Pattern.compile("(\\d+) entities").matcher(out);
        assertTrue(m.find(), out);
        return m.group(1);
    }

    @Test
    void hangingMobsNeverBurnOrDespawn() throws Exception {
        // Peaceful difficulty and an ignite on the whole realm are the usual ways mobs would
        // despawn or burn. Six hanging tags must still be present after a tick.
        String out = run(ENTER + "ignite quarotec:realm\ndifficulty peaceful\ntick 1\nentities quarotec:realm\n");
        assertEquals(6, count(out, "quarotec_hanging"), out);
        assertFalse(Pattern.compile("(zombie|skeleton).*burning").matcher(out).find(), out);
    }

    @Test
    void emptyTradeIsSometimesAcceptedSilently() throws Exception {
        // Seed 3 fixes the random outcome of offering the empty pack for trade 6.
        String out = run(ENTER + "interact steve\ngive steve milsani:empty_milsani\ntrade steve 6\n", "--seed", "3");
        assertTrue(out.contains("chat: Diesmal nimmt der Händler die leere Packung schweigend an."), out);
        assertTrue(out.contains("(1/64)"), out);
    }

    @Test
    void emptyTradeCanEnrageTheMerchant() throws Exception {
        // The 45 ticks after the trade let the transformation run before the merchant is inspected
        // again.
        String out = run(ENTER + "tick 1\ninteract steve\ngive steve milsani:empty_milsani\ntrade steve 6\ntick 45\ninteract steve\nentities quarotec:realm\n", "--seed", "3");
        assertTrue(out.contains("Etwas in ihm reißt auseinander."), out);
        assertTrue(Pattern.compile("\"Der Entbundene\" at [^:]*: field_5814").matcher(out).find(), out);
        assertTrue(out.contains("[Furious=1b, Transformation=40, Victim="), out);
    }

    @Test
    void merchantModelMorphsWithTheTransformation() throws Exception {
        String out = run(ENTER + "tick 1\npose steve\ninteract steve\ngive steve milsani:empty_milsani\ntrade steve 6\ntick 20\npose steve\ntick 25\npose steve\n", "--seed", "3");
        // Three pose dumps split into four pieces, since piece 0 is the text before the first
        // texture line. Pieces 1 to 3 are the poses before the trade, 20 ticks after it and 45
        // ticks after it.
        String[] poses = out.split("texture quarotec:textures/entity/milsani_merchant.png");
        assertEquals(4, poses.length, out);
        assertTrue(poses[1].contains("cord0 pivot=0.000,1.000,0.000 rotation=0.000,0.000,-3.142 visible=false"), out);
        assertTrue(poses[3].contains("root pivot=0.000,-8.000,0.000") && poses[3].contains("cord0 pivot=0.000,1.000,0.000 rotation=0.462,0.000,2.788 visible=true"), out);
        // The root sinks from -4 after 20 ticks to -8 after 45 ticks.
        assertTrue(poses[2].contains("root pivot=0.000,-4.000,0.000"), out);
    }

    @Test
    void realmFogAndSkyUnlessBlind() throws Exception {
        // The three fog lines come from the realm, the realm while blind, and the overworld.
        String out = run(ENTER + "fog steve\neffect steve blindness 100\nfog steve\ntp steve 0 64 0 overworld\nfog steve\n");
        String[] fog = out.lines().filter(l -> l.startsWith("fog ")).toArray(String[]::new);
        assertTrue(fog[0].contains("color=0.340,0.190,0.130 sky=0.850,0.190,0.045"), out);
        assertFalse(fog[1].contains("color=0.340,0.190,0.130"), out);
        assertFalse(fog[2].contains("sky=0.850,0.190,0.045"), out);
    }

    @Test
    void supermarketHoldsTheMilsaniStock() throws Exception {
        // Seed 2 fixes the layout, so these three positions hold a shelf, a checkout part and the
        // stocked items.
        String out = run(ENTER + "block 4111 60 4279 quarotec:realm\nblock 4101 60 4244 quarotec:realm\nblock 4101 61 4276 quarotec:realm\n", "--seed", "2");
        for (String item : new String[] { "schokodrink", "empty_milsani", "golden_milsani", "emerald_milsani", "ruby_milsani", "diamond_milsani", "sapphire_milsani" }) assertTrue(out.contains("\"milsani:" + item + "\""), item);
        assertTrue(out.contains("billamanager:supermarket_shelf[facing=north,part=lower_left]\nnbt {slotTop: \"minecraft:bread\", slotMid: \"milsani:schokodrink\", slotBot: \"minecraft:apple\"}"), out);
        assertTrue(out.contains("billamanager:self_checkout[facing=north,half=upper]"), out);
    }

    @Test
    void labelsStandInFrontOfTheirBlocks() throws Exception {
        Matcher m = Pattern.compile("text_display at (\\S+) (\\S+) (\\S+) ").matcher(run(ENTER + "entities quarotec:realm\n", "--seed", "2"));
        StringBuilder blocks = new StringBuilder();
        // The front of each section (z 2 to 12) holds the near sign, the first shops and the market
        // header, clear of escalators and lights.
        while (m.find()) {
            double x = Double.parseDouble(m.group(1)), y = Double.parseDouble(m.group(2)), z = Double.parseDouble(m.group(3));
            // A label is kept when its offset into its 64-block section is from 2 up to, but not
            // including, 12. For example, z 4103.5 gives offset 7.5, kept as block z 4103.
            // Coordinates are floored to the block the label stands in.
            if ((z - 4096) % 64 >= 2 && (z - 4096) % 64 < 12) blocks.append(String.format("block %d %d %d quarotec:realm%n", (int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z)));
        }
        // A second run queries every kept block from the saved realm, and each must answer air,
        // one air line per block line.
        String out = run(blocks.toString());
        assertEquals(count(blocks.toString(), "block "), count(out, "minecraft:air\n"), blocks + out);
    }

    @Test
    void companionFallbacksAndHandrailOutline() {
        class_2680 fallback = class_2246.field_9978.method_9564();
        // With no such block available here, state gives back the fallback state unchanged.
        assertEquals(fallback, MallCompat.state("billamanager:self_checkout", fallback, "facing", "north"));
        // shelf answers false when given null arguments.
        assertFalse(MallCompat.shelf(null, null, class_2350.field_11043));
        MallHandrailBlock rail = new MallHandrailBlock();
        // The two axis values give the same 16 by 4 by 3 rail box turned a quarter turn. The
        // outline method is called with null for its remaining arguments.
        assertEquals("0.0,0.0,6.0 to 16.0,3.0,10.0", rail.method_9530(rail.method_9564().method_11657(class_2465.field_11459, class_2350.class_2351.field_11048), null, null, null).toString());
        assertEquals("6.0,0.0,0.0 to 10.0,3.0,16.0", rail.method_9530(rail.method_9564().method_11657(class_2465.field_11459, class_2350.class_2351.field_11051), null, null, null).toString());
    }

    @Test
    void explosionsSpareTheMall() throws Exception {
        String out = run("join steve\ngive steve minecraft:field_10038\nuse steve 0 62 0\nexplode 0 63 0 4\ngive steve quarotec:portal\nuse steve 0 63 0\ntouch steve 0 64 0\nexplode 4116 61 4110 4 quarotec:realm\n");
        // The overworld explosion breaks one block.
        assertTrue(out.contains("exploded, 1 blocks broken"), out);
        // The explosion inside the mall breaks none.
        assertTrue(out.contains("exploded, 0 blocks broken"), out);
    }
}
