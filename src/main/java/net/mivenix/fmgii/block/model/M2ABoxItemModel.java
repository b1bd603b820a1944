/*
 * Gives GeckoLib the animation, geometry and texture locations for M2ABoxItem. The texture's base
 * name (m2.png) differs from that of the geometry and animation files, and all three are shared
 * with M2ABoxModel.
 */
package net.mivenix.fmgii.block.model;

import net.mivenix.fmgii.block.display.M2ABoxItem;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class M2ABoxItemModel extends GeoModel<M2ABoxItem> {
    @Override
    public ResourceLocation getAnimationResource(M2ABoxItem animatable) {
        return ResourceLocation.parse("fmgii:animations/m2_ammobox.animation.json");
    }

    @Override
    public ResourceLocation getModelResource(M2ABoxItem object) {
        return ResourceLocation.parse("fmgii:geo/m2_ammobox.geo.json");
    }

    @Override
    public ResourceLocation getTextureResource(M2ABoxItem entity) {
        return ResourceLocation.parse("fmgii:textures/block/m2.png");
    }
}
