// Stand-in for the CraftBukkit/NMS v1_10_R1 server internals, which are not served here: only the members this project calls.
package net.minecraft.server.v1_10_R1;

import com.google.gson.JsonParser;

public class IChatBaseComponent {
    private final String text;

    private IChatBaseComponent(String text) {
        this.text = text;
    }

    public String toPlainText() {
        return text;
    }

    public static class ChatSerializer {
        /**
         * Parses a JSON text component such as {"text":"..."}.
         */
        public static IChatBaseComponent a(String json) {
            return new IChatBaseComponent(new JsonParser().parse(json).getAsJsonObject().get("text").getAsString());
        }
    }
}
