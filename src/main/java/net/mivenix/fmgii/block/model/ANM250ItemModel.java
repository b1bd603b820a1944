/*
 * Gives GeckoLib the animation, geometry and texture locations for ANM250Item. It uses the same
 * three files as ANM250Model, so the held item matches the placed block.
 */
package net.mivenix.fmgii.block.model;

import net.mivenix.fmgii.block.display.ANM250Item;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class ANM250ItemModel extends GeoModel<ANM250Item> {
    @Override
    public ResourceLocation getAnimationResource(ANM250Item animatable) {
        // Each getter parses a new ResourceLocation on every call instead of keeping one.
        return ResourceLocation.parse("fmgii:animations/anm2_50.animation.json");
    }

    @Override
    public ResourceLocation getModelResource(ANM250Item object) {
        return ResourceLocation.parse("fmgii:geo/anm2_50.geo.json");
    }

    @Override
    public ResourceLocation getTextureResource(ANM250Item entity) {
        return ResourceLocation.parse("fmgii:textures/block/anm2_50.png");
    }
}
