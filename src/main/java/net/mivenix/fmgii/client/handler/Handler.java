/*
 * Turns the local player's key presses into packets while they ride a machine-gun entity. Each
 * key's state from the last tick is kept in a static flag, so packets go out only on changes:
 * press and release for fire and turning, any change for reload, and press only for seat change. A
 * shared cooldown is set when fire is released and lowered by one at the end of every tick, and a
 * new fire press waits for it.
 */
package net.mivenix.fmgii.client.handler;

import net.mivenix.fmgii.init.FMGIIKeybinds;
import net.mivenix.fmgii.mg.MgEntity;
import net.mivenix.fmgii.network.PacketHandler;
import net.mivenix.fmgii.network.packet.MGFirePacket;
import net.mivenix.fmgii.network.packet.MGReloadPacket;
import net.mivenix.fmgii.network.packet.SeatChangePacket;
import net.mivenix.fmgii.network.packet.TurnPacket;
import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(Dist.CLIENT)
public class Handler {
    /**
     * These flags are updated every tick, even when the player is not riding, so a key already
     * held when mounting gives no press edge.
     */
    private static boolean prevAttackDown = false;
    private static boolean prevReloadDown = false;
    private static boolean prevSeatChangeDown = false;
    private static boolean prevRight = false;
    private static boolean prevLeft = false;
    private static int shootCooldown = 0;

    @SubscribeEvent
    public static void onClientTick(TickEvent.ClientTickEvent event) {
        // Client ticks are posted twice per tick, so handling only START counts each tick once and
        // lowers the cooldown by one per tick.
        if (event.phase != TickEvent.Phase.START) return;
        Minecraft mc = Minecraft.getInstance();
        LocalPlayer player = mc.player;
        if (player == null) return;

        boolean attackKey = mc.options.keyAttack.isDown();
        boolean seatKey = FMGIIKeybinds.SEAT_CHANGE.isDown();
        boolean reloadKey = FMGIIKeybinds.RELOAD_GUN.isDown();
        boolean turnRight = FMGIIKeybinds.TURN_RIGHT.isDown();
        boolean turnLeft = FMGIIKeybinds.TURN_LEFT.isDown();

        Entity vehicle = player.getVehicle();
        if (vehicle instanceof MgEntity mg) {
            int index = mg.getPassengerIndex(player);
            // An index of -1 means the player holds no seat: fire and reload are not sent, but
            // seat change and turning still are.
            if (index != -1) {
                // Trace: a release sets 6 and the same tick lowers it to 5, so it reaches 0 five
                // ticks later and a press on the sixth tick fires. A press made earlier is lost
                // because its edge is used up.
                if (attackKey && !prevAttackDown && getCooldown() <= 0) {
                    PacketHandler.INSTANCE.sendToServer(new MGFirePacket(mg.getId(), true));
                }
                if (!attackKey && prevAttackDown) {
                    PacketHandler.INSTANCE.sendToServer(new MGFirePacket(mg.getId(), false));
                    setCooldown(6);
                }
                if (reloadKey != prevReloadDown) {
                    PacketHandler.INSTANCE.sendToServer(new MGReloadPacket(mg.getId(), reloadKey));
                }
            }
            if (seatKey && !prevSeatChangeDown) {
                int current = mg.getPassengerIndex(player);
                // Wraps round the seats: with 3 seats, index 2 goes to 0, and -1 also goes to 0.
                int next = (current + 1) % mg.getSeatCount();
                PacketHandler.INSTANCE.sendToServer(new SeatChangePacket(mg.getId(), next));
            }
            if (turnRight && !prevRight) {
                PacketHandler.INSTANCE.sendToServer(new TurnPacket(mg.getId(), 1f));
            }
            if (!turnRight && prevRight) {
                PacketHandler.INSTANCE.sendToServer(new TurnPacket(mg.getId(), 0f));
            }
            if (turnLeft && !prevLeft) {
                PacketHandler.INSTANCE.sendToServer(new TurnPacket(mg.getId(), -1f));
            }
            if (!turnLeft && prevLeft) {
                PacketHandler.INSTANCE.sendToServer(new TurnPacket(mg.getId(), 0f));
            }
        }
        prevAttackDown = attackKey;
        prevSeatChangeDown = seatKey;
        prevReloadDown = reloadKey;
        prevRight = turnRight;
        prevLeft = turnLeft;
        decrementCooldown();
    }

    public static int getCooldown() { return shootCooldown; }
    public static void setCooldown(int value) { shootCooldown = value; }
    public static void decrementCooldown() { if (shootCooldown > 0) shootCooldown--; }

}
