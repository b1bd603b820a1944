/*
 * Registers the mod's sound events under the fmgii namespace. Each holder uses the same path as
 * both its registry name and the location it wraps, and sounds.json must list that name. All of
 * them are variable-range events, so how far one carries follows the volume it is played at rather
 * than a fixed distance.
 */
package net.mivenix.fmgii.init;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class FMGIISounds {

    /**
     * None of these holders resolve until this register is attached to the mod event bus and
     * registration has run.
     */
    public static final DeferredRegister<SoundEvent> REGISTRY = DeferredRegister.create(
            Registries.SOUND_EVENT, "fmgii"
    );

    /**
     * Variable range scales with volume: at volume 1.0 the sound is heard within 16 blocks, and at
     * 4.0 within 64. A loud shot therefore carries further when the caller raises the volume.
     */
    public static final DeferredHolder<SoundEvent, SoundEvent> HMG_SHOOT =
            REGISTRY.register("hmg_shoot", () ->
                    SoundEvent.createVariableRangeEvent(
                            ResourceLocation.fromNamespaceAndPath("fmgii", "hmg_shoot")
                    )
            );

    /**
     * When adding a sound, keep the register name and the location path identical. A mismatch
     * gives the registered id a different name from the location the client looks up.
     */
    public static final DeferredHolder<SoundEvent, SoundEvent> BELT =
            REGISTRY.register("belt", () ->
                    SoundEvent.createVariableRangeEvent(
                            ResourceLocation.fromNamespaceAndPath("fmgii", "belt")
                    )
            );

    /**
     * mg_bolt1 and mg_bolt2 are separate events with nothing here linking them, so any order
     * between them is up to the caller.
     */
    public static final DeferredHolder<SoundEvent, SoundEvent> MG_BOLT1 =
            REGISTRY.register("mg_bolt1", () ->
                    SoundEvent.createVariableRangeEvent(
                            ResourceLocation.fromNamespaceAndPath("fmgii", "mg_bolt1")
                    )
            );

    public static final DeferredHolder<SoundEvent, SoundEvent> MG_BOLT2 =
            REGISTRY.register("mg_bolt2", () ->
                    SoundEvent.createVariableRangeEvent(
                            ResourceLocation.fromNamespaceAndPath("fmgii", "mg_bolt2")
                    )
            );

    /**
     * open and close have no prefix; the fmgii namespace keeps their ids apart from vanilla sounds
     * of the same name.
     */
    public static final DeferredHolder<SoundEvent, SoundEvent> OPEN =
            REGISTRY.register("open", () ->
                    SoundEvent.createVariableRangeEvent(
                            ResourceLocation.fromNamespaceAndPath("fmgii", "open")
                    )
            );

    public static final DeferredHolder<SoundEvent, SoundEvent> CLOSE =
            REGISTRY.register("close", () ->
                    SoundEvent.createVariableRangeEvent(
                            ResourceLocation.fromNamespaceAndPath("fmgii", "close")
                    )
            );

    public static final DeferredHolder<SoundEvent, SoundEvent> CHAIN =
            REGISTRY.register("chain", () ->
                    SoundEvent.createVariableRangeEvent(
                            ResourceLocation.fromNamespaceAndPath("fmgii", "chain")
                    )
            );

    /**
     * The five metalbox events are independent holders, so picking one at random means listing
     * each holder in the caller.
     */
    public static final DeferredHolder<SoundEvent, SoundEvent> METALBOX01 =
            REGISTRY.register("metalbox01", () ->
                    SoundEvent.createVariableRangeEvent(
                            ResourceLocation.fromNamespaceAndPath("fmgii", "metalbox01")
                    )
            );

    public static final DeferredHolder<SoundEvent, SoundEvent> METALBOX02 =
            REGISTRY.register("metalbox02", () ->
                    SoundEvent.createVariableRangeEvent(
                            ResourceLocation.fromNamespaceAndPath("fmgii", "metalbox02")
                    )
            );

    public static final DeferredHolder<SoundEvent, SoundEvent> METALBOX03 =
            REGISTRY.register("metalbox03", () ->
                    SoundEvent.createVariableRangeEvent(
                            ResourceLocation.fromNamespaceAndPath("fmgii", "metalbox03")
                    )
            );

    public static final DeferredHolder<SoundEvent, SoundEvent> METALBOX04 =
            REGISTRY.register("metalbox04", () ->
                    SoundEvent.createVariableRangeEvent(
                            ResourceLocation.fromNamespaceAndPath("fmgii", "metalbox04")
                    )
            );

    public static final DeferredHolder<SoundEvent, SoundEvent> METALBOX05 =
            REGISTRY.register("metalbox05", () ->
                    SoundEvent.createVariableRangeEvent(
                            ResourceLocation.fromNamespaceAndPath("fmgii", "metalbox05")
                    )
            );

    public static final DeferredHolder<SoundEvent, SoundEvent> MG_STEAM =
            REGISTRY.register("mg_steam", () ->
                    SoundEvent.createVariableRangeEvent(
                            ResourceLocation.fromNamespaceAndPath("fmgii", "mg_steam")
                    )
            );

    public static final DeferredHolder<SoundEvent, SoundEvent> METAL_HIT =
            REGISTRY.register("metal_hit", () ->
                    SoundEvent.createVariableRangeEvent(
                            ResourceLocation.fromNamespaceAndPath("fmgii", "metal_hit")
                    )
            );

    /**
     * This id matches the wrench item's path but lives in the sound registry, so the two do not
     * clash.
     */
    public static final DeferredHolder<SoundEvent, SoundEvent> WRENCH =
            REGISTRY.register("wrench", () ->
                    SoundEvent.createVariableRangeEvent(
                            ResourceLocation.fromNamespaceAndPath("fmgii", "wrench")
                    )
            );
}
