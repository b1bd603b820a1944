/*
 * Boots the mod through the test host and checks, in one test, that loading filled the registries,
 * mapped the gun box to the M2B entity, added the mod's key mappings, and registered its entity
 * renderers, model layer, menu screen, tracer particle provider and network payloads.
 */
package net.mivenix.fmgii;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import net.mivenix.fmgii.client.model.Modeltracerj2;
import net.mivenix.fmgii.client.particle.TracerParticle;
import net.mivenix.fmgii.client.renderer.BulletEntityRenderer;
import net.mivenix.fmgii.client.renderer.M2BRenderer;
import net.mivenix.fmgii.init.FMGIIEntities;
import net.mivenix.fmgii.init.FMGIIItems;
import net.mivenix.fmgii.init.FMGIIMenus;
import net.mivenix.fmgii.init.FMGIIParticleTypes;
import net.mivenix.fmgii.init.PlacementRegistry;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;
import org.junit.jupiter.api.Test;
import org.lwjgl.glfw.GLFW;

/** Loading fills every register, common setup and the client registrations. */
class LoadTest {
    @Test
    void loadingRegistersEverything() {
        TestWorld.fresh();
        // Each id is a registry path and an entry name. For example, entity_type:m2 passes only if
        // some built-in registry whose key path is entity_type holds fmgii:m2. The id doubles as
        // the failure message.
        for (String id : List.of("item:cal_50", "item:gun_box", "item:20mm", "block:m_2_ammo_box", "block:anm2_50",
                "entity_type:m2", "entity_type:bullet_01", "block_entity_type:m_2_ammo_box", "menu:ammo_box_gui",
                "particle_type:tracer", "sound_event:hmg_shoot", "creative_mode_tab:fmgii_tab")) {
            String[] parts = id.split(":");
            assertTrue(BuiltInRegistries.ALL.stream().anyMatch(r -> r.key().location().getPath().equals(parts[0])
                    && r.containsKey(ResourceLocation.fromNamespaceAndPath("fmgii", parts[1]))), id);
        }
        assertEquals(FMGIIEntities.M2B.get(), PlacementRegistry.ITEM_TO_ENTITY.get(FMGIIItems.GUN_BOX.get()));
        // The comparison is ordered, so the four mappings in the mod's category must default to R,
        // C, D and A in that order as the options list holds them.
        assertEquals(List.of(GLFW.GLFW_KEY_R, GLFW.GLFW_KEY_C, GLFW.GLFW_KEY_D, GLFW.GLFW_KEY_A), TestWorld.mc().options
                .keyMappings.stream().filter(k -> k.getCategory().equals("key.categories.fmgii")).map(k -> k.getDefaultKey()).toList());
        var renderers = TestWorld.mc().getEntityRenderDispatcher();
        assertInstanceOf(M2BRenderer.class, renderers.getRenderer(FMGIIEntities.M2B.get().create(TestWorld.mc().level)));
        assertInstanceOf(BulletEntityRenderer.class, renderers.getRenderer(FMGIIEntities.BULLET_01.get().create(TestWorld.mc().level)));
        assertNotNull(TestWorld.mc().getEntityModels().bakeLayer(Modeltracerj2.LAYER_LOCATION).getChild("bb_main"));
        assertTrue(MenuScreens.getScreenFactory(FMGIIMenus.AMMO_BOX_GUI.get()).isPresent());
        // The tracer provider must build a TracerParticle at the origin with speed (1, 0, 0).
        assertInstanceOf(TracerParticle.class, TestWorld.mc().particleEngine.createParticle(FMGIIParticleTypes.TRACER.get(), 0, 0, 0, 1, 0, 0));
        // Exactly six payload ids in the fmgii namespace, counted across every registered payload.
        assertEquals(6, PayloadRegistrar.REGISTERED.keySet().stream().filter(id -> id.getNamespace().equals("fmgii")).count());
    }
}
