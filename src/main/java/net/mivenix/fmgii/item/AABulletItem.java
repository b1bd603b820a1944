package net.mivenix.fmgii.item;

import net.minecraft.world.item.Item;

/**
 * 20mm anti-aircraft rounds (item "20mm").
 */
public class AABulletItem extends Item {
    public AABulletItem() {
        // Default properties: stacks of up to 64, no durability.
        super(new Item.Properties());
    }
}
