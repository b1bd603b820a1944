/*
 * Checks through the test host how the gun box places an M2B gun, how right-click mounts and
 * dismounts it, how a wrench repairs it, and how crouching with a wrench packs it back into a box
 * and loose rounds. guns() and boxes() count the server-side M2B entities and the gun boxes in the
 * server player's inventory.
 */
package net.mivenix.fmgii;

import static net.mivenix.fmgii.TestWorld.*;
import static org.junit.jupiter.api.Assertions.*;

import host.Host;
import net.mivenix.fmgii.entity.M2BEntity;
import net.mivenix.fmgii.events.OnPlacedMg;
import net.mivenix.fmgii.init.*;
import net.mivenix.fmgii.mg.MgEntity;
import net.minecraft.core.*;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.*;
import org.junit.jupiter.api.Test;

/** Placing, riding, repairing and packing up the gun. */
class PlaceMountTest {
    static long guns() {
        return level().getAllEntities().stream().filter(M2BEntity.class::isInstance).count();
    }

    static int boxes() {
        return serverPlayer().getInventory().countItem(FMGIIItems.GUN_BOX.get());
    }


    /** A gun box places an M2B beside the clicked face; solid spot, air and creative rules. */
    @Test
    void gunBoxPlacesGun() {
        fresh();
        level().setBlock(new BlockPos(3, 64, 7), Blocks.STONE.defaultBlockState(), 3);
        // Two boxes, so the count afterwards shows whether one was used.
        hold(FMGIIItems.GUN_BOX.get(), 2);
        // Aimed down at the stone at (3, 64, 7); the tick passes this pose to the server player.
        player().moveTo(4.054, 65, 5.978, 20, 45);
        Host.tick();
        mc().startUseItem();
        Host.tick();
        M2BEntity gun = (M2BEntity) level().getAllEntities().stream()
                .filter(M2BEntity.class::isInstance).findFirst().orElseThrow();
        Vec3 l = player().getLookAngle();
        // The gun stands on the stone's top at y 65, at the block's centre moved 0.3 blocks along
        // the look's horizontal part: x is 3.5 + 0.3·lx and z is 7.5 + 0.3·lz.
        assertEquals(0, gun.position().distanceTo(new Vec3(3.5 + l.x * 0.3, 65, 7.5 + l.z * 0.3)), 1e-4);
        assertEquals(20, gun.getYRot(), 1e-4);
        assertEquals(20, gun.getDefaultYaw(), 1e-4);
        assertTrue(level().soundsPlayed().stream()
                .anyMatch(s -> s.sound().getLocation().toString().equals("minecraft:block.anvil.place")));
        assertEquals(1, boxes());
        look(0, -90);
        mc().startUseItem();
        Host.tick();
        level().setBlock(FLOOR.above(), Blocks.STONE.defaultBlockState(), 3);
        // Called directly with the block above the floor made solid. The spot is occupied, so no
        // gun appears and no box is spent.
        OnPlacedMg.execute(level(), 0.5, 65, 0.5, serverPlayer(),
                new BlockHitResult(new Vec3(0.5, 65, 0.5), Direction.UP, FLOOR, false));
        assertEquals(1, guns());
        assertEquals(1, boxes());
        level().setBlock(FLOOR.above(), Blocks.AIR.defaultBlockState(), 3);
        // Both copies of the abilities are set because the host's tick does not sync them. In
        // creative mode the box is not used up.
        serverPlayer().getAbilities().instabuild = player().getAbilities().instabuild = true;
        look(0, 45);
        mc().startUseItem();
        Host.tick();
        assertEquals(2, guns());
        assertEquals(1, boxes());
    }

    /** Seat 0 on both sides; no mount with a wrench; a second rider refused; dismount frees and shows the rider; a rider with no seat data yet is left alone. */
    @Test
    void rightClickMounts() {
        fresh();
        M2BEntity gun = placeGun();
        ServerPlayer sp = serverPlayer();
        hold(FMGIIItems.WRENCH.get(), 1);
        use(gun);
        assertFalse(sp.isPassenger());
        // This is a static table shared by every gun. Seat 0's rider is hidden so the invisibility
        // checks mean something, and the finally block restores it for later tests.
        M2BEntity.PASSENGER_VISIBILITY[0] = false;
        try {
            mount(gun);
            assertEquals(0, gun.getPassengerIndex(sp));
            assertEquals(0, Host.clientCopy(gun).getPassengerIndex(player()));
            assertTrue(sp.isInvisible());
            // A second player calling interact directly is refused while seat 0 is taken.
            ServerPlayer p2 = new ServerPlayer(level());
            gun.interact(p2, InteractionHand.MAIN_HAND);
            assertFalse(p2.isPassenger());
            gun.setAmmo(50);
            mc().options.keyAttack.setDown(true);
            Host.tick(5);
            // Crouching dismounts the rider. After that, five more ticks with attack held spend no
            // rounds and leave seat 0's shoot flag off.
            player().setShiftKeyDown(true);
            Host.tick();
            int a = gun.getAmmo();
            Host.tick(5);
            assertEquals(a, gun.getAmmo());
            assertFalse(gun.getShootFlag(0));
            assertEquals(-1, gun.getPassengerIndex(sp));
            assertFalse(sp.isInvisible());
            player().setShiftKeyDown(false);
            mount(gun);
            // The client copy gets an empty seat tag, and the following tick must run without
            // failing.
            Host.clientCopy(gun).getEntityData().set(MgEntity.SEAT_DATA, new CompoundTag());
            Host.tick();
        } finally {
            M2BEntity.PASSENGER_VISIBILITY[0] = true;
        }
    }

    /** A wrench adds 2 health below 100 with the wrench sound; at 100 nothing changes. */
    @Test
    void wrenchRepairs() {
        fresh();
        M2BEntity gun = placeGun();
        gun.setGunHealth(50);
        hold(FMGIIItems.WRENCH.get(), 1);
        use(gun);
        assertEquals(52, gun.getGunHealth());
        assertTrue(level().soundsPlayed().stream().anyMatch(s -> s.sound() == FMGIISounds.WRENCH.get()));
        gun.setGunHealth(100);
        use(gun);
        assertEquals(100, gun.getGunHealth());
    }

    /** Crouch + wrench packs the gun into a gun box and its 37 rounds. */
    @Test
    void crouchWrenchPacksUp() {
        fresh();
        M2BEntity gun = placeGun();
        // The gun's 37 rounds come back as 37 cal_50 items, alongside the one gun box.
        gun.setAmmo(37);
        hold(FMGIIItems.WRENCH.get(), 1);
        player().setShiftKeyDown(true);
        use(gun);
        assertTrue(gun.isRemoved());
        assertEquals(1, boxes());
        assertEquals(37, serverPlayer().getInventory().countItem(FMGIIItems.CAL_50.get()));
    }
}
