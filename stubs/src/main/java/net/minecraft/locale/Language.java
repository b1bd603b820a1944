// Stand-in for Minecraft 1.21.1.
package net.minecraft.locale;

import com.google.gson.*;
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.util.*;

/** en_us translations, read from assets/NAMESPACE/lang/en_us.json on the classpath when a key of that namespace is asked for. */
public class Language {
    private static final Language INSTANCE = new Language();
    private final Map<String, String> entries = new HashMap<>();
    private final Set<String> loaded = new HashSet<>();

    public static Language getInstance() { return INSTANCE; }

    public synchronized String getOrDefault(String key) {
        String[] parts = key.split("\\.");
        // The second dot-separated part is taken as the namespace, so item.fmgii.m2 loads the
        // fmgii file, while Minecraft loads its languages up front.
        if (parts.length > 1 && loaded.add(parts[1])) load(parts[1]);
        return entries.getOrDefault(key, key);
    }

    private void load(String namespace) {
        try (InputStream in = Language.class.getClassLoader().getResourceAsStream("assets/" + namespace + "/lang/en_us.json")) {
            if (in == null) return;
            JsonObject json = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
            json.entrySet().forEach(e -> entries.put(e.getKey(), e.getValue().getAsString()));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
