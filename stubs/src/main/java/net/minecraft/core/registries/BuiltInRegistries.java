// Stand-in for Minecraft 1.21.1.
package net.minecraft.core.registries;

import java.util.List;
import net.minecraft.core.*;
import net.minecraft.core.particles.ParticleType;
import net.minecraft.resources.ResourceKey;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.item.*;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntityType;

/** The game's registries, filled by the vanilla stand-ins and by RegisterEvent. */
public final class BuiltInRegistries {
    public static final MappedRegistry<SoundEvent> SOUND_EVENT = new MappedRegistry<>(Registries.SOUND_EVENT);
    /**
     * Minecraft makes BLOCK, ITEM and ENTITY_TYPE defaulted registries that fall back to a default
     * entry, while here each is a plain MappedRegistry.
     */
    public static final MappedRegistry<Block> BLOCK = new MappedRegistry<>(Registries.BLOCK);
    public static final MappedRegistry<BlockEntityType<?>> BLOCK_ENTITY_TYPE = new MappedRegistry<>(Registries.BLOCK_ENTITY_TYPE);
    public static final MappedRegistry<Item> ITEM = new MappedRegistry<>(Registries.ITEM);
    public static final MappedRegistry<EntityType<?>> ENTITY_TYPE = new MappedRegistry<>(Registries.ENTITY_TYPE);
    public static final MappedRegistry<CreativeModeTab> CREATIVE_MODE_TAB = new MappedRegistry<>(Registries.CREATIVE_MODE_TAB);
    public static final MappedRegistry<MenuType<?>> MENU = new MappedRegistry<>(Registries.MENU);
    public static final MappedRegistry<ParticleType<?>> PARTICLE_TYPE = new MappedRegistry<>(Registries.PARTICLE_TYPE);

    /** Every registry, in the order RegisterEvent fires for them. */
    public static final List<MappedRegistry<?>> ALL = List.of(SOUND_EVENT, BLOCK, BLOCK_ENTITY_TYPE, ITEM, ENTITY_TYPE,
            CREATIVE_MODE_TAB, MENU, PARTICLE_TYPE);

    private BuiltInRegistries() {
    }

    /**
     * Minecraft has no such method, and here an unknown key throws IllegalArgumentException.
     */
    @SuppressWarnings("unchecked")
    public static <T> MappedRegistry<T> byKey(ResourceKey<? extends Registry<T>> key) {
        for (MappedRegistry<?> r : ALL) {
            if (r.key().equals(key)) return (MappedRegistry<T>) r;
        }
        throw new IllegalArgumentException("Unknown registry " + key.location());
    }
}
