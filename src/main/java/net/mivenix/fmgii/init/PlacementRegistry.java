/*
 * Holds a static map from items to entity types that init() fills. init must run after
 * registration, because get() needs the registered objects.
 */
package net.mivenix.fmgii.init;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.Item;

public class PlacementRegistry {
    public static final Map<Item, EntityType<?>> ITEM_TO_ENTITY = new HashMap<>();

    public static void init() {
        ITEM_TO_ENTITY.put(FMGIIItems.GUN_BOX.get(), FMGIIEntities.M2B.get());
    }
}
