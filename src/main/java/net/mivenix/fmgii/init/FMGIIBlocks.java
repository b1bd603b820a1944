/*
 * Creates the block register for the fmgii namespace and declares two blocks on it, each built
 * from its class's constructor reference when registration runs.
 */
package net.mivenix.fmgii.init;

import net.mivenix.fmgii.block.ANM250Block;
import net.mivenix.fmgii.block.M2AmmoBoxBlock;
import net.minecraft.world.level.block.Block;
import net.neoforged.neoforge.registries.DeferredBlock;
import net.neoforged.neoforge.registries.DeferredRegister;

public class FMGIIBlocks {
    /**
     * None of these blocks exist until this register is attached to the mod event bus.
     */
    public static final DeferredRegister.Blocks REGISTRY =
            DeferredRegister.createBlocks("fmgii");

    public static final DeferredBlock<Block> M_2_AMMO_BOX = FMGIIBlocks.REGISTRY.register(
            "m_2_ammo_box", M2AmmoBoxBlock::new);

    public static final DeferredBlock<Block> ANM2_50 = FMGIIBlocks.REGISTRY.register(
            "anm2_50", ANM250Block::new);
}
