/* Stand-in of the host (Minecraft): a vertex consumer for one texture or layer, recording what was drawn into it. */
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public final class class_4588 {
    public final String layer;
    /** One line per thing drawn, in order. */
    public final List<String> drawn = new ArrayList<>();
    /** The model parts whose render was called on this consumer. */
    public final List<class_630> models = new ArrayList<>();

    public class_4588(String layer) {
        this.layer = layer;
    }
}
