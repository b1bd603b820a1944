/*
 * Drives the mounted gun through the client's key mappings and through payloads sent by hand,
 * letting the test host tick so that client packets reach the server's handlers. It checks firing,
 * reload, seat change and turning, checks that payloads naming another gun are ignored, and checks
 * that each payload codec round-trips. Each gun test starts from seated(), which leaves the
 * server's player on a fresh gun with 50 rounds.
 */
package net.mivenix.fmgii;

import static net.mivenix.fmgii.TestWorld.*;
import static org.junit.jupiter.api.Assertions.*;

import host.Host;
import net.mivenix.fmgii.block.entity.M2ABoxBEntity;
import net.mivenix.fmgii.client.particle.TracerParticle;
import net.mivenix.fmgii.entity.M2BEntity;
import net.mivenix.fmgii.init.*;
import net.mivenix.fmgii.network.*;
import net.minecraft.client.KeyMapping;
import net.minecraft.core.BlockPos;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.network.PacketDistributor;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;
import org.junit.jupiter.api.Test;

/** The keys reach the gun through the payloads, and the server's checks on them. */
class NetworkTest {
    static M2BEntity seated() {
        fresh();
        M2BEntity g = placeGun();
        mount(g);
        g.setAmmo(50);
        return g;
    }

    /** Attack fires, release stops, a new press is sent from the sixth tick; tracers fly from the muzzle at 7. */
    @Test
    void attackKeyFires() {
        M2BEntity gun = seated();
        KeyMapping atk = mc().options.keyAttack;
        press(atk, 20);
        int a = gun.getAmmo();
        // Twenty held ticks and one release tick spend 8 of the 50 rounds.
        assertEquals(42, a);
        // The expected muzzle sits 2.2 blocks along the gun's look from its eye, and 0.05 lower.
        Vec3 look = gun.getLookAngle(), muzzle = gun.getEyePosition().add(look.scale(2.2)).add(0, -0.05, 0);
        var tracers = mc().particleEngine.getParticles().stream().filter(TracerParticle.class::isInstance).toList();
        assertFalse(tracers.isEmpty());
        for (var p : tracers) {
            assertEquals(0, p.getSpeed().distanceTo(look.scale(7)), 1e-4);
            // Stepping back by age times the speed undoes a straight flight, so this puts each
            // tracer's starting point on the muzzle.
            assertEquals(0, p.getPos().subtract(p.getSpeed().scale(p.getAge())).distanceTo(muzzle), 1e-4);
        }
        Host.tick(3);
        assertFalse(gun.getShootFlag(0));
        // By here five released ticks have passed, and a ten-tick hold now spends nothing. Further
        // down, after six released ticks, a five-tick hold does spend rounds.
        Host.tick();
        atk.setDown(true);
        Host.tick(10);
        assertEquals(a, gun.getAmmo());
        atk.setDown(false);
        Host.tick(6);
        atk.setDown(true);
        Host.tick(5);
        assertTrue(gun.getAmmo() < a);
    }

    /** R with cal_50 in an ammo box beside the gun starts the reload. */
    @Test
    void reloadKeyReloads() {
        M2BEntity gun = seated();
        BlockPos p = gun.blockPosition().east();
        // An ammo box one block east of the gun, holding 9 cal_50 in slot 0, is the nearby supply
        // the reload needs.
        level().setBlock(p, FMGIIBlocks.M_2_AMMO_BOX.get().defaultBlockState(), 3);
        ((M2ABoxBEntity) level().getBlockEntity(p)).getItems()
                .setStackInSlot(0, new ItemStack(FMGIIItems.CAL_50.get(), 9));
        press(FMGIIKeyMappings.RELOAD, 1);
        assertTrue(gun.isReloading());
    }

    /** C and a request for seat 5 leave the one-seat gun's rider in seat 0. */
    @Test
    void seatKeyKeepsSeatInRange() {
        M2BEntity gun = seated();
        press(FMGIIKeyMappings.SEAT_CHANGE, 1);
        // Sent directly, bypassing the key handling, to ask for a seat the one-seat gun lacks.
        PacketDistributor.sendToServer(new SeatChangePacket(gun.getId(), 5));
        Host.tick();
        assertSame(gun, serverPlayer().getVehicle());
        assertEquals(0, gun.getPassengerIndex(serverPlayer()));
    }

    /** D and A send 1 and -1, release sends 0. */
    @Test
    void turnKeysSetManualYaw() {
        M2BEntity gun = seated();
        for (KeyMapping k : new KeyMapping[]{FMGIIKeyMappings.TURRET_TURN_RIGHT, FMGIIKeyMappings.TURRET_TURN_LEFT}) {
            k.setDown(true);
            Host.tick();
            assertEquals(k == FMGIIKeyMappings.TURRET_TURN_LEFT ? -1 : 1, gun.getManualYaw());
            k.setDown(false);
            Host.tick();
            assertEquals(0, gun.getManualYaw());
        }
    }

    /** Firing and turn packets naming a gun the sender does not ride change nothing. */
    @Test
    void packetsForAnotherGunIgnored() {
        seated();
        // A second, unridden gun; the payloads below name it while the sender rides the first gun.
        M2BEntity other = FMGIIEntities.M2B.get().create(level());
        other.setPos(5, 65, 5);
        other.setAmmo(50);
        level().addFreshEntity(other);
        PacketDistributor.sendToServer(new SetMgFiringPacket(other.getId(), true));
        PacketDistributor.sendToServer(new TurnRightPacket(other.getId(), 1));
        // Ten ticks let the queued server handlers run.
        Host.tick(10);
        assertEquals(50, other.getAmmo());
        assertEquals(0, other.getManualYaw());
    }

    @SuppressWarnings("unchecked")
    static <T extends CustomPacketPayload> T rt(T p) {
        // Looks the registration up by the payload's type id and passes the payload through its
        // codec. The cast trusts that registration to decode the same record type.
        return (T) PayloadRegistrar.REGISTERED.get(p.type().id()).roundTrip(p);
    }

    /** Each of the six payloads' codecs gives back what it was given. */
    @Test
    void codecsRoundTrip() {
        TracerSyncPacket t = new TracerSyncPacket(1, 2, 3, 4, 5, 6, 7);
        assertEquals(t, rt(t));
        SetMgFiringPacket f = rt(new SetMgFiringPacket(7, true));
        SetReloadPacket r = rt(new SetReloadPacket(8, true));
        SeatChangePacket s = rt(new SeatChangePacket(9, 2));
        TurnLeftPacket l = rt(new TurnLeftPacket(10, -1));
        TurnRightPacket g = rt(new TurnRightPacket(11, 0.5F));
        // assertArrayEquals compares boxed values, so -1F and 0.5F match only if value() returns a
        // float; an int there would fail.
        assertArrayEquals(new Object[]{7, true, 8, true, 9, 2, 10, -1F, 11, 0.5F},
                new Object[]{f.vehicleId(), f.firing(), r.vehicleId(), r.pressed(), s.vehicleId(), s.requestedSeat(),
                        l.vehicleId(), l.value(), g.vehicleId(), g.value()});
    }
}
