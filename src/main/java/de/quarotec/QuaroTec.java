/*
 * Serves as the mod entry point: static fields build the realm's world key, the portal block and a
 * block entity type bound to that block. onInitialize registers all three under
 * quarotec:portal and adds the block to a creative item group. MallMaterials and HorrorContent
 * run before those registrations, and MallRooms runs last, after everything else is registered.
 */
package de.quarotec;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.fabricmc.fabric.api.object.builder.v1.block.entity.FabricBlockEntityTypeBuilder;
import net.minecraft.class_1747;
import net.minecraft.class_1792;
import net.minecraft.class_1937;
import net.minecraft.class_2378;
import net.minecraft.class_2591;
import net.minecraft.class_2960;
import net.minecraft.class_4970;
import net.minecraft.class_5321;
import net.minecraft.class_7706;
import net.minecraft.class_7923;
import net.minecraft.class_7924;

public final class QuaroTec implements ModInitializer {
    public static final class_5321<class_1937> WORLD = class_5321.method_29179(class_7924.field_41223, id("realm"));
    public static final PortalBlock PORTAL = new PortalBlock(class_4970.class_2251.method_9637().method_9629(1.5F, 3_600_000.0F).method_9634().method_22488());
    /**
     * Must stay below PORTAL: static fields initialize in order, and this type is built from the
     * already constructed block.
     */
    public static final class_2591<PortalBlockEntity> PORTAL_ENTITY = FabricBlockEntityTypeBuilder.create(PortalBlockEntity::new, PORTAL).build();

    /**
     * Every identifier of the mod passes through here, so all registrations share the quarotec
     * namespace.
     */
    public static class_2960 id(String path) {
        return new class_2960("quarotec", path);
    }

    @Override
    public void onInitialize() {
        MallMaterials.initialize();
        HorrorContent.initialize();
        class_2378.method_10230(class_7923.field_41175, id("portal"), PORTAL);
        class_2378.method_10230(class_7923.field_41178, id("portal"), new class_1747(PORTAL, new class_1792.class_1793()));
        class_2378.method_10230(class_7923.field_41181, id("portal"), PORTAL_ENTITY);
        ItemGroupEvents.modifyEntriesEvent(class_7706.field_40197).register(entries -> entries.method_45421(PORTAL));
        MallRooms.initialize();
    }
}
