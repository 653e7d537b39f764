/* Stand-in of the host (Minecraft): a vertex consumer provider, one recording consumer per texture or layer. */
package net.minecraft;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class class_4597 {
    private final Map<String, class_4588> buffers = new LinkedHashMap<>();

    public class_4588 buffer(String layer) { return buffers.computeIfAbsent(layer, class_4588::new); }

    public Collection<class_4588> buffers() { return buffers.values(); }

    /** Every recorded line, consumer by consumer. */
    public List<String> drawn() {
        List<String> lines = new ArrayList<>();
        for (class_4588 buffer : buffers.values()) lines.addAll(buffer.drawn);
        return lines;
    }
}
