/*
 * Creates the fmgii item register. Two block items take their ids from their blocks' registry
 * paths, and the rest are items built from their classes' constructors.
 */
package net.mivenix.fmgii.init;

import net.mivenix.fmgii.block.display.ANM250Item;
import net.mivenix.fmgii.block.display.M2ABoxItem;
import net.mivenix.fmgii.item.AABulletItem;
import net.mivenix.fmgii.item.Cal50Item;
import net.mivenix.fmgii.item.GunBoxItem;
import net.mivenix.fmgii.item.MediumBulletItem;
import net.mivenix.fmgii.item.WrenchItem;
import net.minecraft.world.item.Item;
import net.neoforged.neoforge.registries.DeferredItem;
import net.neoforged.neoforge.registries.DeferredRegister;

public class FMGIIItems {
    public static final DeferredRegister.Items REGISTRY = DeferredRegister.createItems("fmgii");

    /**
     * Reusing the block path gives the item and the block the same id. The block is only fetched
     * inside the supplier, after blocks have registered.
     */
    public static final DeferredItem<Item> M_2_AMMO_BOX = REGISTRY.register(FMGIIBlocks.M_2_AMMO_BOX.getId().getPath(),
            () -> new M2ABoxItem(FMGIIBlocks.M_2_AMMO_BOX.get(), new Item.Properties()));

    public static final DeferredItem<Item> CAL_50 = REGISTRY.register("cal_50", Cal50Item::new);

    public static final DeferredItem<Item> MEDIUM_BULLET = REGISTRY.register("medium_bullet", MediumBulletItem::new);

    public static final DeferredItem<Item> GUN_BOX = REGISTRY.register("gun_box", GunBoxItem::new);

    public static final DeferredItem<Item> WRENCH = REGISTRY.register("wrench", WrenchItem::new);

    /**
     * The id here is fmgii:20mm, not the field name.
     */
    public static final DeferredItem<Item> AA_BULLET = REGISTRY.register("20mm", AABulletItem::new);

    /**
     * Follows the same pattern as the ammo box, taking the id anm2_50 from the block.
     */
    public static final DeferredItem<Item> ANM2_50 = REGISTRY.register(FMGIIBlocks.ANM2_50.getId().getPath(),
            () -> new ANM250Item(FMGIIBlocks.ANM2_50.get(), new Item.Properties()));
}
