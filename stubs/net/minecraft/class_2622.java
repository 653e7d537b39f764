/* Stand-in of the host (Minecraft): the packet that carries a block entity's data to clients. */
package net.minecraft;

public record class_2622(class_2338 pos, class_2591<?> type, class_2487 nbt) implements class_2596 {
    public static class_2622 method_38585(class_2586 entity) {
        return new class_2622(entity.field_11867, entity.type(), entity.method_16887());
    }
}
