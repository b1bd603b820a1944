/*
 * Renders the M2B mounted gun through GeckoLib, using the M2BModel geometry with a translucent
 * base pass, an auto-glowing layer and a HeatLayer overlay. Each frame, renderFinal reads bones
 * from the baked model after it has been posed. It copies the world position and rotation of the
 * sight bones into the entity's clientCameraPositions and clientCameraRotations arrays. It also
 * spawns smoke at the heat bone, at a rate chosen from the entity's current heat. The parent
 * renderFinal is called last, after these client-side values are written.
 */
package net.mivenix.fmgii.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.mivenix.fmgii.client.renderer.layer.HeatLayer;
import net.mivenix.fmgii.entity.M2BEntity;
import net.mivenix.fmgii.entity.model.M2BModel;
import net.mivenix.fmgii.utils.TracerUtil;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.phys.Vec3;

import org.joml.Matrix4f;
import org.joml.Quaternionf;
import org.joml.Vector3d;

import software.bernie.geckolib.cache.object.BakedGeoModel;
import software.bernie.geckolib.renderer.GeoEntityRenderer;
import software.bernie.geckolib.renderer.layer.AutoGlowingGeoLayer;

public class M2BRenderer extends GeoEntityRenderer<M2BEntity> {

    public M2BRenderer(EntityRendererProvider.Context context) {
        super(context, new M2BModel());
        // Shadow size under the gun.
        this.shadowRadius = 0.5f;
        // Layers are added in this order, so the glowing pass is drawn before the heat overlay.
        this.addRenderLayer(new AutoGlowingGeoLayer<>(this));
        // The heat overlay always uses this one texture, whatever skin the entity has selected.
        this.addRenderLayer(new HeatLayer<>(this,ResourceLocation.parse("fmgii:textures/entities/m2_heat.png")));
    }

    @Override
    public RenderType getRenderType(M2BEntity animatable, ResourceLocation texture, MultiBufferSource bufferSource, float partialTick) {
        // The texture comes from the model's lookup for this entity rather than the texture
        // parameter, so the synced skin choice decides what is drawn. The translucent type lets
        // alpha in that texture show through.
        return RenderType.entityTranslucent(getTextureLocation(animatable));
    }

    @Override
    public void renderFinal(PoseStack stack, M2BEntity animatable, BakedGeoModel model, MultiBufferSource bufferSource, VertexConsumer buffer, float partialTick, int packedLight, int packedOverlay, int colour) {
        // Get the sight bone
        this.model.getBone("sight_0").ifPresent(bone -> {
            // Index 0 of the entity's camera arrays corresponds to bone sight_0, and the same
            // holds for indices 1 to 3 below. A bone missing from the model leaves its slot
            // untouched.
            animatable.clientCameraPositions[0] = bone.getWorldPosition();

            // Extract rotation as quaternion
            Matrix4f rotMatrix = bone.getModelRotationMatrix();
            // Only the rotation part of the bone's model matrix is kept; an unnormalized
            // quaternion is taken, so any scale in the matrix is not divided out.
            Quaternionf rot = rotMatrix.getUnnormalizedRotation(new Quaternionf());
            animatable.clientCameraRotations[0] = rot;
        });
        this.model.getBone("sight_1").ifPresent(bone -> {
            animatable.clientCameraPositions[1] = bone.getWorldPosition();

            // Extract rotation as quaternion
            Matrix4f rotMatrix = bone.getModelRotationMatrix();
            Quaternionf rot = rotMatrix.getUnnormalizedRotation(new Quaternionf());
            animatable.clientCameraRotations[1] = rot;
        });
        this.model.getBone("sight_2").ifPresent(bone -> {
            animatable.clientCameraPositions[2] = bone.getWorldPosition();

            // Extract rotation as quaternion
            Matrix4f rotMatrix = bone.getModelRotationMatrix();
            Quaternionf rot = rotMatrix.getUnnormalizedRotation(new Quaternionf());
            animatable.clientCameraRotations[2] = rot;
        });
        this.model.getBone("sight_3").ifPresent(bone -> {
            animatable.clientCameraPositions[3] = bone.getWorldPosition();

            // Extract rotation as quaternion
            Matrix4f rotMatrix = bone.getModelRotationMatrix();
            Quaternionf rot = rotMatrix.getUnnormalizedRotation(new Quaternionf());
            animatable.clientCameraRotations[3] = rot;
        });
        this.model.getBone("sight_4").ifPresent(bone -> {
            animatable.clientCameraPositions[3] = bone.getWorldPosition();

            // Extract rotation as quaternion
            Matrix4f rotMatrix = bone.getModelRotationMatrix();
            Quaternionf rot = rotMatrix.getUnnormalizedRotation(new Quaternionf());
            animatable.clientCameraRotations[3] = rot;
        });
        this.model.getBone("heat").ifPresent(bone -> {
            // Heat is read on each rendered frame, so the smoke rate follows the current value.
            float heat = animatable.getHeat();

            Vector3d pos = bone.getWorldPosition();

            int interval;
            // For example, heat 65 fails the first two tests and passes heat < 80, so interval is
            // 10. Values of 80 and above fall to the last branch, giving interval 3.
            if (heat < 20) {
                // no smoke
                interval = -1;
            } else if (heat < 50) {
                // slow smoke
                interval = 20;
            } else if (heat < 80) {
                // medium smoke
                interval = 10;
            } else {
                // fast smoke
                interval = 3;
            }

            // A negative interval turns smoke off. Otherwise smoke fires only on ticks whose count
            // is a multiple of the interval, so higher heat gives denser smoke.
            if (interval > 0 && animatable.tickCount % interval == 0) {
                // Smoke starts at the heat bone's world position and is given a straight-up
                // direction with a small factor of 0.05.
                TracerUtil.callSmoke(animatable.level(),pos.x,pos.y,pos.z,new Vec3(0f,1f,0f),0.05);
            }
        });
        super.renderFinal(stack, animatable, model, bufferSource, buffer, partialTick, packedLight, packedOverlay, colour);
    }

    @Override
    protected float getDeathMaxRotation(M2BEntity animatable) {
        // Zero keeps the death animation from tipping the model over.
        return 0.0F;
    }
}
