/* Stand-in of the host (Minecraft): an entity renderer factory, given a context. */
package net.minecraft;

@FunctionalInterface
public interface class_5617<T extends class_1297> {
    class_897<T> create(class_5618 context);

    final class class_5618 {}
}
