/* Stand-in of the host (Minecraft): a world that stores block states, block entities and entities in memory. */
package net.minecraft;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.Predicate;

public class class_1937 implements class_1922 {
    public static final class_5321<class_1937> field_25179 = class_5321.method_29179(class_7924.field_41223, new class_2960("overworld"));
    public final boolean field_9236;
    private final class_5321<class_1937> key;
    private final int bottomY, height;
    final Map<class_2338, class_2680> blocks = new HashMap<>();
    final Map<class_2338, class_2586> blockEntities = new HashMap<>();
    public final List<class_1297> entities = new ArrayList<>();
    public boolean peaceful;

    protected class_1937(class_5321<class_1937> key, boolean client) {
        this(key, client, -64, 384);
    }

    protected class_1937(class_5321<class_1937> key, boolean client, int bottomY, int height) {
        this.key = key;
        this.field_9236 = client;
        this.bottomY = bottomY;
        this.height = height;
    }

    public class_5321<class_1937> method_27983() { return key; }
    public int method_31607() { return bottomY; }
    public int method_31605() { return height; }
    public int method_31600() { return bottomY + height; }

    @Override public class_2680 method_8320(class_2338 pos) { return blocks.getOrDefault(pos, class_2246.field_10124.method_9564()); }
    /**
     * In this stub the fluid state is always empty, whatever block is at the position; Minecraft
     * returns the fluid held by the block there, such as water in a waterlogged block.
     */
    public class_3610 method_8316(class_2338 pos) { return class_3610.EMPTY; }
    public class_2586 method_8321(class_2338 pos) { return blockEntities.get(pos); }

    /** Sets a state; a block with a block entity gets one, and a changed block loses the old one. */
    public boolean method_8652(class_2338 pos, class_2680 state, int flags) {
        // This stub ignores the flags; in Minecraft they choose whether neighbours are updated and
        // clients are notified of the change.
        if (pos.method_10264() < bottomY || pos.method_10264() >= method_31600()) return false;
        class_2680 old = method_8320(pos);
        if (old.equals(state)) return false;
        if (state.method_26215()) blocks.remove(pos);
        else blocks.put(pos, state);
        class_2586 entity = blockEntities.get(pos);
        if (entity != null && old.method_26204() != state.method_26204()) {
            blockEntities.remove(pos);
            entity = null;
        }
        if (state.method_26204() instanceof class_2237 provider) {
            if (entity == null) blockEntities.put(pos, entity = provider.method_10123(pos, state));
            entity.place(this, state);
        }
        return true;
    }

    /** Tells clients that a block changed; the stand-in has no network, so nothing is sent. */
    public void method_8413(class_2338 pos, class_2680 oldState, class_2680 newState, int flags) {}

    /**
     * Here the entity is always added and true is returned; Minecraft can refuse, for example when
     * an entity with the same UUID is already loaded.
     */
    public boolean method_8649(class_1297 entity) {
        entities.add(entity);
        return true;
    }

    public List<class_1297> method_8333(class_1297 except, class_238 box, Predicate<? super class_1297> predicate) {
        List<class_1297> found = new ArrayList<>();
        for (class_1297 e : entities) if (e != except && e.method_5829().intersects(box) && predicate.test(e)) found.add(e);
        return found;
    }

    public List<class_1657> method_18456() {
        List<class_1657> players = new ArrayList<>();
        for (class_1297 e : entities) if (e instanceof class_1657 p) players.add(p);
        return players;
    }

    public class_1657 method_18470(UUID id) {
        for (class_1657 p : method_18456()) if (p.method_5667().equals(id)) return p;
        return null;
    }
}
