/*
 * Stand-in of the host (Fabric loader): boots Mixin with the mod's configs and starts the console
 * in a class loader that applies the mixins.
 */
package net.fabricmc.loader.stub;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.InputStreamReader;
import java.io.Reader;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.Mixins;

public final class Launcher {
    private static ClassLoader loader;

    private Launcher() {}

    public static void main(String[] args) throws Throwable {
        try {
            Class.forName("net.fabricmc.loader.stub.host.Console", true, loader())
                .getMethod("main", String[].class).invoke(null, (Object)args);
        } catch (InvocationTargetException e) {
            throw e.getCause();
        }
    }

    /** The class loader that applies the mixins; created and Mixin booted on the first call. */
    public static synchronized ClassLoader loader() {
        if (loader != null) return loader;
        ClassLoader parent = Launcher.class.getClassLoader();
        TransformingClassLoader created = new TransformingClassLoader(parent);
        StubMixinService.classLoader = created;
        MixinBootstrap.init();
        try (Reader in = new InputStreamReader(parent.getResourceAsStream("fabric.mod.json"), StandardCharsets.UTF_8)) {
            JsonObject mod = JsonParser.parseReader(in).getAsJsonObject();
            for (JsonElement config : mod.getAsJsonArray("mixins")) Mixins.addConfiguration(config.getAsString());
            // Launchers leave PREINIT for DEFAULT once the configs are in; Mixin keeps gotoPhase package-private.
            Method gotoPhase = MixinEnvironment.class.getDeclaredMethod("gotoPhase", MixinEnvironment.Phase.class);
            gotoPhase.setAccessible(true);
            gotoPhase.invoke(null, MixinEnvironment.Phase.DEFAULT);
        } catch (Exception e) {
            throw new IllegalStateException("Mixin bootstrap failed", e);
        }
        StubMixinService.transformer();
        return loader = created;
    }
}
