/* Stand-in of the host (Minecraft): a mob's goals by priority; each tick the goals that can run are ticked. */
package net.minecraft;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

public final class class_1355 {
    private final List<Map.Entry<Integer, class_1352>> goals = new ArrayList<>();

    public void method_6277(int priority, class_1352 goal) {
        goals.add(Map.entry(priority, goal));
        goals.sort(Comparator.comparing(Map.Entry::getKey));
    }

    void tick() {
        for (Map.Entry<Integer, class_1352> goal : goals) if (goal.getValue().method_6264()) goal.getValue().method_6268();
    }
}
