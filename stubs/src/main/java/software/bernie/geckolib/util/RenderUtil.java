// Stand-in for GeckoLib 4.
package software.bernie.geckolib.util;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;

import org.joml.*;

import software.bernie.geckolib.cache.object.GeoBone;

/** Pose-stack steps GeckoLib takes for each bone (pivots are in sixteenths of a block). */
public final class RenderUtil {
    private RenderUtil() {
    }

    public static void translateToPivotPoint(PoseStack poseStack, GeoBone bone) {
        poseStack.translate(bone.getPivotX() / 16f, bone.getPivotY() / 16f, bone.getPivotZ() / 16f);
    }

    public static void translateAwayFromPivotPoint(PoseStack poseStack, GeoBone bone) {
        poseStack.translate(-bone.getPivotX() / 16f, -bone.getPivotY() / 16f, -bone.getPivotZ() / 16f);
    }

    /** Rotates about Z, then Y, then X, as GeckoLib does. */
    public static void rotateMatrixAroundBone(PoseStack poseStack, GeoBone bone) {
        if (bone.getRotZ() != 0) poseStack.mulPose(Axis.ZP.rotation(bone.getRotZ()));
        if (bone.getRotY() != 0) poseStack.mulPose(Axis.YP.rotation(bone.getRotY()));
        if (bone.getRotX() != 0) poseStack.mulPose(Axis.XP.rotation(bone.getRotX()));
    }

    public static void prepMatrixForBone(PoseStack poseStack, GeoBone bone) {
        // This skips the bone's position offset and scale, which GeckoLib applies between the
        // pivot steps.
        translateToPivotPoint(poseStack, bone);
        rotateMatrixAroundBone(poseStack, bone);
        translateAwayFromPivotPoint(poseStack, bone);
    }

    /** inverse(input) x base: the base matrix relative to the input one. */
    public static Matrix4f invertAndMultiplyMatrices(Matrix4f baseMatrix, Matrix4f inputMatrix) {
        return new Matrix4f(inputMatrix).invert().mul(baseMatrix);
    }

    /** Adds the vector to the matrix's translation. */
    public static Matrix4f translateMatrix(Matrix4f matrix, Vector3f vector) {
        return matrix.add(new Matrix4f().m30(vector.x).m31(vector.y).m32(vector.z));
    }
}
