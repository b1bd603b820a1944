// Stand-in for Minecraft 1.21.1.
package net.minecraft.client;

import javax.annotation.Nullable;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.multiplayer.*;
import net.minecraft.client.particle.ParticleEngine;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderDispatcher;
import net.minecraft.client.renderer.entity.EntityRenderDispatcher;
import net.minecraft.client.sounds.SoundManager;
import net.minecraft.world.*;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.*;

/** The client: its level, player, options, screen and the parts that draw and play sounds. */
public class Minecraft {
    private static Minecraft instance;
    public final Options options = new Options();
    public final ParticleEngine particleEngine = new ParticleEngine();
    public final GameRenderer gameRenderer = new GameRenderer();
    private final SoundManager soundManager = new SoundManager();
    private final EntityRenderDispatcher entityRenderDispatcher = new EntityRenderDispatcher();
    private final BlockEntityRenderDispatcher blockEntityRenderDispatcher = new BlockEntityRenderDispatcher();
    private final EntityModelSet entityModels = new EntityModelSet();
    public final MultiPlayerGameMode gameMode = new MultiPlayerGameMode();
    @Nullable
    public ClientLevel level;
    @Nullable
    public LocalPlayer player;
    @Nullable
    public Screen screen;
    @Nullable
    public HitResult hitResult;

    public Minecraft() {
        instance = this;
    }

    public static Minecraft getInstance() { return instance; }

    public void setScreen(@Nullable Screen screen) { this.screen = screen; }

    public SoundManager getSoundManager() { return soundManager; }

    public EntityRenderDispatcher getEntityRenderDispatcher() { return entityRenderDispatcher; }

    public BlockEntityRenderDispatcher getBlockEntityRenderDispatcher() { return blockEntityRenderDispatcher; }

    public EntityModelSet getEntityModels() { return entityModels; }

    /**
     * Always the player here; vanilla returns a separately set camera entity, which can differ.
     */
    public Entity getCameraEntity() { return player; }

    /** What the crosshair points at: the nearest pickable entity within 3 blocks, else a block within 4.5. */
    public HitResult pick() {
        // Reach is fixed at 4.5 and 3 blocks here; vanilla reads the player's block and entity
        // interaction range attributes.
        HitResult block = player.pick(4.5, 1.0F, false);
        Vec3 eye = player.getEyePosition();
        Vec3 end = eye.add(player.getLookAngle().scale(3.0));
        double best = block.getType() == HitResult.Type.MISS ? 9.0 : Math.min(9.0, eye.distanceToSqr(block.getLocation()));
        HitResult found = block;
        for (Entity e : level.getEntities(player, new AABB(eye, end).inflate(1.0), Entity::isPickable)) {
            var clip = e.getBoundingBox().clip(eye, end);
            if (clip.isPresent() && eye.distanceToSqr(clip.get()) < best) {
                best = eye.distanceToSqr(clip.get());
                found = new EntityHitResult(e, clip.get());
            }
        }
        return found;
    }

    /** A right click, as vanilla's startUseItem: the entity or block under the crosshair first, then the item itself. */
    public void startUseItem() {
        // Unlike vanilla, no right-click delay, hand swing or InteractionKeyMappingTriggered event
        // happens here.
        hitResult = pick();
        for (InteractionHand hand : InteractionHand.values()) {
            if (hitResult instanceof EntityHitResult entityHit) {
                // Vanilla tries interactAt before interact; only interact is called here.
                if (gameMode.interact(player, entityHit.getEntity(), hand).consumesAction()) return;
            } else if (hitResult instanceof BlockHitResult blockHit && blockHit.getType() == HitResult.Type.BLOCK) {
                InteractionResult result = gameMode.useItemOn(player, hand, blockHit);
                if (result.consumesAction() || result == InteractionResult.FAIL) return;
            }
            if (!player.getItemInHand(hand).isEmpty() && gameMode.useItem(player, hand).consumesAction()) return;
        }
    }
}
