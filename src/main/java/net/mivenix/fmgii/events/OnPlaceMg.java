package net.mivenix.fmgii.events;

import javax.annotation.Nullable;

import net.mivenix.fmgii.init.PlacementRegistry;
import net.mivenix.fmgii.mg.MgEntity;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Places the entity registered for the held item next to the clicked block face.
 */
@Mod.EventBusSubscriber
public class OnPlaceMg {
    @SubscribeEvent
    public static void onRightClickItem(PlayerInteractEvent.RightClickItem event) {
        if (event.getLevel().m_5776_()) return; // 客户端不执行

        Player player = event.getEntity();
        if (event.getHand() != player.m_7655_()) return;

        // Reach is 5 blocks; if no block is hit, nothing is placed.
        HitResult hit = player.m_19907_(5.0D, 0.0F, false);
        if (hit instanceof BlockHitResult blockHit) {
            Vec3 pos = blockHit.m_82450_();
            execute(event, event.getLevel(), pos.f_82479_, pos.f_82480_, pos.f_82481_, player, blockHit);
        }
    }

    /**
     * Entry point without an event.
     */
    public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, BlockHitResult blockHit) {
        execute(null, world, x, y, z, entity, blockHit);
    }

    private static void execute(@Nullable Event event, LevelAccessor world, double x, double y, double z, Entity entity, BlockHitResult blockHit) {
        if (entity == null) return;
        // A non-living entity counts as holding the empty stack.
        ItemStack held = entity instanceof LivingEntity liv ? liv.m_21205_() : ItemStack.f_41583_;
        // Only items listed in PlacementRegistry place anything.
        EntityType<?> type = PlacementRegistry.ITEM_TO_ENTITY.get(held.m_41720_());
        if (type != null) {
            if (world instanceof ServerLevel serverLevel) {
                // Spawn point is the block beside the hit face, centred by +0.5 on X and Z and
                // resting on its floor. Hitting the top of (3,64,7) gives (3.5,65,7.5).
                BlockPos pos = blockHit.m_82425_().m_121945_(blockHit.m_82434_());
                double spawnX = pos.m_123341_() + 0.5;
                double spawnY = pos.m_123342_();
                double spawnZ = pos.m_123343_() + 0.5;
                // This return also skips the item use below, so a failed check costs nothing.
                if (!serverLevel.m_8055_(pos).m_247087_()) return;
                Entity entityinstance = type.m_20615_(serverLevel);
                if (entityinstance != null) {
                    entityinstance.m_6034_(spawnX, spawnY, spawnZ);
                    Vec3 look = entity.m_20154_();
                    // Shifts the gun 0.3 blocks along the player's horizontal look direction; Y is
                    // unchanged.
                    entityinstance.m_6034_(entityinstance.m_20185_() + look.f_82479_ * 0.3, entityinstance.m_20186_(), entityinstance.m_20189_() + look.f_82481_ * 0.3);
                    // Every current and previous rotation field gets the same yaw, and pitch 0, so
                    // the first frames do not interpolate from another angle.
                    float yaw = entity.m_146908_();
                    entityinstance.m_146922_(yaw);
                    entityinstance.m_146926_(0.0F);
                    if (entityinstance instanceof MgEntity mg) {
                        mg.setDefaultYaw(yaw);
                    }
                    entityinstance.m_5618_(yaw);
                    entityinstance.m_5616_(yaw);
                    entityinstance.f_19859_ = yaw;
                    entityinstance.f_19860_ = 0.0F;
                    if (entityinstance instanceof LivingEntity living) {
                        living.f_20884_ = yaw;
                        living.f_20886_ = yaw;
                    }
                    // The sound plays at the clicked point, not at the spawn point.
                    if (world instanceof Level) {
                        ((Level) world).m_5594_(null, BlockPos.m_274561_(x, y, z), (SoundEvent) BuiltInRegistries.f_256894_.m_7745_(ResourceLocation.parse("block.anvil.place")), SoundSource.NEUTRAL, 1, 1);
                    }
                    // Added to the world only after every rotation field is set.
                    serverLevel.m_7967_(entityinstance);
                }
            }
            // Removes one item unless the player's ability flag is set.
            if (entity instanceof Player player && !player.m_150110_().f_35937_) {
                held.m_41774_(1);
            }
        }
    }
}
