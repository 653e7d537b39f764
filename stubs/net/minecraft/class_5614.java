/* Stand-in of the host (Minecraft): a block entity renderer factory, given a context that offers the block render manager. */
package net.minecraft;

@FunctionalInterface
public interface class_5614<T extends class_2586> {
    class_827<T> create(class_5615 context);

    final class class_5615 {
        private final class_776 blocks = new class_776();

        public class_776 method_32141() { return blocks; }
    }
}
