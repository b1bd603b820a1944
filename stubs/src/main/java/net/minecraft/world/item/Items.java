// Stand-in for Minecraft 1.21.1.
package net.minecraft.world.item;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Blocks;

/** The vanilla items the host needs. */
public final class Items {
    public static final Item AIR = Registry.register(BuiltInRegistries.ITEM, ResourceLocation.withDefaultNamespace("air"),
            new AirItem(Blocks.AIR, new Item.Properties()));
    public static final Item STONE = Registry.register(BuiltInRegistries.ITEM, ResourceLocation.withDefaultNamespace("stone"),
            new BlockItem(Blocks.STONE, new Item.Properties()));

    private Items() {
    }
}
