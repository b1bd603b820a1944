// Stand-in for GeckoLib 4.
package software.bernie.geckolib.animatable;

import javax.annotation.Nullable;

import net.minecraft.client.Minecraft;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;

/** GeoAnimatable for block entities. */
public interface GeoBlockEntity extends GeoAnimatable {
    /** Like GeoEntity.triggerAnim: from the server it reaches the client block entity at the same position. */
    default void triggerAnim(@Nullable String controllerName, String animName) {
        BlockEntity blockEntity = (BlockEntity) this;
        Level level = blockEntity.getLevel();
        if (level == null) return;
        if (level.isClientSide) {
            getAnimatableInstanceCache().getManagerForId(0).tryTriggerAnimation(controllerName, animName);
            return;
        }
        // Only a client in this process is reached; GeckoLib sends a packet.
        Minecraft mc = Minecraft.getInstance();
        if (mc != null && mc.level != null
                && mc.level.getBlockEntity(blockEntity.getBlockPos()) instanceof GeoBlockEntity copy && copy != this) {
            copy.triggerAnim(controllerName, animName);
        }
    }
}
