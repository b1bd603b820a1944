package net.mivenix.fmgii.client.gui;

import net.mivenix.fmgii.world.inventory.AmmoBoxGUIMenu;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;

/**
 * Draws the ammo box menu on a plain grey panel sized like the hopper's (one row of box slots
 * over the player inventory); slots and labels are drawn by AbstractContainerScreen.
 */
public class AmmoBoxGUIScreen extends AbstractContainerScreen<AmmoBoxGUIMenu> {
    public AmmoBoxGUIScreen(AmmoBoxGUIMenu menu, Inventory inventory, Component title) {
        super(menu, inventory, title);
        // 133 leaves room for one row of box slots above the player's three rows and hotbar;
        // imageWidth keeps its default.
        imageHeight = 133;
        // The inventory label sits 94 pixels above the panel's bottom: 133 - 94 = 39.
        inventoryLabelY = imageHeight - 94;
    }

    @Override
    protected void renderBg(GuiGraphics graphics, float partialTick, int mouseX, int mouseY) {
        // ARGB with full alpha; slots and labels are drawn over this fill.
        graphics.fill(leftPos, topPos, leftPos + imageWidth, topPos + imageHeight, 0xFFC6C6C6);
    }
}
