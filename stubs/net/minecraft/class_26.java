/* Stand-in of the host (Minecraft): a world's persistent states, read from and saved to the world folder. */
package net.minecraft;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;
import java.util.function.Supplier;

public final class class_26 {
    private final Path folder;
    private final Map<String, class_18> states = new HashMap<>();

    public class_26(Path folder) {
        this.folder = folder;
    }

    public <T extends class_18> T method_17924(Function<class_2487, T> reader, Supplier<T> creator, String id) {
        @SuppressWarnings("unchecked") T state = (T) states.computeIfAbsent(id, key -> {
            try {
                class_2487 nbt = class_2487.load(folder.resolve(key + ".dat"));
                return nbt == null ? creator.get() : reader.apply(nbt.method_10562("data"));
            } catch (IOException e) {
                // A read failure throws here, whereas the game logs it and creates a fresh state
                // from the creator instead.
                throw new UncheckedIOException(e);
            }
        });
        return state;
    }

    public void save() throws IOException {
        for (Map.Entry<String, class_18> e : states.entrySet()) {
            if (!e.getValue().dirty()) continue;
            class_2487 root = new class_2487();
            root.method_10566("data", e.getValue().method_75(new class_2487()));
            root.save(folder.resolve(e.getKey() + ".dat"));
            e.getValue().saved();
        }
    }
}
