// Stand-in for Minecraft 1.21.1.
package net.minecraft.client.model.geom.builders;

import java.util.*;

import net.minecraft.client.model.geom.*;

/** The definition of a part: cubes, pose and child parts, baked into a ModelPart tree. */
public class PartDefinition {
    private final List<ModelPart.Cube> cubes;
    private final PartPose partPose;
    private final Map<String, PartDefinition> children = new LinkedHashMap<>();

    PartDefinition(List<ModelPart.Cube> cubes, PartPose partPose) {
        this.cubes = cubes;
        this.partPose = partPose;
    }

    public PartDefinition addOrReplaceChild(String name, CubeListBuilder cubes, PartPose partPose) {
        PartDefinition child = new PartDefinition(List.copyOf(cubes.cubes), partPose);
        this.children.put(name, child);
        return child;
    }

    /**
     * The texture size is ignored here; vanilla bakes each cube's UVs from it.
     */
    public ModelPart bake(int texWidth, int texHeight) {
        Map<String, ModelPart> baked = new LinkedHashMap<>();
        this.children.forEach((name, child) -> baked.put(name, child.bake(texWidth, texHeight)));
        ModelPart part = new ModelPart(this.cubes, baked);
        part.loadPose(this.partPose);
        return part;
    }
}
