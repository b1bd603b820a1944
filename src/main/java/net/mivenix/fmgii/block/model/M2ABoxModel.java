/*
 * Gives GeckoLib the animation, geometry and texture locations for the M2ABoxBEntity block entity.
 * It uses the same files as M2ABoxItemModel, so the item and block forms look alike.
 */
package net.mivenix.fmgii.block.model;

import net.mivenix.fmgii.block.entity.M2ABoxBEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class M2ABoxModel extends GeoModel<M2ABoxBEntity> {
    @Override
    public ResourceLocation getAnimationResource(M2ABoxBEntity animatable) {
        return ResourceLocation.parse("fmgii:animations/m2_ammobox.animation.json");
    }

    @Override
    public ResourceLocation getModelResource(M2ABoxBEntity object) {
        return ResourceLocation.parse("fmgii:geo/m2_ammobox.geo.json");
    }

    @Override
    public ResourceLocation getTextureResource(M2ABoxBEntity entity) {
        return ResourceLocation.parse("fmgii:textures/block/m2.png");
    }
}
