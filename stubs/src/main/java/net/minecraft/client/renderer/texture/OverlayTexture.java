// Stand-in for Minecraft 1.21.1.
package net.minecraft.client.renderer.texture;

/** Packed overlay coordinates (hurt flash, white flash). */
public class OverlayTexture {
    /** pack(0, 10): no overlay. */
    public static final int NO_OVERLAY = 10 << 16;
}
