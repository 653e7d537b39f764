/* Stand-in of the host (Minecraft): a matrix stack, reduced to a stack of translations. */
package net.minecraft;

import java.util.ArrayDeque;
import java.util.Deque;

public final class class_4587 {
    private final Deque<double[]> stack = new ArrayDeque<>();
    private double[] top = new double[3];

    public void push() {
        stack.push(top);
        top = top.clone();
    }

    public void pop() {
        if (stack.isEmpty()) throw new IllegalStateException("pop of an empty matrix stack");
        top = stack.pop();
    }

    public void translate(double x, double y, double z) {
        top[0] += x; top[1] += y; top[2] += z;
    }

    public boolean isEmpty() { return stack.isEmpty(); }
}
