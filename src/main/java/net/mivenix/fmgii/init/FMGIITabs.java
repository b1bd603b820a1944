/*
 * Registers the single fmgii creative tab, with a translated title, the ammo box block as its
 * icon, and contents filled from the item and block registers.
 */
package net.mivenix.fmgii.init;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class FMGIITabs {
    public static final DeferredRegister<CreativeModeTab> REGISTRY =
            DeferredRegister.create(Registries.CREATIVE_MODE_TAB, "fmgii");

    public static final DeferredHolder<CreativeModeTab, CreativeModeTab> FMGII_TAB =
            FMGIITabs.REGISTRY.register("fmgii_tab",
                    () -> CreativeModeTab.builder()
                            .title(Component.translatable("item_group.fmgii.fmgii_tab"))
                            .icon(() -> new ItemStack(FMGIIBlocks.M_2_AMMO_BOX.get()))
                            .displayItems((parameters, tabData) -> {
                                // Позиция в вкладке -> порядок добавления
                                tabData.accept(FMGIIItems.CAL_50.get());
                                tabData.accept(FMGIIItems.MEDIUM_BULLET.get());
                                tabData.accept(FMGIIItems.AA_BULLET.get());
                                tabData.accept(FMGIIItems.GUN_BOX.get());
                                tabData.accept(FMGIIBlocks.M_2_AMMO_BOX.get().asItem());
                                tabData.accept(FMGIIItems.WRENCH.get());
                                // ANM2_50 is already an Item, so asItem() returns it unchanged.
                                tabData.accept(FMGIIItems.ANM2_50.get().asItem());
                            })
                            .build());
}
