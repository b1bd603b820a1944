// Stand-in for Minecraft 1.21.1.
package com.mojang.math;

import net.minecraft.util.Mth;
import org.joml.Quaternionf;

/** A rotation axis giving quaternions for angles. */
@FunctionalInterface
public interface Axis {
    /**
     * Only the positive axes exist here; Minecraft also defines XN, YN and ZN.
     */
    Axis XP = angle -> new Quaternionf().rotationX(angle);
    Axis YP = angle -> new Quaternionf().rotationY(angle);
    Axis ZP = angle -> new Quaternionf().rotationZ(angle);

    Quaternionf rotation(float radians);

    default Quaternionf rotationDegrees(float degrees) {
        return rotation(degrees * Mth.DEG_TO_RAD);
    }
}
