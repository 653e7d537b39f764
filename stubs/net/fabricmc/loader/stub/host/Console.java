/*
 * Stand-in of the host (Fabric loader and the game's server): starts the mod as the loader does (companions,
 * main then client entrypoints, one world per dimension file) and reads one command a line.
 */
package net.fabricmc.loader.stub.host;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.io.Reader;
import java.lang.reflect.Field;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Stream;
import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.itemgroup.v1.FabricItemGroupEntries;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.minecraft.*;
import net.minecraft.server.MinecraftServer;

public final class Console {
    private static boolean initialized;
    private final PrintStream out;
    private final Path folder;
    private MinecraftServer server;

    private Console(PrintStream out, Path folder) {
        this.out = out;
        this.folder = folder;
    }

    public static void main(String[] args) throws Exception {
        run(new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8)), System.out, args);
    }

    /** Arguments: the world folder (default "world"), --no-companions, --seed N. */
    public static void run(BufferedReader in, PrintStream out, String... args) throws Exception {
        String folder = "world";
        boolean companions = true;
        for (int i = 0; i < args.length; i++) {
            if (args[i].equals("--no-companions")) companions = false;
            else if (args[i].equals("--seed")) class_5819.seed(Long.parseLong(args[++i]));
            else folder = args[i];
        }
        initialize(companions);
        Console console = new Console(out, Path.of(folder));
        console.start();
        for (String line = in.readLine(); line != null; line = in.readLine()) {
            if (line.isBlank() || line.startsWith("#")) continue;
            try {
                console.command(line.trim().split("\\s+"));
            } catch (RuntimeException e) {
                out.println("error: " + e);
            }
        }
        if (console.server != null) console.stop();
    }

    /** Loads the game and the mods once per process, as the loader does at launch. */
    private static synchronized void initialize(boolean companions) throws Exception {
        if (initialized) return;
        initialized = true;
        ClassLoader loader = Console.class.getClassLoader();
        Class.forName(class_1802.class.getName(), true, loader);
        Class.forName(class_1299.class.getName(), true, loader);
        if (companions) Companions.register();
        JsonObject entrypoints = mod().getAsJsonObject("entrypoints");
        // Only plain class-name strings are read from each entrypoint list, whereas Fabric also
        // accepts entry objects with an adapter and a value, which would fail here.
        for (JsonElement main : entrypoints.getAsJsonArray("main")) ((ModInitializer) Class.forName(main.getAsString(), true, loader).getDeclaredConstructor().newInstance()).onInitialize();
        for (JsonElement client : entrypoints.getAsJsonArray("client")) ((ClientModInitializer) Class.forName(client.getAsString(), true, loader).getDeclaredConstructor().newInstance()).onInitializeClient();
    }

    private static JsonObject mod() throws IOException {
        // Only the first fabric.mod.json on the class path is read, whereas the Fabric loader
        // reads the metadata of every mod it loads.
        try (Reader reader = new InputStreamReader(Console.class.getClassLoader().getResourceAsStream("fabric.mod.json"), StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(reader).getAsJsonObject();
        }
    }

    /** The overworld, and a world for each data/<namespace>/dimension/<name>.json with its dimension type's height. */
    private void start() throws IOException, URISyntaxException {
        server = new MinecraftServer(folder);
        server.addWorld(class_1937.field_25179, -64, 384);
        // Only data folders on the file system are scanned and data inside jars is skipped,
        // whereas the game takes dimensions from any data pack.
        for (URL url : java.util.Collections.list(Console.class.getClassLoader().getResources("data"))) {
            if (!url.getProtocol().equals("file")) continue;
            Path data = Path.of(url.toURI());
            try (Stream<Path> files = Files.walk(data, 3)) {
                // Walking three levels and requiring the parent folder to be named dimension skips
                // nested files such as data/ns/dimension/sub/x.json, which the game loads as
                // ns:sub/x.
                for (Path file : files.filter(f -> f.getParent().getFileName().toString().equals("dimension") && f.toString().endsWith(".json")).sorted().toList()) {
                    class_2960 typeId = new class_2960(json(file).get("type").getAsString());
                    // The dimension type is looked up only as a json file in the same data folder,
                    // so a type the game has built in, such as minecraft:overworld, is not found
                    // here.
                    JsonObject type = json(data.resolve(typeId.namespace()).resolve("dimension_type").resolve(typeId.toString().substring(typeId.namespace().length() + 1) + ".json"));
                    String name = file.getFileName().toString();
                    class_2960 id = new class_2960(data.relativize(file).getName(0).toString(), name.substring(0, name.length() - 5));
                    server.addWorld(class_5321.method_29179(class_7924.field_41223, id), type.get("min_y").getAsInt(), type.get("height").getAsInt());
                }
            }
        }
        server.loadEntities();
        out.println("started " + folder + " with " + server.worlds().stream().map(w -> w.method_27983().toString()).toList());
    }

    private static JsonObject json(Path file) throws IOException {
        try (Reader reader = Files.newBufferedReader(file)) {
            return JsonParser.parseReader(reader).getAsJsonObject();
        }
    }

    private void stop() throws IOException {
        server.stop();
        server = null;
        out.println("stopped and saved");
    }

    private class_3222 player(String name) {
        for (class_3222 p : server.method_3760().method_14571()) if (p.name.equals(name)) return p;
        throw new IllegalArgumentException("no player " + name);
    }

    private class_3218 world(String[] a, int index) {
        class_3218 world = a.length > index ? server.method_3847(class_5321.method_29179(class_7924.field_41223, new class_2960(a[index]))) : server.method_30002();
        if (world == null) throw new IllegalArgumentException("no world " + a[index]);
        return world;
    }

    private static class_2338 pos(String[] a, int index) {
        return new class_2338(Integer.parseInt(a[index]), Integer.parseInt(a[index + 1]), Integer.parseInt(a[index + 2]));
    }

    private static class_2248 block(String id) {
        class_2248 block = class_7923.field_41175.method_10223(new class_2960(id));
        if (block == class_2246.field_10124 && !id.endsWith("air")) throw new IllegalArgumentException("no block " + id);
        return block;
    }

    private void command(String[] a) throws Exception {
        if (server == null && !a[0].equals("start")) {
            out.println("stopped: type start");
            return;
        }
        switch (a[0]) {
            case "start" -> { if (server == null) start(); }
            case "stop" -> stop();
            case "join" -> out.println(describe(server.method_3760().join(a[1])));
            case "give" -> {
                class_1792 item = class_7923.field_41178.method_10223(new class_2960(a[2]));
                if (item == class_1802.field_8162) throw new IllegalArgumentException("no item " + a[2]);
                player(a[1]).inventory.add(0, new class_1799(item, a.length > 3 ? Integer.parseInt(a[3]) : 1));
                out.println(a[1] + " holds " + player(a[1]).method_5998(class_1268.field_5808));
            }
            case "use" -> {
                class_3222 p = player(a[1]);
                class_2338 pos = pos(a, 2);
                class_2350 side = class_2350.byName(a.length > 5 ? a[5] : "up");
                class_2680 state = p.method_37908().method_8320(pos);
                class_1269 result = state.method_26204().method_9534(state, p.method_37908(), pos, p, class_1268.field_5808, new class_3965(pos, side));
                out.println("block use: " + result);
                if (result == class_1269.field_5811) out.println("item use: " + p.method_5998(class_1268.field_5808).method_7909().useOnBlock(p, p.method_5998(class_1268.field_5808), pos, side));
            }
            case "touch" -> {
                class_3222 p = player(a[1]);
                class_2338 pos = pos(a, 2);
                class_2680 state = p.method_37908().method_8320(pos);
                state.method_26204().method_9548(state, p.method_37908(), pos, p);
                out.println(describe(p));
            }
            case "tp" -> {
                class_3222 p = player(a[1]);
                p.method_14251(a.length > 5 ? world(a, 5) : p.method_51469(), Double.parseDouble(a[2]), Double.parseDouble(a[3]), Double.parseDouble(a[4]), p.method_36454(), p.method_36455());
                out.println(describe(p));
            }
            case "ride" -> {
                class_3222 p = player(a[1]);
                class_1297 vehicle = p.method_37908().entities.stream().filter(e -> !(e instanceof class_1657)).min(Comparator.comparingDouble(e -> e.method_19538().method_1022(p.method_19538()))).orElseThrow(() -> new IllegalArgumentException("nothing to ride"));
                p.method_5804(vehicle);
                out.println(a[1] + " rides " + vehicle);
            }
            case "tick" -> {
                int n = a.length > 1 ? Integer.parseInt(a[1]) : 1;
                for (int i = 0; i < n; i++) server.tick();
                out.println("ticked " + n + ", now " + server.method_3780());
            }
            case "player" -> out.println(describe(player(a[1])));
            case "block" -> {
                class_3218 world = world(a, 4);
                class_2338 pos = pos(a, 1);
                out.println(world.method_8320(pos));
                class_2586 entity = world.method_8321(pos);
                if (entity != null) out.println("nbt " + entity.method_38244() + "\npacket " + (entity.method_38235() instanceof class_2622 packet ? packet.nbt() : "none"));
            }
            case "count" -> {
                class_3218 world = world(a, 8);
                class_2248 block = block(a[1]);
                int n = 0;
                for (class_2338 pos : class_2338.method_10097(pos(a, 2), pos(a, 5))) if (world.method_8320(pos).method_27852(block)) n++;
                out.println(n + " " + a[1]);
            }
            case "entities" -> {
                class_3218 world = world(a, 1);
                for (class_1297 e : world.entities) out.println(entity(e));
                out.println(world.entities.size() + " entities");
            }
            case "interact" -> {
                class_3222 p = player(a[1]);
                class_1308 mob = (class_1308) p.method_37908().entities.stream().filter(e -> e instanceof class_1308 && e.method_19538().method_1022(p.method_19538()) < 8).min(Comparator.comparingDouble(e -> e.method_19538().method_1022(p.method_19538()))).orElseThrow(() -> new IllegalArgumentException("no mob within 8 blocks"));
                out.println("interact " + mob + ": " + mob.method_5992(p, class_1268.field_5808));
                if (p.trading == mob) for (int i = 0; i < p.trading.method_8264().size(); i++) out.println(i + ": " + p.trading.method_8264().get(i));
            }
            case "trade" -> trade(player(a[1]), Integer.parseInt(a[2]));
            case "kill" -> {
                player(a[1]).damage(Float.MAX_VALUE);
                out.println(describe(player(a[1])));
            }
            case "respawn" -> {
                if (player(a[1]).method_5805()) throw new IllegalArgumentException(a[1] + " is alive");
                out.println(describe(server.method_3760().method_14556(player(a[1]), false)));
            }
            case "explode" -> {
                class_1927 explosion = new class_1927(world(a, 5), Double.parseDouble(a[1]), Double.parseDouble(a[2]), Double.parseDouble(a[3]), Float.parseFloat(a[4]));
                explosion.collectBlocksAndDamageEntities();
                explosion.method_8350();
                out.println("exploded, " + explosion.method_8346().size() + " blocks broken");
            }
            case "tab" -> {
                FabricItemGroupEntries entries = new FabricItemGroupEntries();
                ItemGroupEvents.modifyEntriesEvent(tab(a[1])).invoker().modifyEntries(entries);
                out.println(a[1] + ": " + entries.items);
            }
            case "ids" -> {
                for (class_2378<?> registry : List.of(class_7923.field_41175, class_7923.field_41178, class_7923.field_41177, class_7923.field_41181)) {
                    out.println(registry.entries().keySet().stream().filter(id -> !id.namespace().equals("minecraft")).map(Object::toString).toList());
                }
            }
            case "attributes" -> out.println(class_5132.DEFAULTS.get(class_7923.field_41177.method_10223(new class_2960(a[1]))).values);
            case "pose" -> {
                class_3222 p = player(a[1]);
                class_1297 e = p.method_37908().entities.stream().filter(x -> !(x instanceof class_1657)).min(Comparator.comparingDouble(x -> x.method_19538().method_1022(p.method_19538()))).orElseThrow();
                out.println(e + "\n" + ClientView.pose(e, 0.0F));
            }
            case "draw" -> out.println(ClientView.draw(world(a, 4).method_8321(pos(a, 1))));
            case "fog" -> out.println(ClientView.fog(player(a[1])));
            case "effect" -> {
                // Any effect name other than darkness gives blindness, because the stub defines
                // only these two effects, while the game accepts any registered effect.
                Field effect = class_1294.class.getField(a[2].equals("darkness") ? "field_38092" : "field_5919");
                player(a[1]).addEffect((class_1291) effect.get(null), Integer.parseInt(a[3]));
                out.println(a[1] + " has " + a[2]);
            }
            case "ignite" -> {
                for (class_1297 e : world(a, 1).entities) if (!(e instanceof class_1657)) e.method_20803(100);
                out.println("set on fire");
            }
            case "difficulty" -> {
                // The game has four difficulty levels, but here each world only records whether it
                // is peaceful, so every name other than peaceful counts as not peaceful.
                for (class_3218 world : server.worlds()) world.peaceful = a[1].equals("peaceful");
                out.println("difficulty " + a[1]);
            }
            case "chunks" -> {
                class_3218 world = world(a, 1);
                out.println("tickets " + world.method_14178().tickets + "\nloaded chunks " + world.loadedChunks.size());
            }
            default -> out.println("unknown command " + a[0]);
        }
    }

    @SuppressWarnings("unchecked")
    private static class_5321<class_1761> tab(String name) throws IllegalAccessException {
        for (Field f : class_7706.class.getFields()) {
            class_5321<class_1761> key = (class_5321<class_1761>) f.get(null);
            if (key.method_29177().toString().endsWith(":" + name)) return key;
        }
        throw new IllegalArgumentException("no tab " + name);
    }

    /** Pays the offer's price from the inventory, hands out its reward and completes the trade. */
    private void trade(class_3222 p, int index) {
        class_3989 merchant = p.trading;
        if (merchant == null || merchant.method_8257() != p) throw new IllegalArgumentException("no trade screen open");
        class_1914 offer = merchant.method_8264().get(index);
        if (offer.method_8255()) throw new IllegalArgumentException("offer disabled: " + offer);
        // Only one price stack is paid, while the game's trade screen can also take a second price
        // item.
        class_1792 price = offer.method_8246().method_7909();
        int owned = p.inventory.stream().filter(s -> s.method_7909() == price).mapToInt(class_1799::count).sum();
        if (owned < offer.method_8246().count()) throw new IllegalArgumentException("missing " + offer.method_8246());
        int left = offer.method_8246().count();
        for (class_1799 stack : p.inventory) if (stack.method_7909() == price && left > 0) {
            int taken = Math.min(left, stack.count());
            stack.decrement(taken);
            left -= taken;
        }
        p.inventory.removeIf(class_1799::isEmpty);
        p.inventory.add(class_1799.read(offer.method_8250().write()));
        int chat = p.chat.size();
        merchant.method_8262(offer);
        out.println("traded " + offer);
        for (String line : p.chat.subList(chat, p.chat.size())) out.println("chat: " + line);
    }

    private static String describe(class_3222 p) {
        return String.format("%s in %s at %.2f %.2f %.2f mode %s health %.1f%s cooldown %d holds %s%n action bar: %s%n chat: %s",
            p.name, p.method_37908().method_27983(), p.method_23317(), p.method_23318(), p.method_23321(), p.field_13974.method_14257(), p.method_6032(),
            p.method_5805() ? "" : " dead", p.portalCooldown(), p.method_5998(class_1268.field_5808), p.actionBar, p.chat.isEmpty() ? "" : p.chat.get(p.chat.size() - 1));
    }

    private static String entity(class_1297 e) {
        class_2487 nbt = e.method_5647(new class_2487());
        List<String> extra = new ArrayList<>();
        for (String key : List.of("Furious", "Transformation", "Victim", "text")) if (nbt.entries.containsKey(key)) extra.add(key + "=" + nbt.entries.get(key));
        if (e.method_20802() > 0) extra.add("burning");
        return e + " tags=" + e.method_5752() + (extra.isEmpty() ? "" : " " + extra);
    }
}
