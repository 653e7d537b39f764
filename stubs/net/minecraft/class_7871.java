/* Stand-in of the host (Minecraft): a read-only lookup of registry entries by id. */
package net.minecraft;

public interface class_7871<T> {
    T method_10223(class_2960 id);
}
