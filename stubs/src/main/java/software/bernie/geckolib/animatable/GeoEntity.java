// Stand-in for GeckoLib 4.
package software.bernie.geckolib.animatable;

import javax.annotation.Nullable;

import net.minecraft.client.Minecraft;
import net.minecraft.world.entity.Entity;

/** GeoAnimatable for entities; the manager of an entity is keyed by its id. */
public interface GeoEntity extends GeoAnimatable {
    /**
     * On the client the trigger is recorded on this entity's controller. On the server it reaches the
     * client copy with the same id, as GeckoLib's trigger packet does.
     */
    default void triggerAnim(@Nullable String controllerName, String animName) {
        Entity entity = (Entity) this;
        if (entity.level().isClientSide) {
            getAnimatableInstanceCache().getManagerForId(entity.getId()).tryTriggerAnimation(controllerName, animName);
            return;
        }
        // Only a client in this process is reached; GeckoLib sends packets.
        Minecraft mc = Minecraft.getInstance();
        if (mc != null && mc.level != null && mc.level.getEntity(entity.getId()) instanceof GeoEntity copy && copy != this) {
            copy.triggerAnim(controllerName, animName);
        }
    }
}
