/*
 * Reacts to TakeEvent: when its id is exactly "M2 Browning", the player gets one GUN_BOX item and
 * a number of CAL_50 items equal to the event's saved ammo.
 */
package net.mivenix.fmgii.events.listener;

import net.mivenix.fmgii.events.TakeEvent;
import net.mivenix.fmgii.init.FMGIIItems;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.items.ItemHandlerHelper;

@EventBusSubscriber
public class OnTakeGun {
    @SubscribeEvent
    public static void returnMG(TakeEvent event) {
        Player player = event.getPlayer();

        if (event.getId().equals("M2 Browning")) {
            // Создаем КОПИИ стеков
            ItemStack stack = new ItemStack(FMGIIItems.GUN_BOX.get()).copy();
            ItemStack savedAmmo = new ItemStack(FMGIIItems.CAL_50.get()).copy();

            // Устанавливаем ТОЧНОЕ количество
            stack.setCount(1);
            // A saved count of zero leaves this stack empty.
            savedAmmo.setCount(event.getSavedAmmo());

            // Выдаем предметы
            ItemHandlerHelper.giveItemToPlayer(player, stack);
            // Items that do not fit in the inventory are dropped at the player's position.
            ItemHandlerHelper.giveItemToPlayer(player, savedAmmo);
        }
    }
}
