/* Stand-in of the host (Minecraft): a server player's interaction manager, which knows the game mode. */
package net.minecraft;

public final class class_3225 {
    class_1934 gameMode = class_1934.field_9215;

    public class_1934 method_14257() { return gameMode; }
}
