package net.mivenix.fmgii.item;

import net.minecraft.world.item.Item;

/**
 * .50 calibre rounds (item "cal_50"): the M2's ammunition, taken from ammo boxes on reload and given back on pack-up.
 */
public class Cal50Item extends Item {
    public Cal50Item() {
        // Default properties: rounds stack up to 64 per slot.
        super(new Item.Properties());
    }
}
