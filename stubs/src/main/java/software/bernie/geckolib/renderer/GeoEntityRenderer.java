// Stand-in for GeckoLib 4.
package software.bernie.geckolib.renderer;

import java.util.*;

import com.mojang.blaze3d.vertex.*;
import com.mojang.math.Axis;

import net.minecraft.client.renderer.*;
import net.minecraft.client.renderer.entity.*;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.*;
import net.minecraft.world.phys.Vec3;

import org.joml.*;

import software.bernie.geckolib.animatable.GeoAnimatable;
import software.bernie.geckolib.animation.AnimationState;
import software.bernie.geckolib.cache.object.*;
import software.bernie.geckolib.model.GeoModel;
import software.bernie.geckolib.renderer.layer.GeoRenderLayer;
import software.bernie.geckolib.util.RenderUtil;

/**
 * Renders a GeckoLib entity. Each frame it runs the controllers, turns the model by 180 minus the
 * body yaw (0 for an entity that is not living) and records each bone's model-space and world-space
 * matrices, as GeckoLib does.
 */
public class GeoEntityRenderer<T extends Entity & GeoAnimatable> extends EntityRenderer<T> implements GeoRenderer<T> {
    protected final List<GeoRenderLayer<T>> renderLayers = new ArrayList<>();
    protected final GeoModel<T> model;
    protected Matrix4f entityRenderTranslations = new Matrix4f();
    protected Matrix4f modelRenderTranslations = new Matrix4f();
    private Integer lastReRenderColour;

    public GeoEntityRenderer(EntityRendererProvider.Context renderManager, GeoModel<T> model) {
        super(renderManager);
        this.model = model;
    }

    @Override
    public GeoModel<T> getGeoModel() {
        return this.model;
    }

    @Override
    public List<GeoRenderLayer<T>> getRenderLayers() {
        return this.renderLayers;
    }

    public GeoEntityRenderer<T> addRenderLayer(GeoRenderLayer<T> renderLayer) {
        this.renderLayers.add(renderLayer);
        return this;
    }

    @Override
    public long getInstanceId(T animatable) {
        return animatable.getId();
    }

    @Override
    public ResourceLocation getTextureLocation(T animatable) {
        return GeoRenderer.super.getTextureLocation(animatable);
    }

    @Override
    public void render(T entity, float entityYaw, float partialTick, PoseStack poseStack, MultiBufferSource bufferSource, int packedLight) {
        defaultRender(poseStack, entity, bufferSource, null, null, entityYaw, partialTick, packedLight);
    }

    @Override
    public void preRender(PoseStack poseStack, T animatable, BakedGeoModel model, MultiBufferSource bufferSource, VertexConsumer buffer,
                          boolean isReRender, float partialTick, int packedLight, int packedOverlay, int colour) {
        this.entityRenderTranslations = new Matrix4f(poseStack.last().pose());
    }

    @Override
    public void actuallyRender(PoseStack poseStack, T animatable, BakedGeoModel model, RenderType renderType, MultiBufferSource bufferSource,
                               VertexConsumer buffer, boolean isReRender, float partialTick, int packedLight, int packedOverlay, int colour) {
        poseStack.pushPose();
        float bodyYaw = 0;
        // Turns only by body yaw; GeckoLib's applyRotations also tilts a dying entity up to
        // getDeathMaxRotation and handles sleeping, spinning and upside-down entities.
        if (animatable instanceof LivingEntity living) {
            float delta = ((living.yBodyRot - living.yBodyRotO) % 360 + 540) % 360 - 180;
            bodyYaw = living.yBodyRotO + partialTick * delta;
        }
        if (!isReRender) {
            // Passes zero limb swing and not-moving, whereas GeckoLib computes both limb values
            // and isMoving from a living entity's walk animation.
            this.model.handleAnimations(animatable, getInstanceId(animatable), new AnimationState<>(animatable, 0, 0, partialTick, false));
        }
        poseStack.mulPose(Axis.YP.rotationDegrees(180f - bodyYaw));
        poseStack.translate(0, 0.01f, 0);
        this.modelRenderTranslations = new Matrix4f(poseStack.last().pose());
        GeoRenderer.super.actuallyRender(poseStack, animatable, model, renderType, bufferSource, buffer, isReRender, partialTick,
                packedLight, packedOverlay, colour);
        poseStack.popPose();
    }

    /** Poses the bone and records its matrices at its pivot, then does its children. */
    @Override
    public void renderRecursively(PoseStack poseStack, T animatable, GeoBone bone, RenderType renderType, MultiBufferSource bufferSource,
                                  VertexConsumer buffer, boolean isReRender, float partialTick, int packedLight, int packedOverlay, int colour) {
        poseStack.pushPose();
        // Records matrices for every bone and draws no cubes; GeckoLib records them only for bones
        // tracking matrices and renders each bone's cubes.
        RenderUtil.translateToPivotPoint(poseStack, bone);
        RenderUtil.rotateMatrixAroundBone(poseStack, bone);
        Matrix4f poseState = new Matrix4f(poseStack.last().pose());
        Matrix4f localMatrix = RenderUtil.invertAndMultiplyMatrices(poseState, this.entityRenderTranslations);
        Vec3 position = animatable.position();
        bone.setModelSpaceMatrix(RenderUtil.invertAndMultiplyMatrices(poseState, this.modelRenderTranslations));
        bone.setWorldSpaceMatrix(RenderUtil.translateMatrix(localMatrix,
                new Vector3f((float) position.x, (float) position.y, (float) position.z)));
        RenderUtil.translateAwayFromPivotPoint(poseStack, bone);
        for (GeoBone child : bone.getChildBones()) {
            renderRecursively(poseStack, animatable, child, renderType, bufferSource, buffer, isReRender, partialTick, packedLight, packedOverlay, colour);
        }
        poseStack.popPose();
    }

    @Override
    public void reRender(BakedGeoModel model, PoseStack poseStack, MultiBufferSource bufferSource, T animatable, RenderType renderType,
                         VertexConsumer buffer, float partialTick, int packedLight, int packedOverlay, int colour) {
        this.lastReRenderColour = colour;
        GeoRenderer.super.reRender(model, poseStack, bufferSource, animatable, renderType, buffer, partialTick, packedLight, packedOverlay, colour);
    }

    protected float getDeathMaxRotation(T animatable) {
        return 90f;
    }

    /** Host-only: the ARGB colour of the last reRender call (a layer's pass), or null if none yet. */
    public Integer getLastReRenderColour() {
        return this.lastReRenderColour;
    }
}
