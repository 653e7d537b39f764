/* Stand-in of the host (Minecraft): a chat text, with its JSON form. */
package net.minecraft;

import com.google.gson.JsonObject;

public interface class_2561 {
    String getString();

    class_2583 style();

    static class_5250 method_43470(String text) { return new class_5250(text); }

    final class class_2562 {
        public static String method_10867(class_2561 text) {
            JsonObject json = new JsonObject();
            json.addProperty("text", text.getString());
            // Always writes hex, where Minecraft names formatting colours such as red.
            if (text.style().color != null) json.addProperty("color", String.format("#%06X", text.style().color));
            if (text.style().bold) json.addProperty("bold", true);
            return json.toString();
        }
    }
}
