// Stand-in for Minecraft 1.21.1.
package net.minecraft.client.gui;

/** Draws GUI elements; the stand-in draws nothing. */
public class GuiGraphics {
    /** Fills a rectangle with an ARGB colour. */
    public void fill(int minX, int minY, int maxX, int maxY, int color) {
    }
}
