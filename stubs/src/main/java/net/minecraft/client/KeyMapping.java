// Stand-in for Minecraft 1.21.1.
package net.minecraft.client;

import java.util.*;

/** A named key; the host presses and releases it as a player would. */
public class KeyMapping {
    private static final List<KeyMapping> ALL = new ArrayList<>();
    private final String name;
    private final int defaultKey;
    private final String category;
    private boolean isDown;

    public KeyMapping(String name, int defaultKey, String category) {
        this.name = name;
        this.defaultKey = defaultKey;
        this.category = category;
        // Kept in a list, so repeated names stay; vanilla's map keeps one per name.
        ALL.add(this);
    }

    public static void releaseAll() { ALL.forEach(k -> k.isDown = false); }

    public String getName() { return name; }

    public String getCategory() { return category; }

    public int getDefaultKey() { return defaultKey; }

    public boolean isDown() { return isDown; }

    public void setDown(boolean down) {
        isDown = down;
    }
}
