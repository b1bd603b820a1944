/*
 * Mod entry point. The constructor attaches each content registry shown to the mod event bus, so
 * their entries are created during registration. It also hooks a common-setup listener that
 * initialises PlacementRegistry after registration.
 */
package net.mivenix.fmgii;

import net.mivenix.fmgii.init.FMGIIBlockEntities;
import net.mivenix.fmgii.init.FMGIIBlocks;
import net.mivenix.fmgii.init.FMGIIEntities;
import net.mivenix.fmgii.init.FMGIIItems;
import net.mivenix.fmgii.init.FMGIIMenus;
import net.mivenix.fmgii.init.FMGIIParticleTypes;
import net.mivenix.fmgii.init.FMGIISounds;
import net.mivenix.fmgii.init.FMGIITabs;
import net.mivenix.fmgii.init.PlacementRegistry;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

@Mod(FMGII.MODID)
public class FMGII {

    public static final Logger LOGGER = LogManager.getLogger(FMGII.class);

    public static final String MODID = "fmgii";

    public FMGII(IEventBus modEventBus) {
        modEventBus.addListener(this::commonSetup);
        FMGIISounds.REGISTRY.register(modEventBus);
        FMGIIBlocks.REGISTRY.register(modEventBus);
        FMGIIBlockEntities.REGISTRY.register(modEventBus);
        FMGIIItems.REGISTRY.register(modEventBus);
        FMGIIEntities.REGISTRY.register(modEventBus);
        FMGIITabs.REGISTRY.register(modEventBus);
        FMGIIMenus.REGISTRY.register(modEventBus);
        FMGIIParticleTypes.REGISTRY.register(modEventBus);
    }

    private void commonSetup(FMLCommonSetupEvent event) {
        PlacementRegistry.init();
    }

}
