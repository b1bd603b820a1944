package net.mivenix.fmgii.utils;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.model.geom.ModelPart;

import software.bernie.geckolib.cache.object.GeoBone;

/**
 * Utility class for animation-related rendering operations, specifically for attaching
 * Minecraft {@link ModelPart}s to GeckoLib {@link GeoBone}s.
 */
public class AnimUtil {

    /**
     * Renders a {@link ModelPart} over a {@link GeoBone} by synchronizing the part's
     * transformation with the bone and then rendering it.
     *
     * @param model         The {@link ModelPart} to render (e.g., a turret piece).
     * @param bone          The {@link GeoBone} to attach the model part to.
     * @param stack         The current {@link PoseStack} for transformation.
     * @param buffer        The {@link VertexConsumer} used for rendering.
     * @param packedLightIn The packed light value (block/sky light) for the part.
     * @param packedOverlayIn The packed enchantment/potion overlay value for the part.
     */
    public static void renderPartOverBone(ModelPart model, GeoBone bone, PoseStack stack, VertexConsumer buffer, int packedLightIn, int packedOverlayIn) {
        // A null part or bone renders nothing, with no exception.
        if(model == null || bone == null) return;
        // The part must be repositioned before rendering, or it draws at its previous pose.
        setupModelFromBone(model, bone);
        model.render(stack, buffer, packedLightIn, packedOverlayIn);
    }

    /**
     * Synchronizes the transformation of a {@link ModelPart} with a {@link GeoBone} by
     * copying the bone's pivot point and resetting the part's rotation.
     *
     * @param model The {@link ModelPart} to be transformed.
     * @param bone  The {@link GeoBone} providing the target position and pivot.
     */
    public static void setupModelFromBone(ModelPart model, GeoBone bone) {
        // Null arguments leave the part untouched.
        if(model == null || bone == null) return;

        // Bone pivots are doubles and are narrowed to float for ModelPart.
        model.setPos(
                (float) bone.getPivotX(),
                (float) bone.getPivotY(),
                (float) bone.getPivotZ()
        );

        // Clears rotation, so the part is drawn unrotated at the bone's pivot instead of copying
        // the bone's rotation.
        model.xRot = 0;
        model.yRot = 0;
        model.zRot = 0;
    }

    /**
     * Renders a {@link ModelPart} using its current transformation state without
     * referencing another object. Useful for static or non-animated parts.
     *
     * @param model         The {@link ModelPart} to render.
     * @param stack         The current {@link PoseStack} for transformation.
     * @param buffer        The {@link VertexConsumer} used for rendering.
     * @param packedLightIn The packed light value (block/sky light) for the part.
     * @param packedOverlayIn The packed enchantment/potion overlay value for the part.
     */
    public static void renderPart(ModelPart model, PoseStack stack, VertexConsumer buffer, int packedLightIn, int packedOverlayIn) {
        // A null part is skipped, so callers may pass optional parts.
        if(model == null) return;
        model.render(stack, buffer, packedLightIn, packedOverlayIn);
    }
}
