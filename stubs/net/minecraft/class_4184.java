/* Stand-in of the host (Minecraft): a camera, with a position and what it is submerged in. */
package net.minecraft;

public final class class_4184 {
    private final class_243 position;
    private final class_5636 submersion;

    public class_4184(class_243 position, class_5636 submersion) {
        this.position = position;
        this.submersion = submersion;
    }

    public class_243 method_19326() { return position; }
    public class_5636 method_19334() { return submersion; }
}
