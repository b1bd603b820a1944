package net.mivenix.fmgii.block.entity;

import net.mivenix.fmgii.init.FMGIIBlockEntities;
import net.minecraft.core.BlockPos;
import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.neoforge.items.ItemStackHandler;

import software.bernie.geckolib.animatable.GeoBlockEntity;
import software.bernie.geckolib.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.animation.AnimatableManager;
import software.bernie.geckolib.util.GeckoLibUtil;

/**
 * The M2 ammo box's block entity: a GeckoLib animatable with a 9-slot inventory that is saved with
 * the block and offered as its item-handler capability (see FMGIIBlockEntities).
 */
public class M2ABoxBEntity extends BlockEntity implements GeoBlockEntity {
    private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);

    /**
     * Marks the block entity changed on every slot change, so the new contents get saved.
     */
    private final ItemStackHandler items = new ItemStackHandler(9) {
        @Override
        protected void onContentsChanged(int slot) {
            setChanged();
        }
    };

    public M2ABoxBEntity(BlockPos pos, BlockState state) {
        super(FMGIIBlockEntities.M_2_AMMO_BOX.get(), pos, state);
    }

    /**
     * Returns the handler itself, so changes made through it still mark the block entity changed.
     */
    public ItemStackHandler getItems() {
        return items;
    }

    @Override
    protected void saveAdditional(CompoundTag tag, HolderLookup.Provider registries) {
        // The base data is written first and the inventory is added beside it.
        super.saveAdditional(tag, registries);
        // Stored under "Inventory"; loadAdditional reads the same key, so renaming only one of
        // them loses saved contents.
        tag.put("Inventory", items.serializeNBT(registries));
    }

    @Override
    protected void loadAdditional(CompoundTag tag, HolderLookup.Provider registries) {
        super.loadAdditional(tag, registries);
        // getCompound gives an empty tag when the key is absent, so a tag without an inventory
        // still loads.
        items.deserializeNBT(registries, tag.getCompound("Inventory"));
    }

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return cache;
    }
}
