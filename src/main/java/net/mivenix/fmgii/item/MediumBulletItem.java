package net.mivenix.fmgii.item;

import net.minecraft.world.item.Item;

/**
 * Medium rifle rounds (item "medium_bullet").
 */
public class MediumBulletItem extends Item {
    public MediumBulletItem() {
        // Default properties: rounds stack up to 64 per slot.
        super(new Item.Properties());
    }
}
