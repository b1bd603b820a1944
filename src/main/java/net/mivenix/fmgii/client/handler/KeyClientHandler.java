/*
 * Turns client key states into server packets for the MgEntity the local player rides. Each tick
 * it compares every key with its state from the previous tick and sends a packet only on a press
 * or release edge. Firing and reloading need the player to hold a passenger seat, but seat changes
 * and turning do not.
 */
package net.mivenix.fmgii.client.handler;

import net.mivenix.fmgii.init.FMGIIKeyMappings;
import net.mivenix.fmgii.mg.MgEntity;
import net.mivenix.fmgii.network.SeatChangePacket;
import net.mivenix.fmgii.network.SetMgFiringPacket;
import net.mivenix.fmgii.network.SetReloadPacket;
import net.mivenix.fmgii.network.TurnLeftPacket;
import net.mivenix.fmgii.network.TurnRightPacket;
import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.world.entity.Entity;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.ClientTickEvent;
import net.neoforged.neoforge.network.PacketDistributor;

@EventBusSubscriber(Dist.CLIENT)
public class KeyClientHandler {
    /**
     * These keep the key states from the previous tick. They update even when the player rides
     * nothing, so a key already held when mounting is not a fresh press.
     */
    private static boolean prevAttackDown = false;
    private static boolean prevReloadDown = false;
    private static boolean prevSeatChangeDown = false;
    private static boolean prevRight = false;
    private static boolean prevLeft = false;
    /**
     * Counts the ticks before a new attack press may start firing. A release sets it to 6, and
     * each tick takes one off.
     */
    private static int shootCooldown = 0;

    @SubscribeEvent
    public static void onClientTick(ClientTickEvent.Post event) {
        Minecraft mc = Minecraft.getInstance();
        LocalPlayer player = mc.player;
        // Returning here leaves the previous key states and the cooldown unchanged until a player
        // exists.
        if (player == null) return;

        boolean attackKey = mc.options.keyAttack.isDown();
        boolean seatKey = FMGIIKeyMappings.SEAT_CHANGE.isDown();
        boolean reloadKey = FMGIIKeyMappings.RELOAD.isDown();
        boolean turnRight = FMGIIKeyMappings.TURRET_TURN_RIGHT.isDown();
        boolean turnLeft = FMGIIKeyMappings.TURRET_TURN_LEFT.isDown();

        Entity vehicle = player.getVehicle();
        if (vehicle instanceof MgEntity mg) {
            int index = mg.getPassengerIndex(player);
            if (index != -1) {
                // A press while the cooldown is above zero is dropped and not retried later, so
                // the key must be pressed again.
                if (attackKey && !prevAttackDown && getCooldown() <= 0) {
                    PacketDistributor.sendToServer(new SetMgFiringPacket(mg.getId(), true));
                }
                if (!attackKey && prevAttackDown) {
                    PacketDistributor.sendToServer(new SetMgFiringPacket(mg.getId(), false));
                    // The same tick decrements this, so the next tick reads 5. A press is accepted
                    // from the sixth tick after release onward.
                    setCooldown(6);
                }
                if (reloadKey != prevReloadDown) {
                    PacketDistributor.sendToServer(new SetReloadPacket(mg.getId(), reloadKey));
                }
            }

            if (seatKey && !prevSeatChangeDown) {
                int current = mg.getPassengerIndex(player);
                // Seats cycle in order: with 3 seats, index 2 wraps to 0, and an index of -1 gives
                // 0.
                int next = (current + 1) % mg.getSeatCount();
                PacketDistributor.sendToServer(new SeatChangePacket(mg.getId(), next));
            }

            if (turnRight && !prevRight) {
                // Right sends 1.0 on press and 0.0 on release. Left sends -1.0 and 0.0, each
                // through its own packet type.
                PacketDistributor.sendToServer(new TurnRightPacket(mg.getId(), 1.0f));
            }
            if (!turnRight && prevRight) {
                PacketDistributor.sendToServer(new TurnRightPacket(mg.getId(), 0.0f));
            }

            if (turnLeft && !prevLeft) {
                PacketDistributor.sendToServer(new TurnLeftPacket(mg.getId(), -1.0f));
            }
            if (!turnLeft && prevLeft) {
                PacketDistributor.sendToServer(new TurnLeftPacket(mg.getId(), 0.0f));
            }
        }

        prevAttackDown = attackKey;
        prevSeatChangeDown = seatKey;
        prevReloadDown = reloadKey;
        prevRight = turnRight;
        prevLeft = turnLeft;

        decrementCooldown();
    }

    public static int getCooldown() {
        return shootCooldown;
    }

    public static void setCooldown(int value) {
        shootCooldown = value;
    }

    public static void decrementCooldown() {
        if (shootCooldown > 0) {
            shootCooldown--;
        }
    }
}
