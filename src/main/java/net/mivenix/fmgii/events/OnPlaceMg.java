/*
 * Places machine-gun entities on the server when a player right-clicks with an item that
 * PlacementRegistry maps to an entity type. The click handler casts a ray up to 5 blocks along the
 * player's view and passes the block hit to execute. execute spawns the entity in the space next
 * to the hit face, turns it to the player's yaw, plays an anvil sound and takes one item unless
 * the player has instant build.
 */
package net.mivenix.fmgii.events;

import javax.annotation.Nullable;

import net.mivenix.fmgii.init.PlacementRegistry;
import net.mivenix.fmgii.mg.MgEntity;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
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

@Mod.EventBusSubscriber
public class OnPlaceMg {
    @SubscribeEvent
    public static void onRightClickItem(PlayerInteractEvent.RightClickItem event) {
        if (event.getLevel().isClientSide()) return; // 客户端不执行

        Player player = event.getEntity();
        // RightClickItem is posted once per hand; only the hand that getUsedItemHand reports goes
        // on, so one click places at most once. The item itself is always read from the main hand.
        if (event.getHand() != player.getUsedItemHand()) return;

        // The ray uses partial tick 0 and passes through fluids.
        HitResult hit = player.pick(5.0D, 0.0F, false);
        if (hit instanceof BlockHitResult blockHit) {
            Vec3 pos = blockHit.getLocation();
            execute(event, event.getLevel(), pos.x, pos.y, pos.z, player, blockHit);
        }
    }

    /**
     * For callers that have no event; it forwards with a null event.
     */
    public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, BlockHitResult blockHit) {
        execute(null, world, x, y, z, entity, blockHit);
    }

    private static void execute(@Nullable Event event, LevelAccessor world, double x, double y, double z, Entity entity, BlockHitResult blockHit) {
        if (entity == null) return;
        ItemStack held = entity instanceof LivingEntity liv ? liv.getMainHandItem() : ItemStack.EMPTY;
        // An item with no entry in the map gives null, and nothing happens.
        EntityType<?> type = PlacementRegistry.ITEM_TO_ENTITY.get(held.getItem());
        if (type != null) {
            if (world instanceof ServerLevel serverLevel) {
                // Hitting the top face of the block at (10, 64, -3) gives (10, 65, -3), which is
                // centred to (10.5, 65, -2.5).
                BlockPos pos = blockHit.getBlockPos().relative(blockHit.getDirection());
                double spawnX = pos.getX() + 0.5;
                double spawnY = pos.getY();
                double spawnZ = pos.getZ() + 0.5;
                // Only replaceable blocks such as air pass; anything else returns before an entity
                // is created or the item is used.
                if (!serverLevel.getBlockState(pos).canBeReplaced()) return;
                Entity entityinstance = type.create(serverLevel);
                if (entityinstance != null) {
                    entityinstance.setPos(spawnX, spawnY, spawnZ);
                    Vec3 look = entity.getLookAngle();
                    // Shifts the entity 0.3 blocks along the flat look direction: looking straight
                    // along +X moves x from 10.5 to 10.8.
                    entityinstance.setPos(entityinstance.getX() + look.x * 0.3, entityinstance.getY(), entityinstance.getZ() + look.z * 0.3);
                    float yaw = entity.getYRot();
                    entityinstance.setYRot(yaw);
                    entityinstance.setXRot(0.0F);
                    if (entityinstance instanceof MgEntity mg) {
                        mg.setDefaultYaw(yaw);
                    }
                    entityinstance.setYBodyRot(yaw);
                    entityinstance.setYHeadRot(yaw);
                    // The previous-tick rotations are set too, so the first frames do not
                    // interpolate from a rotation of zero.
                    entityinstance.yRotO = yaw;
                    entityinstance.xRotO = 0.0F;
                    if (entityinstance instanceof LivingEntity living) {
                        living.yBodyRotO = yaw;
                        living.yHeadRotO = yaw;
                    }
                    if (world instanceof Level level) {
                        // With a null player the sound reaches everyone near the clicked point,
                        // the placer included.
                        level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("block.anvil.place")), SoundSource.NEUTRAL, 1, 1);
                    }
                    serverLevel.addFreshEntity(entityinstance);
                }
            }
            if (entity instanceof Player player && !player.getAbilities().instabuild) {
                held.shrink(1);
            }
        }
    }
}
