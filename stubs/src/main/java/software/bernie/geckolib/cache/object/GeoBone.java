// Stand-in for GeckoLib 4.
package software.bernie.geckolib.cache.object;

import java.util.*;

import javax.annotation.Nullable;

import org.joml.*;

import software.bernie.geckolib.animation.state.BoneSnapshot;

/**
 * A bone of a baked model: pivot and rotation (radians) as GeckoLib keeps them, and the matrices
 * the renderer records for it while drawing.
 */
public class GeoBone {
    private final String name;
    private final List<GeoBone> children = new ArrayList<>();
    private float pivotX;
    private float pivotY;
    private float pivotZ;
    private float rotX;
    private float rotY;
    private float rotZ;
    private BoneSnapshot initialSnapshot;
    private final Matrix4f modelSpaceMatrix = new Matrix4f();
    private final Matrix4f worldSpaceMatrix = new Matrix4f();

    /**
     * Keeps only the name; GeckoLib also stores the parent and the flags.
     */
    public GeoBone(@Nullable GeoBone parent, String name, Boolean mirror, @Nullable Double inflate,
                   @Nullable Boolean dontRender, @Nullable Boolean reset) {
        this.name = name;
    }

    public String getName() {
        return this.name;
    }

    public List<GeoBone> getChildBones() {
        return this.children;
    }

    public float getPivotX() {
        return this.pivotX;
    }

    public float getPivotY() {
        return this.pivotY;
    }

    public float getPivotZ() {
        return this.pivotZ;
    }

    public void updatePivot(float xPivot, float yPivot, float zPivot) {
        this.pivotX = xPivot;
        this.pivotY = yPivot;
        this.pivotZ = zPivot;
    }

    public float getRotX() {
        return this.rotX;
    }

    public float getRotY() {
        return this.rotY;
    }

    public float getRotZ() {
        return this.rotZ;
    }

    /**
     * These setters set no change marker, unlike GeckoLib's.
     */
    public void setRotX(float rotX) {
        this.rotX = rotX;
    }

    public void setRotY(float rotY) {
        this.rotY = rotY;
    }

    public void setRotZ(float rotZ) {
        this.rotZ = rotZ;
    }

    public void updateRotation(float xRot, float yRot, float zRot) {
        this.rotX = xRot;
        this.rotY = yRot;
        this.rotZ = zRot;
    }

    public void saveInitialSnapshot() {
        this.initialSnapshot = new BoneSnapshot(this);
    }

    public BoneSnapshot getInitialSnapshot() {
        return this.initialSnapshot;
    }

    public void setModelSpaceMatrix(Matrix4f matrix) {
        this.modelSpaceMatrix.set(matrix);
    }

    public void setWorldSpaceMatrix(Matrix4f matrix) {
        this.worldSpaceMatrix.set(matrix);
    }

    /** The bone's pivot in the world, as of the last render of its model. */
    public Vector3d getWorldPosition() {
        return new Vector3d(this.worldSpaceMatrix.m30(), this.worldSpaceMatrix.m31(), this.worldSpaceMatrix.m32());
    }

    /** The bone's rotation relative to the model (no translation), as of the last render. */
    public Matrix4f getModelRotationMatrix() {
        return new Matrix4f(this.modelSpaceMatrix).setTranslation(0, 0, 0);
    }
}
