package net.mivenix.fmgii.item;

import net.minecraft.world.item.Item;

/**
 * The wrench: OnRepairMG repairs a gun with it, or packs it up when the player crouches.
 */
public class WrenchItem extends Item {
    public WrenchItem() {
        // stacksTo(1) keeps each wrench in a slot of its own.
        super(new Item.Properties().stacksTo(1));
    }
}
