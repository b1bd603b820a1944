/*
 * Gives GeckoLib the animation, geometry and texture locations for the ANM250BEntity block entity.
 * ANM250ItemModel reads the same files, so changing a path here but not there makes the two forms
 * differ.
 */
package net.mivenix.fmgii.block.model;

import net.mivenix.fmgii.block.entity.ANM250BEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class ANM250Model extends GeoModel<ANM250BEntity> {
    @Override
    public ResourceLocation getAnimationResource(ANM250BEntity animatable) {
        return ResourceLocation.parse("fmgii:animations/anm2_50.animation.json");
    }

    @Override
    public ResourceLocation getModelResource(ANM250BEntity object) {
        return ResourceLocation.parse("fmgii:geo/anm2_50.geo.json");
    }

    @Override
    public ResourceLocation getTextureResource(ANM250BEntity entity) {
        return ResourceLocation.parse("fmgii:textures/block/anm2_50.png");
    }
}
