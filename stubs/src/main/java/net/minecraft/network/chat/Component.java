// Stand-in for Minecraft 1.21.1.
package net.minecraft.network.chat;

import net.minecraft.locale.Language;

/** Text shown to a player: literal, or a translation key read from the lang files. */
public interface Component {
    String getString();

    static Component literal(String text) {
        return new Text(text, false);
    }

    static Component translatable(String key) {
        return new Text(key, true);
    }

    /** The one kind of component the host needs. */
    record Text(String text, boolean translate) implements Component {
        @Override
        public String getString() { return translate ? Language.getInstance().getOrDefault(text) : text; }
    }
}
