/* Stand-in of the host (Minecraft): the game modes, by id. */
package net.minecraft;

public enum class_1934 {
    field_9215, field_9220, field_9216, field_9219;

    public int method_8379() { return ordinal(); }

    public static class_1934 method_8384(int id) { return id >= 0 && id < values().length ? values()[id] : field_9215; }

    public static class_1934 byName(String name) {
        return switch (name) { case "creative" -> field_9220; case "adventure" -> field_9216; case "spectator" -> field_9219; default -> field_9215; };
    }

    @Override public String toString() { return new String[] { "survival", "creative", "adventure", "spectator" }[ordinal()]; }
}
