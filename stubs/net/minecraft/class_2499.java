/* Stand-in of the host (Minecraft): an NBT list. */
package net.minecraft;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.ArrayList;

/**
 * Mixed element types are accepted, whereas Minecraft's list refuses elements unlike its first.
 */
public final class class_2499 extends ArrayList<class_2520> implements class_2520 {
    public class_2487 method_10602(int index) {
        return index < size() && get(index) instanceof class_2487 compound ? compound : new class_2487();
    }

    @Override public byte type() { return 9; }

    @Override public void write(DataOutput out) throws IOException {
        out.writeByte(isEmpty() ? 0 : get(0).type());
        out.writeInt(size());
        for (class_2520 element : this) element.write(out);
    }

    static class_2499 read(DataInput in) throws IOException {
        class_2499 list = new class_2499();
        byte type = in.readByte();
        for (int i = in.readInt(); i > 0; i--) list.add(class_2520.read(type, in));
        return list;
    }
}
