// Stand-in for Minecraft 1.21.1.
package net.minecraft.client.particle;

import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.util.RandomSource;

/** The sprites a particle type's JSON lists. */
public interface SpriteSet {
    TextureAtlasSprite get(RandomSource random);
}
