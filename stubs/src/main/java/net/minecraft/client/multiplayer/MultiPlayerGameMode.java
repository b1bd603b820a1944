// Stand-in for Minecraft 1.21.1.
package net.minecraft.client.multiplayer;

import net.minecraft.client.player.LocalPlayer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.*;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.ClickType;
import net.minecraft.world.phys.BlockHitResult;

/** The client's player actions: each runs on the client, then is sent to the server, which runs it on its next tick. */
public class MultiPlayerGameMode {
    public InteractionResult useItemOn(LocalPlayer player, InteractionHand hand, BlockHitResult hit) {
        InteractionResult result = host.Interactions.useItemOn(player, hand, hit);
        host.Host.toServer(sp -> host.Interactions.useItemOn(sp, hand, hit));
        return result;
    }

    public InteractionResult useItem(Player player, InteractionHand hand) {
        InteractionResult result = host.Interactions.useItem(player, hand);
        host.Host.toServer(sp -> host.Interactions.useItem(sp, hand));
        return result;
    }

    public InteractionResult interact(Player player, Entity target, InteractionHand hand) {
        InteractionResult result = player.interactOn(target, hand);
        int id = target.getId();
        host.Host.toServer(sp -> {
            Entity onServer = sp.level().getEntity(id);
            if (onServer != null) sp.interactOn(onServer, hand);
        });
        return result;
    }

    /**
     * Unlike vanilla, which also runs the attack on the client player and resets its attack
     * strength, this stub runs it only on the server player.
     */
    public void attack(Player player, Entity target) {
        int id = target.getId();
        host.Host.toServer(sp -> {
            Entity onServer = sp.level().getEntity(id);
            if (onServer != null) sp.attack(onServer);
        });
    }

    public void handleInventoryMouseClick(int containerId, int slotId, int button, ClickType clickType, Player player) {
        host.Host.toServer((ServerPlayer sp) -> {
            if (sp.containerMenu != null && sp.containerMenu.containerId == containerId) {
                sp.containerMenu.clicked(slotId, button, clickType, sp);
            }
        });
    }
}
