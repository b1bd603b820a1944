/*
 * Declares the four block tag keys, under the iglib namespace, that the hitscan code reads to
 * price crossing a block; the keys only name tags, while which blocks they hold comes from tag
 * data the game loads.
 */
package net.mivenix.fmgii.mg.hitrec.tags;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.level.block.Block;

public class HitrecTags {
    public static final TagKey<Block> BULLET_SOFT = TagKey.create(
            Registries.BLOCK, ResourceLocation.parse("iglib:bullet_soft"));

    public static final TagKey<Block> BULLET_MEDIUM = TagKey.create(
            Registries.BLOCK, ResourceLocation.parse("iglib:bullet_medium"));

    public static final TagKey<Block> BULLET_HARD = TagKey.create(
            Registries.BLOCK, ResourceLocation.parse("iglib:bullet_hard"));

    public static final TagKey<Block> BULLET_IMPENETRABLE = TagKey.create(
            Registries.BLOCK, ResourceLocation.parse("iglib:bullet_impenetrable"));

}
