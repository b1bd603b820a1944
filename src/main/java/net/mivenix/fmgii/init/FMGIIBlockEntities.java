package net.mivenix.fmgii.init;

import net.mivenix.fmgii.block.entity.ANM250BEntity;
import net.mivenix.fmgii.block.entity.M2ABoxBEntity;
import net.minecraft.core.registries.Registries;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.capabilities.RegisterCapabilitiesEvent;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

/**
 * Block entity type registry under the "fmgii" namespace, and the ammo box's item-handler
 * capability.
 */
@EventBusSubscriber
public class FMGIIBlockEntities {
    /**
     * The suppliers below read block holders, which works because blocks register before block
     * entity types.
     */
    public static final DeferredRegister<BlockEntityType<?>> REGISTRY =
            DeferredRegister.create(Registries.BLOCK_ENTITY_TYPE, "fmgii");

    public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<M2ABoxBEntity>> M_2_AMMO_BOX = REGISTRY.register(
            "m_2_ammo_box", () -> BlockEntityType.Builder.of(M2ABoxBEntity::new, FMGIIBlocks.M_2_AMMO_BOX.get()).build(null));

    public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<ANM250BEntity>> ANM2_50 = REGISTRY.register(
            "anm2_50", () -> BlockEntityType.Builder.of(ANM250BEntity::new, FMGIIBlocks.ANM2_50.get()).build(null));

    /**
     * Exposes the ammo box's inventory on every side (and with no side), which is how
     * InventoryBlockUtils finds the cal_50 a reload takes.
     */
    @SubscribeEvent
    public static void registerCapabilities(RegisterCapabilitiesEvent event) {
        // be is typed M2ABoxBEntity by the type passed, so no cast is needed; side is ignored, and
        // every query gets the same handler.
        event.registerBlockEntity(Capabilities.ItemHandler.BLOCK, M_2_AMMO_BOX.get(), (be, side) -> be.getItems());
    }
}
