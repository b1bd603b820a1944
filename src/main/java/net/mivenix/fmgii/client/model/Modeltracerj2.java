/*
 * Defines the tracer's mesh and draws it: createBodyLayer builds a single 8 by 1 by 1 box on a 16
 * by 16 texture, the baked root passed to the constructor supplies its "bb_main" part, and
 * renderToBuffer draws that part with the caller's pose, light, overlay and colour. The model has
 * no animation of its own, so any turn or stretch comes from the pose stack set before drawing.
 */
package net.mivenix.fmgii.client.model;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;

/**
 * The tracer's model: one thin box along the flight axis, drawn by BulletEntityRenderer.
 */
public class Modeltracerj2<T extends Entity> extends EntityModel<T> {
    public static final ModelLayerLocation LAYER_LOCATION =
            new ModelLayerLocation(ResourceLocation.fromNamespaceAndPath("fmgii", "modeltracerj2"), "main");
    private final ModelPart bb_main;

    public Modeltracerj2(ModelPart root) {
        // The name must match the child added in createBodyLayer, or getChild fails.
        this.bb_main = root.getChild("bb_main");
    }

    public static LayerDefinition createBodyLayer() {
        MeshDefinition mesh = new MeshDefinition();
        PartDefinition root = mesh.getRoot();
        // The box spans -4 to 4 on X and -0.5 to 0.5 on Y and Z, so it is centred on the origin
        // and a rotation in the pose stack turns it about its middle.
        root.addOrReplaceChild("bb_main",
                CubeListBuilder.create().texOffs(0, 0).addBox(-4.0F, -0.5F, -0.5F, 8.0F, 1.0F, 1.0F),
                PartPose.ZERO);
        // UVs are scaled to this 16 by 16 texture size, starting at offset 0, 0.
        return LayerDefinition.create(mesh, 16, 16);
    }

    @Override
    public void setupAnim(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw,
                          float headPitch) {
    }

    @Override
    public void renderToBuffer(PoseStack poseStack, VertexConsumer buffer, int packedLight, int packedOverlay,
                               int color) {
        bb_main.render(poseStack, buffer, packedLight, packedOverlay, color);
    }
}
