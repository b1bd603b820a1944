/*
 * Turns a right-click with a registered placement item into a placed gun entity, on the server
 * only. The player's sight is traced up to five blocks. On a block hit, the entity is spawned in
 * the space next to the clicked face. It is centred in that block and pushed 0.3 along the
 * horizontal look direction. It faces the player's yaw, with every current and previous rotation
 * field set to that value. An anvil sound is played, and one item is taken unless the player can
 * instabuild.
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
import net.neoforged.bus.api.Event;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.player.PlayerInteractEvent;

@EventBusSubscriber
public class OnPlacedMg {
    @SubscribeEvent
    public static void onRightClickItem(PlayerInteractEvent.RightClickItem event) {
        if (event.getLevel().isClientSide()) {
            return;
        }

        Player player = event.getEntity();

        // RightClickItem fires for each hand. Only the event whose hand matches getUsedItemHand is
        // kept, so a single click is handled at most once.
        if (event.getHand() != player.getUsedItemHand()) {
            return;
        }

        // Reach is 5 blocks with partial tick 0, and fluids are not hit, so clicks on water
        // surfaces place nothing.
        HitResult hit = player.pick(5, 0, false);

        if (hit instanceof BlockHitResult blockHit && hit.getType() == HitResult.Type.BLOCK) {
            Vec3 pos = blockHit.getLocation();
            execute(event, event.getLevel(), pos.x, pos.y, pos.z, player, blockHit);
        }
    }

    public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, BlockHitResult blockHit) {
        execute(null, world, x, y, z, entity, blockHit);
    }

    private static void execute(@Nullable Event event, LevelAccessor world, double x, double y, double z, Entity entity, BlockHitResult blockHit) {
        if (entity == null)
            return;
        // An entity that is not living is treated as holding nothing.
        ItemStack held = entity instanceof LivingEntity liv ? liv.getMainHandItem() : ItemStack.EMPTY;

        // Items missing from the registry give a null type, and the whole method then does
        // nothing.
        EntityType<?> type = PlacementRegistry.ITEM_TO_ENTITY.get(held.getItem());

        if (type != null) {
            if (world instanceof ServerLevel serverLevel) {
                // The target block is the neighbour on the clicked face. For example, clicking the
                // top of the block at (3, 64, 7) targets (3, 65, 7), which gives a spawn point of
                // (3.5, 65, 7.5).
                BlockPos placePos = blockHit.getBlockPos().relative(blockHit.getDirection());

                double px = placePos.getX() + 0.5;
                double py = placePos.getY();
                double pz = placePos.getZ() + 0.5;

                // If the target block cannot be replaced, the method leaves before any entity is
                // created or any item is taken.
                if (!serverLevel.getBlockState(placePos).canBeReplaced()) {
                    return;
                }

                var entityinstance = type.create(serverLevel);

                if (entityinstance != null) {
                    entityinstance.setPos(px, py, pz);
                    Vec3 look = entity.getLookAngle();
                    // Only the horizontal parts of the look vector are used, so height stays on
                    // the block surface. Looking straight along +Z moves the example point from z
                    // 7.5 to 7.8.
                    entityinstance.setPos(entityinstance.getX() + look.x * 0.3, entityinstance.getY(),
                            entityinstance.getZ() + look.z * 0.3);

                    float yaw = entity.getYRot();

                    entityinstance.setYRot(yaw);
                    // Pitch is forced level whatever the player's vertical aim.
                    entityinstance.setXRot(0);

                    if (entityinstance instanceof MgEntity mg) {
                        // The gun stores this yaw as its fixed base facing; M2BModel applies it to
                        // the gun bone.
                        mg.setDefaultYaw(yaw);
                    }

                    entityinstance.setYBodyRot(yaw);
                    entityinstance.setYHeadRot(yaw);

                    // The previous-tick rotations are set equal to the new ones, so the first
                    // rendered frames do not swing in from zero.
                    entityinstance.yRotO = yaw;
                    entityinstance.xRotO = 0;

                    if (entityinstance instanceof LivingEntity living) {
                        living.yBodyRotO = yaw;
                        living.yHeadRotO = yaw;
                    }

                    if (world instanceof Level level) {
                        // A null player sends the sound to every nearby player, the placer
                        // included. The sound is played at the hit point rather than the spawn
                        // point.
                        level.playSound(null, BlockPos.containing(x, y, z),
                                BuiltInRegistries.SOUND_EVENT
                                        .get(ResourceLocation.parse("block.anvil.place")),
                                SoundSource.NEUTRAL, 1, 1);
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
