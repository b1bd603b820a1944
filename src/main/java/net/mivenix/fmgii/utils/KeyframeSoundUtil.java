package net.mivenix.fmgii.utils;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.phys.Vec3;

import software.bernie.geckolib.animatable.GeoAnimatable;
import software.bernie.geckolib.animation.AnimationController;
import software.bernie.geckolib.animation.keyframe.event.SoundKeyframeEvent;

/**
 * Plays a GeckoLib sound keyframe's sound, named by its id (such as "fmgii:mg_bolt1"), in the
 * client level at the animatable, an entity or a block entity. An unknown id plays nothing.
 */
public class KeyframeSoundUtil<T extends GeoAnimatable> implements AnimationController.SoundKeyframeHandler<T> {

    @Override
    public void handle(SoundKeyframeEvent<T> event) {
        ClientLevel level = Minecraft.getInstance().level;
        // tryParse gives null for a string that is not a valid resource location, so a malformed
        // keyframe plays nothing instead of throwing.
        ResourceLocation id = ResourceLocation.tryParse(event.getKeyframeData().getSound());
        SoundEvent sound = id == null ? null : BuiltInRegistries.SOUND_EVENT.get(id);
        // Any other animatable, such as an item, has no position here and plays nothing.
        Vec3 pos = event.getAnimatable() instanceof Entity entity ? entity.position()
                : event.getAnimatable() instanceof BlockEntity be ? Vec3.atCenterOf(be.getBlockPos()) : null;
        if (level == null || sound == null || pos == null) return;
        // Volume and pitch are 1. With distanceDelay false the sound starts at once, not later by
        // distance.
        level.playLocalSound(pos.x, pos.y, pos.z, sound, SoundSource.NEUTRAL, 1.0F, 1.0F, false);
    }
}
