/* Stand-in of the host (Minecraft): an inventory of slots. */
package net.minecraft;

public interface class_1263 {
    void method_5447(int slot, class_1799 stack);
    class_1799 method_5438(int slot);
    int method_5439();

    default void method_5448() {
        for (int i = 0; i < method_5439(); i++) method_5447(i, class_1799.field_8037);
    }
}
