/* Stand-in of the host (Minecraft): an identifier "namespace:path". */
package net.minecraft;

public final class class_2960 {
    private final String namespace, path;

    /**
     * Characters are not checked here, where the game rejects invalid identifiers.
     */
    public class_2960(String id) {
        int colon = id.indexOf(':');
        namespace = colon < 0 ? "minecraft" : id.substring(0, colon);
        path = id.substring(colon + 1);
    }

    public class_2960(String namespace, String path) {
        this.namespace = namespace;
        this.path = path;
    }

    public String namespace() { return namespace; }

    @Override public boolean equals(Object o) { return o instanceof class_2960 i && i.namespace.equals(namespace) && i.path.equals(path); }
    @Override public int hashCode() { return toString().hashCode(); }
    @Override public String toString() { return namespace + ":" + path; }
}
