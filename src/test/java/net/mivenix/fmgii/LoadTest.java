package net.mivenix.fmgii;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import host.Host;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import org.junit.jupiter.api.Test;

/** J1: the host loads the mod and every registration runs. */
class LoadTest {
    @Test
    void loadRegistersEverything() {
        Host.boot();
        assertTrue(BuiltInRegistries.ENTITY_TYPE.containsKey(ResourceLocation.parse("fmgii:m2")));
        assertEquals(java.util.List.of("fmgii"), Host.modIds());
    }
}
