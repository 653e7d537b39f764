/* Stand-in of the host (Minecraft): a model part, which keeps its pose and records itself when drawn. */
package net.minecraft;

import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.stream.Stream;

public final class class_630 {
    public float field_3657, field_3656, field_3655;
    public float field_3654, field_3675, field_3674;
    public float field_37939 = 1.0F, field_37940 = 1.0F, field_37941 = 1.0F;
    public boolean field_3665 = true;
    public final String name;
    private final List<String> cuboids;
    private final Map<String, class_630> children;
    private final class_5603 initial;

    class_630(String name, List<String> cuboids, Map<String, class_630> children, class_5603 initial) {
        this.name = name;
        this.cuboids = cuboids;
        this.children = children;
        this.initial = initial;
        method_41923();
    }

    public class_630 method_32086(String child) {
        class_630 part = children.get(child);
        if (part == null) throw new NoSuchElementException("Can't find part " + child);
        return part;
    }

    /** This part, then each child's stream in order. */
    public Stream<class_630> method_32088() {
        return Stream.concat(Stream.of(this), children.values().stream().flatMap(class_630::method_32088));
    }

    /** Back to the pivot and rotation it was built with, at scale 1. */
    public void method_41923() {
        field_3657 = initial.x; field_3656 = initial.y; field_3655 = initial.z;
        field_3654 = initial.pitch; field_3675 = initial.yaw; field_3674 = initial.roll;
        field_37939 = field_37940 = field_37941 = 1.0F;
    }

    public void method_2851(float x, float y, float z) {
        field_3657 = x; field_3656 = y; field_3655 = z;
    }

    /** Records this part and its children, skipping hidden parts with everything under them. */
    public void method_22699(class_4587 matrices, class_4588 vertices, int light, int overlay, float red, float green, float blue, float alpha) {
        vertices.models.add(this);
        draw(matrices, vertices);
    }

    private void draw(class_4587 matrices, class_4588 vertices) {
        if (!field_3665) return;
        matrices.push();
        matrices.translate(field_3657 / 16.0, field_3656 / 16.0, field_3655 / 16.0);
        vertices.drawn.add("part " + name + " (" + cuboids.size() + " cuboids)");
        for (class_630 child : children.values()) child.draw(matrices, vertices);
        matrices.pop();
    }

    /** Name, pivot, rotation, visibility and scale on one line. */
    public String pose() {
        return String.format(Locale.ROOT, "%s pivot=%.3f,%.3f,%.3f rotation=%.3f,%.3f,%.3f visible=%s scale=%.3f,%.3f,%.3f", name,
            field_3657, field_3656, field_3655, field_3654, field_3675, field_3674, field_3665, field_37939, field_37940, field_37941);
    }
}
