/* Stand-in of the host (Minecraft): an NBT compound, with binary reading and writing of whole files. */
package net.minecraft;

import java.io.DataInput;
import java.io.DataInputStream;
import java.io.DataOutput;
import java.io.DataOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

public final class class_2487 implements class_2520 {
    public final Map<String, class_2520> entries = new LinkedHashMap<>();

    public void method_10566(String key, class_2520 element) { entries.put(key, element); }
    public void method_10582(String key, String value) { entries.put(key, new NbtValue(8, value)); }
    public void method_10569(String key, int value) { entries.put(key, new NbtValue(3, value)); }
    public void method_10549(String key, double value) { entries.put(key, new NbtValue(6, value)); }
    public void method_10548(String key, float value) { entries.put(key, class_2494.method_23244(value)); }
    public void method_10556(String key, boolean value) { entries.put(key, new NbtValue(1, (byte) (value ? 1 : 0))); }
    public void method_25927(String key, UUID value) { entries.put(key, new NbtValue(11, NbtValue.uuid(value))); }

    private Object value(String key, int type) {
        return entries.get(key) instanceof NbtValue v && v.type == type ? v.value : null;
    }

    /**
     * Only an int element counts here; Minecraft's compound also reads a byte, short, long, float
     * or double stored under the key and converts it, and its double and float getters do the
     * same.
     */
    public int method_10550(String key) { return value(key, 3) instanceof Integer i ? i : 0; }
    public String method_10558(String key) { return value(key, 8) instanceof String s ? s : ""; }
    public double method_10574(String key) { return value(key, 6) instanceof Double d ? d : 0; }
    public float method_10583(String key) { return value(key, 5) instanceof Float f ? f : 0; }
    public boolean method_10577(String key) { return value(key, 1) instanceof Byte b && b != 0; }
    public boolean method_25928(String key) { return value(key, 11) instanceof int[] a && a.length == 4; }

    public UUID method_25926(String key) {
        int[] a = (int[]) value(key, 11);
        return new UUID((long) a[0] << 32 | a[1] & 0xFFFFFFFFL, (long) a[2] << 32 | a[3] & 0xFFFFFFFFL);
    }

    /**
     * Only the exact type matches in this stub; Minecraft also accepts 99 to mean any numeric
     * type.
     */
    public boolean method_10573(String key, int type) { return entries.containsKey(key) && entries.get(key).type() == type; }
    public class_2487 method_10562(String key) { return entries.get(key) instanceof class_2487 c ? c : new class_2487(); }

    public class_2499 method_10554(String key, int type) {
        return entries.get(key) instanceof class_2499 l && (l.isEmpty() || l.get(0).type() == type) ? l : new class_2499();
    }

    @Override public byte type() { return 10; }

    @Override public void write(DataOutput out) throws IOException {
        for (Map.Entry<String, class_2520> e : entries.entrySet()) {
            out.writeByte(e.getValue().type());
            out.writeUTF(e.getKey());
            e.getValue().write(out);
        }
        out.writeByte(0);
    }

    static class_2487 read(DataInput in) throws IOException {
        class_2487 compound = new class_2487();
        for (byte type = in.readByte(); type != 0; type = in.readByte()) compound.entries.put(in.readUTF(), class_2520.read(type, in));
        return compound;
    }

    public void save(Path file) throws IOException {
        Files.createDirectories(file.getParent());
        try (DataOutputStream out = new DataOutputStream(new GZIPOutputStream(Files.newOutputStream(file)))) { write(out); }
    }

    public static class_2487 load(Path file) throws IOException {
        if (!Files.exists(file)) return null;
        try (DataInputStream in = new DataInputStream(new GZIPInputStream(Files.newInputStream(file)))) { return read(in); }
    }

    @Override public String toString() {
        StringBuilder text = new StringBuilder("{");
        entries.forEach((k, v) -> text.append(text.length() > 1 ? ", " : "").append(k).append(": ").append(v));
        return text.append('}').toString();
    }
}
