/*
 * Renders the machine-gun entity through GeckoLib with a translucent render type, an auto-glowing
 * layer and a heat layer that has its own texture. After each model pass, renderFinal copies the
 * world positions and rotations of the sight bones into the entity's client camera arrays. From
 * the heat bone it also emits smoke at a rate that rises with the entity's heat, then runs the
 * base class's final step.
 */
package net.mivenix.fmgii.client.renderer.entity;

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
      // Radius in blocks of the shadow drawn under the entity.
      this.shadowRadius = 0.5f;
      this.addRenderLayer(new AutoGlowingGeoLayer<>(this));
      this.addRenderLayer(new HeatLayer<M2BEntity>(this, ResourceLocation.parse("fmgii:textures/entities/m2_heat.png")));
   }

   @Override
   public RenderType getRenderType(M2BEntity animatable, ResourceLocation texture, MultiBufferSource bufferSource, float partialTick) {
      // Takes the texture from getTextureLocation rather than the texture argument; the
      // translucent type lets alpha in that texture show.
      return RenderType.entityTranslucent(this.getTextureLocation(animatable));
   }

   @Override
   public void renderFinal(PoseStack stack, M2BEntity animatable, BakedGeoModel model, MultiBufferSource bufferSource, VertexConsumer buffer, float partialTick, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
      // Each bone lookup is optional, so a model without a given sight bone leaves that array slot
      // as it was.
      this.model.getBone("sight_0").ifPresent(bone -> {
         animatable.clientCameraPositions[0] = bone.getWorldPosition();
         Matrix4f rotMatrix = bone.getModelRotationMatrix();
         // The normalised rotation removes any scale in the bone matrix; the other sight bones
         // read the unnormalised rotation.
         Quaternionf rot = rotMatrix.getNormalizedRotation(new Quaternionf());
         animatable.clientCameraRotations[0] = rot;
      });
      this.model.getBone("sight_1").ifPresent(bone -> {
         animatable.clientCameraPositions[1] = bone.getWorldPosition();
         Matrix4f rotMatrix = bone.getModelRotationMatrix();
         Quaternionf rot = rotMatrix.getUnnormalizedRotation(new Quaternionf());
         animatable.clientCameraRotations[1] = rot;
      });
      this.model.getBone("sight_2").ifPresent(bone -> {
         animatable.clientCameraPositions[2] = bone.getWorldPosition();
         Matrix4f rotMatrix = bone.getModelRotationMatrix();
         Quaternionf rot = rotMatrix.getUnnormalizedRotation(new Quaternionf());
         animatable.clientCameraRotations[2] = rot;
      });
      this.model.getBone("sight_3").ifPresent(bone -> {
         animatable.clientCameraPositions[3] = bone.getWorldPosition();
         Matrix4f rotMatrix = bone.getModelRotationMatrix();
         Quaternionf rot = rotMatrix.getUnnormalizedRotation(new Quaternionf());
         animatable.clientCameraRotations[3] = rot;
      });
      this.model.getBone("sight_4").ifPresent(bone -> {
         animatable.clientCameraPositions[3] = bone.getWorldPosition();
         Matrix4f rotMatrix = bone.getModelRotationMatrix();
         Quaternionf rot = rotMatrix.getUnnormalizedRotation(new Quaternionf());
         animatable.clientCameraRotations[3] = rot;
      });
      this.model.getBone("heat").ifPresent(bone -> {
         float heat = animatable.getHeat();
         Vector3d pos = bone.getWorldPosition();
         // Ticks between puffs of smoke. Heat 60 gives 10, so smoke appears when tickCount is 0,
         // 10, 20 and so on; below 20 the value is -1 and no smoke is made.
         int interval;
         if (heat < 20) {
            interval = -1;
         } else if (heat < 50) {
            interval = 20;
         } else if (heat < 80) {
            interval = 10;
         } else {
            interval = 3;
         }
         if (interval > 0 && animatable.tickCount % interval == 0) {
            // 烟雾生成逻辑
            TracerUtil.callSmoke(animatable.level(), pos.x, pos.y, pos.z, new Vec3(0, 1, 0), 0.05);
         }
      });
      // The base final step runs after the bone reads so GeckoLib's own end-of-render work still
      // happens.
      super.renderFinal(stack, animatable, model, bufferSource, buffer, partialTick, packedLight, packedOverlay, red, green, blue, alpha);
   }

   @Override
   protected float getDeathMaxRotation(M2BEntity animatable) {
      // A death rotation of 0 keeps the model upright instead of tipping it over when the entity
      // dies.
      return 0.0F;
   }
}
