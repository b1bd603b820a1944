package net.mivenix.fmgii.item;

import net.minecraft.world.item.Item;

/**
 * The packed M2 (item "gun_box"): OnPlacedMg places the gun from it, OnTakeGun gives it back.
 */
public class GunBoxItem extends Item {
    public GunBoxItem() {
        // Default properties: packed guns stack up to 64.
        super(new Item.Properties());
    }
}
