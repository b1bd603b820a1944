/*
 * Supplies GeckoLib with the M2B geometry, animation file and skin texture, and poses the turret
 * bones each frame. The texture path is built from the entity's synced texture name. Turret yaw
 * and pitch are interpolated between the previous and current tick by partial tick, then applied
 * to bones in radians.
 */
package net.mivenix.fmgii.entity.model;

import net.mivenix.fmgii.entity.M2BEntity;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;

import software.bernie.geckolib.animation.AnimationState;
import software.bernie.geckolib.cache.object.GeoBone;
import software.bernie.geckolib.model.GeoModel;

public class M2BModel extends GeoModel<M2BEntity> {

    @Override
    public ResourceLocation getAnimationResource(M2BEntity entity) {
        return ResourceLocation.parse("fmgii:animations/m2.animation.json");
    }

    @Override
    public ResourceLocation getModelResource(M2BEntity entity) {
        return ResourceLocation.parse("fmgii:geo/m2.geo.json");
    }

    @Override
    public ResourceLocation getTextureResource(M2BEntity entity) {
        String texture = entity.getTexture();
        // A null or empty name falls back to "m2", so the path never turns into a bare ".png".
        if (texture == null || texture.isEmpty()) {
            texture = "m2"; // デフォルト
        }
        // For example, the name "m2" resolves to fmgii:textures/entities/m2.png.
        return ResourceLocation.parse("fmgii:textures/entities/" + texture + ".png");
    }


    @Override
    public void setCustomAnimations(M2BEntity animatable, long instanceId, AnimationState<M2BEntity> animationState) {
        super.setCustomAnimations(animatable, instanceId, animationState);

        GeoBone yaw = this.getAnimationProcessor().getBone("yaw");
        GeoBone pitch = this.getAnimationProcessor().getBone("pitch");
        GeoBone gun = this.getAnimationProcessor().getBone("gun");
        // Turret posing is skipped whenever the yaw or pitch bone is missing from the geometry.
        if(yaw != null && pitch != null) {
            float partialTick = animationState.getPartialTick();

            float baseYaw = animatable.getDefaultYaw();
            // Interpolation smooths movement between ticks: with a previous yaw of 10, a current
            // yaw of 20 and a partial tick of 0.5, the result is 15 degrees.
            float smoothYaw = Mth.lerp(partialTick, animatable.getPrevTurretYaw(), animatable.getTurretYaw());
            float smoothPitch = Mth.lerp(partialTick, animatable.getPrevTurretPitch(), animatable.getTurretPitch());

            // The gun bone takes the fixed placement yaw, which OnPlacedMg sets from the player's
            // facing. The yaw bone below adds the turret's own rotation.
            gun.setRotY(-baseYaw * Mth.DEG_TO_RAD);

            yaw.setRotY(-smoothYaw * Mth.DEG_TO_RAD);

            // Every angle is stored in degrees and converted to radians with its sign negated
            // before being applied to a bone.
            pitch.setRotX(-smoothPitch * Mth.DEG_TO_RAD);
        }
    }
}
