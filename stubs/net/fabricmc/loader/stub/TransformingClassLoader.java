/*
 * Stand-in of the host (Fabric loader): loads game and mod classes itself, passing their bytes through
 * the Mixin transformer; everything else (Mixin, this stand-in, the JDK, libraries) comes from the parent.
 */
package net.fabricmc.loader.stub;

import java.io.IOException;
import java.io.InputStream;

final class TransformingClassLoader extends ClassLoader {
    private static final String[] OWN = {"net.minecraft.", "com.mojang.", "de.quarotec.", "net.fabricmc.api.",
        "net.fabricmc.fabric.", "net.fabricmc.loader.stub.host."};

    static {
        registerAsParallelCapable();
    }

    TransformingClassLoader(ClassLoader parent) {
        super("quarotec-mixin", parent);
    }

    private static boolean own(String name) {
        for (String prefix : OWN) if (name.startsWith(prefix)) return true;
        return false;
    }

    @Override
    protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
        if (!own(name)) return getParent().loadClass(name);
        synchronized (getClassLoadingLock(name)) {
            Class<?> c = findLoadedClass(name);
            if (c == null) c = findClass(name);
            if (resolve) resolveClass(c);
            return c;
        }
    }

    @Override
    protected Class<?> findClass(String name) throws ClassNotFoundException {
        byte[] bytes;
        try (InputStream in = getParent().getResourceAsStream(name.replace('.', '/') + ".class")) {
            bytes = in == null ? null : in.readAllBytes();
        } catch (IOException e) {
            throw new ClassNotFoundException(name, e);
        }
        // Null bytes let Mixin generate synthetic classes; a failing required mixin throws here.
        bytes = StubMixinService.transformer().transformClassBytes(name, name, bytes);
        if (bytes == null) throw new ClassNotFoundException(name);
        return defineClass(name, bytes, 0, bytes.length);
    }
}
