// Stand-in for Minecraft 1.21.1.
package net.minecraft.client.gui.screens.inventory;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;

/** A screen over a container menu. */
public abstract class AbstractContainerScreen<T extends AbstractContainerMenu> extends Screen implements MenuAccess<T> {
    protected int imageWidth = 176;
    protected int imageHeight = 166;
    /**
     * Stays 0 here; vanilla's init centres the image, setting leftPos and topPos from the window
     * size.
     */
    protected int leftPos;
    protected int topPos;
    protected int inventoryLabelY;
    protected final T menu;

    public AbstractContainerScreen(T menu, Inventory playerInventory, Component title) {
        super(title);
        this.menu = menu;
        this.inventoryLabelY = this.imageHeight - 94;
    }

    @Override
    public T getMenu() {
        return this.menu;
    }

    @Override
    public void renderBackground(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
        renderBg(guiGraphics, partialTick, mouseX, mouseY);
    }

    protected abstract void renderBg(GuiGraphics guiGraphics, float partialTick, int mouseX, int mouseY);
}
