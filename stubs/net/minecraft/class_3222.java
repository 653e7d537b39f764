/* Stand-in of the host (Minecraft): a player on the server, with game mode, teleport between worlds and the open screen. */
package net.minecraft;

import net.minecraft.server.MinecraftServer;

public class class_3222 extends class_1657 {
    public final class_3225 field_13974 = new class_3225();

    public class_3222(class_3218 world, String name) {
        super(world, name);
    }

    public void method_7336(class_1934 mode) { field_13974.gameMode = mode; }

    @Override public boolean method_7325() { return field_13974.gameMode == class_1934.field_9219; }
    @Override public boolean method_7337() { return field_13974.gameMode == class_1934.field_9220; }

    public class_3218 method_51469() { return (class_3218) method_37908(); }

    @Override public MinecraftServer method_5682() { return method_51469().method_8503(); }

    /** Moves the player, into another world if needed (where it loads anew). */
    public void method_14251(class_3218 world, double x, double y, double z, float yaw, float pitch) {
        method_5808(x, y, z, yaw, pitch);
        if (world == method_37908()) return;
        method_37908().entities.remove(this);
        setWorld(world);
        world.method_8649(this);
    }

    /** Closes the open screen; an open trade ends. */
    public void method_7346() {
        if (trading != null && trading.method_8257() == this) trading.method_8259(null);
        trading = null;
    }

    @Override public void method_5652(class_2487 nbt) {
        super.method_5652(nbt);
        nbt.method_10582("Dimension", method_37908().method_27983().method_29177().toString());
        nbt.method_10569("playerGameType", field_13974.gameMode.method_8379());
    }

    @Override public void method_5749(class_2487 nbt) {
        super.method_5749(nbt);
        field_13974.gameMode = class_1934.method_8384(nbt.method_10550("playerGameType"));
    }
}
