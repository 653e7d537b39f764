/* Stand-in of the host (Minecraft): an NBT element, written to and read from a binary stream. */
package net.minecraft;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.UUID;

public interface class_2520 {
    byte type();

    void write(DataOutput out) throws IOException;

    static class_2520 read(byte type, DataInput in) throws IOException {
        return switch (type) {
            case 9 -> class_2499.read(in);
            case 10 -> class_2487.read(in);
            default -> NbtValue.read(type, in);
        };
    }

    /** A primitive, string or int array element. */
    class NbtValue implements class_2520 {
        final byte type;
        final Object value;

        NbtValue(int type, Object value) {
            this.type = (byte) type;
            this.value = value;
        }

        static int[] uuid(UUID id) {
            long m = id.getMostSignificantBits(), l = id.getLeastSignificantBits();
            return new int[] { (int) (m >> 32), (int) m, (int) (l >> 32), (int) l };
        }

        @Override public byte type() { return type; }

        @Override public void write(DataOutput out) throws IOException {
            switch (type) {
                case 1 -> out.writeByte((Byte) value);
                case 3 -> out.writeInt((Integer) value);
                case 5 -> out.writeFloat((Float) value);
                case 6 -> out.writeDouble((Double) value);
                case 8 -> out.writeUTF((String) value);
                default -> { int[] array = (int[]) value; out.writeInt(array.length); for (int i : array) out.writeInt(i); }
            }
        }

        static NbtValue read(byte type, DataInput in) throws IOException {
            return new NbtValue(type, switch (type) {
                case 1 -> in.readByte();
                case 3 -> in.readInt();
                case 5 -> in.readFloat();
                case 6 -> in.readDouble();
                case 8 -> in.readUTF();
                // Any type other than byte, int, float, double, string, list and compound is read
                // as an int array here; Minecraft reads short, long, byte array and long array
                // each in its own format.
                default -> { int[] array = new int[in.readInt()]; for (int i = 0; i < array.length; i++) array[i] = in.readInt(); yield array; }
            });
        }

        @Override public String toString() {
            return value instanceof String s ? '"' + s + '"' : value instanceof int[] a ? java.util.Arrays.toString(a) : value + (type == 1 ? "b" : type == 5 ? "f" : type == 6 ? "d" : "");
        }
    }
}
