/* Stand-in of the host (Minecraft): an entity type, which creates its entities; the vanilla types the mod names. */
package net.minecraft;

public final class class_1299<T extends class_1297> {
    public static final class_1299<class_1308> field_6051 = monster("zombie", 1.95F);
    public static final class_1299<class_1308> field_6137 = monster("skeleton", 1.99F);
    public static final class_1299<class_1531> field_6131 = register("armor_stand", new class_1299<>(class_1531::new, class_1311.field_17715, class_4048.method_18385(0.5F, 1.975F)));
    public static final class_1299<class_8113.class_8123> field_42457 = register("text_display", new class_1299<>(class_8113.class_8123::new, class_1311.field_17715, class_4048.method_18385(0.0F, 0.0F)));
    public static final class_1299<class_3222> field_6097 = register("player", new class_1299<>(null, class_1311.field_17715, class_4048.method_18385(0.6F, 1.8F)));

    static {
        // Zombies get only the shared mob defaults plus attack damage 3, while the game's zombie
        // also sets its own speed, follow range and armor.
        class_5132.DEFAULTS.put(field_6051, class_1308.method_26828().method_26868(class_5134.field_23721, 3.0).method_26866());
        class_5132.DEFAULTS.put(field_6137, class_1308.method_26828().method_26866());
        class_5132.DEFAULTS.put(field_6131, class_1308.method_26828().method_26866());
        class_5132.DEFAULTS.put(field_6097, class_1308.method_26828().method_26868(class_5134.field_23721, 1.0).method_26866());
    }

    private final class_4049<T> factory;
    private final class_1311 group;
    private final class_4048 dimensions;

    public class_1299(class_4049<T> factory, class_1311 group, class_4048 dimensions) {
        this.factory = factory;
        this.group = group;
        this.dimensions = dimensions;
    }

    private static <T extends class_1297> class_1299<T> register(String id, class_1299<T> type) { return class_2378.method_10230(class_7923.field_41177, new class_2960(id), type); }

    private static class_1299<class_1308> monster(String id, float height) {
        // Zombies and skeletons here are bare mobs with no goals of their own, unlike the game's,
        // which add attack and wander goals.
        return register(id, new class_1299<>((type, world) -> new class_1308(type, world) {}, class_1311.field_6302, class_4048.method_18385(0.6F, height)));
    }

    /** A new entity of this type, or null for types that are not made this way (players). */
    public T method_5883(class_1937 world) { return factory == null ? null : factory.create(this, world); }

    public class_1311 group() { return group; }
    public class_4048 dimensions() { return dimensions; }

    @Override public String toString() { return String.valueOf(class_7923.field_41177.method_10221(this)); }

    public interface class_4049<T extends class_1297> {
        T create(class_1299<T> type, class_1937 world);
    }
}
