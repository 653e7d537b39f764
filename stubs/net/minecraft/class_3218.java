/* Stand-in of the host (Minecraft): a server world, which ticks its entities, keeps persistent states and saves to the world folder. */
package net.minecraft;

import java.io.IOException;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerEntityEvents;
import net.minecraft.server.MinecraftServer;

public class class_3218 extends class_1937 {
    private final MinecraftServer server;
    private final Path folder;
    private final class_26 states;
    private final class_3215 chunkManager = new class_3215();
    public final Set<class_1923> loadedChunks = new LinkedHashSet<>();

    public class_3218(MinecraftServer server, class_5321<class_1937> key, Path folder, int bottomY, int height) throws IOException {
        super(key, false, bottomY, height);
        this.server = server;
        this.folder = folder;
        states = new class_26(folder.resolve("data"));
        class_2487 saved = class_2487.load(folder.resolve("blocks.dat"));
        if (saved == null) return;
        class_2499 palette = saved.method_10554("Palette", 10);
        int[] blocks = (int[]) ((class_2520.NbtValue) saved.entries.get("Blocks")).value;
        for (int i = 0; i < blocks.length; i += 4) this.blocks.put(new class_2338(blocks[i], blocks[i + 1], blocks[i + 2]), class_2512.method_10681(class_7923.field_41175.method_46771(), palette.method_10602(blocks[i + 3])));
        class_2499 entities = saved.method_10554("BlockEntities", 10);
        for (int i = 0; i < entities.size(); i++) {
            class_2487 nbt = entities.method_10602(i);
            class_2338 pos = new class_2338(nbt.method_10550("x"), nbt.method_10550("y"), nbt.method_10550("z"));
            if (!(method_8320(pos).method_26204() instanceof class_2237 provider)) continue;
            class_2586 entity = provider.method_10123(pos, method_8320(pos));
            entity.method_11014(nbt);
            entity.place(this, method_8320(pos));
            blockEntities.put(pos, entity);
        }
    }

    /** Loads the saved entities; run once every world exists, since loading fires ENTITY_LOAD. */
    public void loadEntities() throws IOException {
        class_2487 saved = class_2487.load(folder.resolve("entities.dat"));
        if (saved == null) return;
        class_2499 list = saved.method_10554("Entities", 10);
        for (int i = 0; i < list.size(); i++) {
            class_1299<?> type = class_7923.field_41177.method_10223(new class_2960(list.method_10602(i).method_10558("id")));
            class_1297 entity = type == null ? null : type.method_5883(this);
            if (entity == null) continue;
            entity.method_5651(list.method_10602(i));
            method_8649(entity);
        }
    }

    public void save() throws IOException {
        states.save();
        List<class_2680> palette = new ArrayList<>();
        Map<class_2680, Integer> index = new HashMap<>();
        int[] blocks = new int[this.blocks.size() * 4];
        int i = 0;
        for (Map.Entry<class_2338, class_2680> e : this.blocks.entrySet()) {
            blocks[i++] = e.getKey().method_10263();
            blocks[i++] = e.getKey().method_10264();
            blocks[i++] = e.getKey().method_10260();
            blocks[i++] = index.computeIfAbsent(e.getValue(), state -> { palette.add(state); return palette.size() - 1; });
        }
        class_2487 nbt = new class_2487();
        class_2499 states = new class_2499();
        for (class_2680 state : palette) states.add(class_2512.method_10686(state));
        nbt.method_10566("Palette", states);
        nbt.method_10566("Blocks", new class_2520.NbtValue(11, blocks));
        class_2499 entities = new class_2499();
        blockEntities.forEach((pos, entity) -> {
            class_2487 data = entity.method_38244();
            data.method_10569("x", pos.method_10263());
            data.method_10569("y", pos.method_10264());
            data.method_10569("z", pos.method_10260());
            entities.add(data);
        });
        nbt.method_10566("BlockEntities", entities);
        nbt.save(folder.resolve("blocks.dat"));
        class_2499 list = new class_2499();
        for (class_1297 entity : this.entities) if (!(entity instanceof class_1657)) list.add(entity.method_5647(new class_2487()));
        class_2487 saved = new class_2487();
        saved.method_10566("Entities", list);
        saved.save(folder.resolve("entities.dat"));
    }

    public MinecraftServer method_8503() { return server; }
    public class_26 method_17983() { return states; }
    public class_3215 method_14178() { return chunkManager; }
    public void method_8497(int x, int z) { loadedChunks.add(new class_1923(x, z)); }
    /**
     * A fixed spawn here, where the game reads the world's saved spawn.
     */
    public class_2338 method_43126() { return new class_2338(0, 64, 0); }

    @SuppressWarnings("unchecked")
    public <T extends class_1297> List<T> method_18198(class_1299<T> type, Predicate<? super T> predicate) {
        List<T> found = new ArrayList<>();
        for (class_1297 e : entities) if (e.method_5864() == type && predicate.test((T) e)) found.add((T) e);
        return found;
    }

    @Override public boolean method_8649(class_1297 entity) {
        super.method_8649(entity);
        ServerEntityEvents.ENTITY_LOAD.invoker().onLoad(entity, this);
        // Always true here, where the game refuses an entity whose UUID is already present.
        return true;
    }

    /** Ticks each entity, lets the blocks it stands in react, and checks whether mobs despawn. */
    public void tick() {
        for (class_1297 entity : List.copyOf(entities)) {
            if (entity.method_31481() || entity.method_37908() != this) continue;
            entity.method_5773();
            // Block contact is a separate step after the tick here, where the game handles it
            // inside the entity's movement.
            if (!entity.method_31481() && entity.method_37908() == this) entity.collideWithBlocks();
            // Despawn is checked after the tick here, where the game checks it before ticking the
            // entity.
            if (!entity.method_31481() && entity instanceof class_1308 mob) mob.checkDespawn();
        }
    }
}
