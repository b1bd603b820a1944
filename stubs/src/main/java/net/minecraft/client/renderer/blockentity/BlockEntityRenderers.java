// Stand-in for Minecraft 1.21.1.
package net.minecraft.client.renderer.blockentity;

import java.util.*;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.world.level.block.entity.*;

/** The registered block entity renderer providers, by block entity type. */
public class BlockEntityRenderers {
    private static final Map<BlockEntityType<?>, BlockEntityRendererProvider<?>> PROVIDERS = new ConcurrentHashMap<>();

    public static <T extends BlockEntity> void register(BlockEntityType<? extends T> type, BlockEntityRendererProvider<T> provider) {
        PROVIDERS.put(type, provider);
    }

    public static Map<BlockEntityType<?>, BlockEntityRenderer<?>> createEntityRenderers(BlockEntityRendererProvider.Context context) {
        // An exception from a provider passes through as thrown, whereas vanilla rethrows it
        // wrapped with the type's id.
        Map<BlockEntityType<?>, BlockEntityRenderer<?>> renderers = new HashMap<>();
        PROVIDERS.forEach((type, provider) -> renderers.put(type, provider.create(context)));
        return renderers;
    }
}
