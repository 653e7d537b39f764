/* Stand-in of the host (Minecraft): an entity, with position, tags, flags, NBT and its tick. */
package net.minecraft;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;
import net.minecraft.server.MinecraftServer;

public abstract class class_1297 {
    private final class_1299<?> type;
    private class_1937 world;
    private double x, y, z;
    private float yaw, pitch;
    private class_243 velocity = class_243.field_1353;
    private UUID uuid;
    private final Set<String> tags = new LinkedHashSet<>();
    private boolean removed, silent, noGravity, invulnerable, nameVisible;
    private class_2561 customName;
    private int portalCooldown, fireTicks;
    private class_1297 vehicle;
    private final List<class_1297> passengers = new ArrayList<>();
    public float field_6017;
    public int field_6012;
    protected final class_5819 field_5974 = class_5819.method_43047();
    protected final class_2945 field_6011 = new class_2945();

    public class_1297(class_1299<?> type, class_1937 world) {
        this.type = type;
        this.world = world;
        // The game draws two random longs and sets the version-4 bits, while this stub builds the
        // UUID from three random ints, so those bits are not set.
        uuid = new UUID(field_5974.method_43048(Integer.MAX_VALUE) * 31L + field_5974.method_43048(Integer.MAX_VALUE), field_5974.method_43048(Integer.MAX_VALUE));
        method_5693();
    }

    protected void method_5693() {}

    public class_1299<?> method_5864() { return type; }
    public class_1937 method_37908() { return world; }
    void setWorld(class_1937 world) { this.world = world; }
    public MinecraftServer method_5682() { return world instanceof class_3218 server ? server.method_8503() : null; }
    public class_5819 method_6051() { return field_5974; }

    public double method_23317() { return x; }
    public double method_23318() { return y; }
    public double method_23321() { return z; }
    public class_243 method_19538() { return new class_243(x, y, z); }
    public float method_36454() { return yaw; }
    public float method_36455() { return pitch; }
    public void method_36456(float yaw) { this.yaw = yaw; }
    public float method_5751() { return type.dimensions().height() * 0.85F; }
    public void method_18799(class_243 velocity) { this.velocity = velocity; }
    public void method_5859(double x, double y, double z) { method_5808(x, y, z, yaw, pitch); }

    public void method_5808(double x, double y, double z, float yaw, float pitch) {
        this.x = x;
        this.y = y;
        this.z = z;
        this.yaw = yaw;
        this.pitch = pitch;
    }

    public class_238 method_5829() {
        double half = type.dimensions().width() / 2;
        return new class_238(x - half, y, z - half, x + half, y + type.dimensions().height(), z + half);
    }

    public Set<String> method_5752() { return tags; }
    public boolean method_5780(String tag) { return tags.size() < 1024 && tags.add(tag); }
    public boolean method_5738(String tag) { return tags.remove(tag); }

    public UUID method_5667() { return uuid; }
    public String method_5845() { return uuid.toString(); }

    public boolean method_5805() { return !removed; }
    public boolean method_31481() { return removed; }

    public void method_31472() {
        removed = true;
        world.entities.remove(this);
    }

    public boolean method_5765() { return vehicle != null; }
    public boolean method_5782() { return !passengers.isEmpty(); }

    /**
     * Unlike the game, this does not leave a previous vehicle, checks nothing before mounting and
     * returns nothing.
     */
    public void method_5804(class_1297 vehicle) {
        this.vehicle = vehicle;
        vehicle.passengers.add(this);
    }

    public boolean method_30230() { return portalCooldown > 0; }
    public void method_30229() { portalCooldown = 300; }
    public int portalCooldown() { return portalCooldown; }

    public void method_5646() { fireTicks = 0; }
    public void method_20803(int ticks) { fireTicks = ticks; }
    public int method_20802() { return fireTicks; }

    public void method_5684(boolean invulnerable) { this.invulnerable = invulnerable; }
    public void method_5875(boolean noGravity) { this.noGravity = noGravity; }
    public void method_5803(boolean silent) { this.silent = silent; }
    public void method_5880(boolean visible) { nameVisible = visible; }
    public void method_5665(class_2561 name) { customName = name; }
    public class_2561 method_5797() { return customName; }
    public boolean method_5655() { return invulnerable; }

    /** No sound is played: the stand-in has no audio. */
    public void method_5783(class_3414 sound, float volume, float pitch) {}

    public void method_5673(class_1304 slot, class_1799 stack) {}

    public void method_5773() {
        baseTick();
    }

    /**
     * Fire here only counts down and calls burn every 20 ticks, while the game also burns
     * fire-immune entities out faster and treats lava and water apart.
     */
    public void baseTick() {
        field_6012++;
        if (portalCooldown > 0) portalCooldown--;
        if (fireTicks > 0) {
            if (fireTicks % 20 == 0 && !invulnerable) burn();
            fireTicks--;
        }
        if (y < world.method_31607() - 64) tickInVoid();
    }

    protected void burn() {}

    protected void tickInVoid() { method_31472(); }

    /** Lets each block the entity stands in react to it, as the game does after moving. */
    void collideWithBlocks() {
        class_238 box = method_5829();
        for (class_2338 pos : class_2338.method_10097(class_2338.method_49637(box.minX, box.minY, box.minZ), class_2338.method_49637(box.maxX - 1.0E-7, box.maxY - 1.0E-7, box.maxZ - 1.0E-7))) {
            if (removed) return;
            class_2680 state = world.method_8320(pos);
            state.method_26204().method_9548(state, world, pos, this);
        }
    }

    /**
     * The game writes position and rotation as Pos and Rotation lists, saves motion and writes no
     * id here, while this stub writes separate X, Y, Z, Yaw and Pitch values, adds the type id and
     * never saves velocity.
     */
    public class_2487 method_5647(class_2487 nbt) {
        nbt.method_10582("id", type.toString());
        nbt.method_10549("X", x);
        nbt.method_10549("Y", y);
        nbt.method_10549("Z", z);
        nbt.method_10548("Yaw", yaw);
        nbt.method_10548("Pitch", pitch);
        nbt.method_25927("UUID", uuid);
        nbt.method_10548("FallDistance", field_6017);
        nbt.method_10569("Fire", fireTicks);
        nbt.method_10569("PortalCooldown", portalCooldown);
        nbt.method_10556("Invulnerable", invulnerable);
        nbt.method_10556("NoGravity", noGravity);
        nbt.method_10556("Silent", silent);
        nbt.method_10556("CustomNameVisible", nameVisible);
        if (customName != null) nbt.method_10582("CustomName", class_2561.class_2562.method_10867(customName));
        class_2499 list = new class_2499();
        for (String tag : tags) list.add(new class_2520.NbtValue(8, tag));
        nbt.method_10566("Tags", list);
        method_5652(nbt);
        return nbt;
    }

    public void method_5651(class_2487 nbt) {
        method_5808(nbt.method_10574("X"), nbt.method_10574("Y"), nbt.method_10574("Z"), nbt.method_10583("Yaw"), nbt.method_10583("Pitch"));
        if (nbt.method_25928("UUID")) uuid = nbt.method_25926("UUID");
        field_6017 = nbt.method_10583("FallDistance");
        fireTicks = nbt.method_10550("Fire");
        portalCooldown = nbt.method_10550("PortalCooldown");
        invulnerable = nbt.method_10577("Invulnerable");
        noGravity = nbt.method_10577("NoGravity");
        silent = nbt.method_10577("Silent");
        nameVisible = nbt.method_10577("CustomNameVisible");
        // Only the text field of the stored JSON is kept, so styling and other parts of a real
        // text component are lost on reading.
        customName = nbt.method_10573("CustomName", 8) ? class_2561.method_43470(com.google.gson.JsonParser.parseString(nbt.method_10558("CustomName")).getAsJsonObject().get("text").getAsString()) : null;
        tags.clear();
        if (nbt.entries.get("Tags") instanceof class_2499 list) for (class_2520 tag : list) tags.add((String) ((class_2520.NbtValue) tag).value);
        method_5749(nbt);
    }

    public void method_5652(class_2487 nbt) {}
    public void method_5749(class_2487 nbt) {}

    @Override public String toString() {
        return type + (customName == null ? "" : " \"" + customName.getString() + "\"") + String.format(" at %.2f %.2f %.2f", x, y, z);
    }
}
