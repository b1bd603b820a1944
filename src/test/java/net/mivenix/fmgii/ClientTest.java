/*
 * Drives the client side through the test host on fresh worlds: each test places a gun and mounts
 * the player, or spawns a bullet, then ticks and renders frames and checks camera values, smoke
 * particles, the heat overlay's alpha, active sound volumes and tracer particle flight.
 */
package net.mivenix.fmgii;

import static host.Host.*;
import static net.mivenix.fmgii.TestWorld.*;
import static org.junit.jupiter.api.Assertions.*;

import java.util.*;
import net.mivenix.fmgii.client.particle.TracerParticle;
import net.mivenix.fmgii.client.renderer.BulletEntityRenderer;
import net.mivenix.fmgii.entity.*;
import net.mivenix.fmgii.utils.TracerUtil;
import net.minecraft.client.CameraType;
import net.minecraft.client.particle.*;
import net.minecraft.world.phys.Vec3;
import org.joml.Quaternionf;
import org.junit.jupiter.api.Test;
import software.bernie.geckolib.renderer.GeoEntityRenderer;

/** Client rendering, sound, camera. */
class ClientTest {
    /**
     * Resets the world, places a gun, seats the player on it and returns the server-side entity;
     * camera wraps it in clientCopy to read client fields.
     */
    static M2BEntity seated() {
        fresh();
        var gun = placeGun();
        mount(gun);
        return gun;
    }

    /** The sight_0 bone fills seat 0's camera; roll follows it in first person only. */
    @Test
    void camera() {
        var gun = clientCopy(seated());
        mc().gameRenderer.render(1);
        assertEquals(gun.getY() + 1.2, gun.clientCameraPositions[0].y, 0.01);
        for (var view : List.of(CameraType.THIRD_PERSON_BACK, CameraType.FIRST_PERSON)) {
            mc().options.setCameraType(view);
            gun.clientCameraRotations[0] = new Quaternionf().rotationZ(0.5f);
            mc().gameRenderer.render(1);
            // rotationZ(0.5f) is 0.5 radians, about 28.65 degrees, which only first person is
            // expected to pass into the camera roll.
            assertEquals(view.isFirstPerson() ? 28.65f : 0, mc().gameRenderer.getMainCamera().getRoll(), 0.01);
        }
    }

    /** Smoke by heat band, heat layer alpha, steam loop. */
    @Test
    void heat() {
        var gun = seated();
        var smoke = new HashSet<Particle>();
        for (int heat : new int[] {60, 10}) {
            gun.setHeat(heat);
            int before = smoke.size();
            for (int i = 0; i < 20; i++) {
                tick();
                mc().gameRenderer.render(1);
                // Gathering into a set counts each plain particle once across frames; heat 60
                // should add 60 / 30 = 2 and heat 10 should add 10 / 30 = 0 by integer division.
                mc().particleEngine.getParticles().stream().filter(ParticleEngine.PlainParticle.class::isInstance).forEach(smoke::add);
            }
            assertEquals(heat / 30, smoke.size() - before);
        }
        // Sets and ticks until the stored heat reads exactly 45, since a tick can change it.
        do {
            gun.setHeat(45);
            tick();
        } while (gun.getHeat() != 45);
        mc().gameRenderer.render(1);
        assertEquals(63, ((GeoEntityRenderer<?>) mc().getEntityRenderDispatcher().getRenderer(gun)).getLastReRenderColour() >>> 24);
        tick();
        // Expects the steam volume to be 0.45 squared, about 0.2025, at heat 45.
        assertEquals(0.45 * 0.45, steam(), 0.01);
        gun.setHeat(0);
        tick(2);
        assertEquals(0, steam());
        gun.setHeat(50);
        tick(2);
        gun.discard();
        tick(2);
        assertEquals(0, steam(), "a removed gun's steam stops");
    }

    /**
     * Sums the volumes of every active sound whose path is mg_steam, so 0 means none is playing.
     */
    static double steam() {
        return mc().getSoundManager().getActiveSounds().stream()
                .filter(s -> s.getLocation().getPath().equals("mg_steam")).mapToDouble(s -> s.getVolume()).sum();
    }

    /** Bullet drawn as tracer; tracer particle flies, expires. */
    @Test
    void tracer() {
        fresh();
        var bullet = new BulletEntity(level());
        level().addFreshEntity(bullet);
        tick();
        var drawn = new ArrayList<>();
        assertInstanceOf(BulletEntityRenderer.class, mc().getEntityRenderDispatcher().getRenderer(bullet)).render(
                clientCopy(bullet), 0, 1, new com.mojang.blaze3d.vertex.PoseStack(), t -> { drawn.add(t); return null; }, 0);
        // The buffer-source lambda records each requested render type and returns null, so only
        // the list of types is checked.
        assertEquals("[energy_swirl[fmgii:textures/particle/tracer2.png]]", drawn.toString());
        TracerUtil.launch(mc().level, 0, 70, 0, new Vec3(0, 0, 2), 7);
        var tracer = assertInstanceOf(TracerParticle.class, mc().particleEngine.getParticles().getLast());
        tick(3);
        assertEquals(new Vec3(0, 70, 14), tracer.getPos());
        tick(20);
        assertFalse(tracer.isAlive());
    }
}
