// Stand-in for Minecraft 1.21.1.
package com.mojang.blaze3d.vertex;

/** Where vertices would be written; the stand-in keeps none. */
public interface VertexConsumer {
}
