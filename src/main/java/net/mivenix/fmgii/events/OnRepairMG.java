/*
 * Handles right-clicks on a mounted gun entity that are made with a wrench, on the server only. A
 * standing click raises the gun's health by 2 and plays the wrench sound. A crouching click posts
 * a TakeEvent with the gun's name, the player and its ammo, plays the sound and removes the gun.
 * Clicks with any other item, or on other entities, do nothing.
 */
package net.mivenix.fmgii.events;

import net.mivenix.fmgii.init.FMGIISounds;
import net.mivenix.fmgii.item.WrenchItem;
import net.mivenix.fmgii.mg.MgEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.player.PlayerInteractEvent;

@EventBusSubscriber
public class OnRepairMG {
    @SubscribeEvent
    public static void onRightClick(PlayerInteractEvent.EntityInteract event) {
        // Repair and pack-up happen only on the server; the client gets the result through sync.
        if (event.getLevel().isClientSide()) return;
        // EntityInteract fires once per hand, and this keeps only the hand matching
        // getUsedItemHand, so one click repairs or packs up once. The wrench is still checked in
        // the main hand only.
        if(event.getHand() != event.getEntity().getUsedItemHand())return;
        Player player = event.getEntity();
        ItemStack held = player.getMainHandItem();

        if (event.getTarget() instanceof MgEntity mg) {
            if (isHoldingWrench(held) && !player.isCrouching()) {
                mg.repairGun(mg.getGunHealth()+2f);
                mg.playSound(FMGIISounds.WRENCH.get());
            }else if(isHoldingWrench(held) && player.isCrouching()) {
                // The event is posted before discard, so its listeners get the name and ammo count
                // while the entity still exists.
                NeoForge.EVENT_BUS.post(new TakeEvent(mg.getName().getString(),player,mg.getAmmo()));
                mg.playSound(FMGIISounds.WRENCH.get());
                mg.discard();
            }
        }
    }

    public static boolean isHoldingWrench(ItemStack item) {
        return item.getItem() instanceof WrenchItem;
    }
}
