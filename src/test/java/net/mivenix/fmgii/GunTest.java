package net.mivenix.fmgii;

import static net.mivenix.fmgii.TestWorld.*;
import static org.junit.jupiter.api.Assertions.*;

import host.Host;
import java.util.*;
import net.mivenix.fmgii.entity.M2BEntity;
import net.mivenix.fmgii.init.*;
import net.mivenix.fmgii.mg.hitrec.Hitrec;
import net.mivenix.fmgii.utils.InventoryBlockUtils;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.*;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.capabilities.Capabilities;
import org.junit.jupiter.api.*;

/** A seated player aims, fires, overheats, reloads, damages and saves an M2B; the hit scan's rules. */
class GunTest {
    M2BEntity gun;
    /**
     * Keeps insertion order, so scan lists the entities in the order the hit scan reached them.
     */
    Map<Entity, Float> hits = new LinkedHashMap<>();

    @BeforeEach
    void seat() {
        fresh();
        gun = placeGun();
        mount(gun);
        // Eight ticks pass after mounting before each test begins.
        Host.tick(8);
    }

    static LivingEntity golem(double z) {
        LivingEntity g = (LivingEntity) EntityType.IRON_GOLEM.create(level());
        g.setPos(0.5, 65, z);
        level().addFreshEntity(g);
        return g;
    }

    static BlockPos stone(int z) {
        BlockPos p = new BlockPos(0, 65, z);
        level().setBlock(p, Blocks.STONE.defaultBlockState(), 3);
        return p;
    }

    /** Holds attack for some ticks and gives the rounds used. */
    int fire(int ticks) {
        int a = gun.getAmmo();
        press(mc().options.keyAttack, ticks);
        return a - gun.getAmmo();
    }

    /** Hit-scans south from (0.5, y, 0.5) with the M2B's values; gives the entities hit, then the blocks reported. */
    List<Object> scan(double y, int pierce, boolean stop, float pen) {
        hits.clear();
        List<Object> got = new ArrayList<>();
        // Direction (0, 0, 3) is south. The values match the falloff test: 20 damage to 20 blocks,
        // down to 4 at 60.
        Hitrec.hitScan(level(), serverPlayer(), new Vec3(0.5, y, 0.5), new Vec3(0, 0, 3), 100, pierce, stop, false, 0,
                20, 2, .5f, 20, 60, 4, pen, (h, d) -> hits.put(h.getEntity(), d), b -> got.add(b.getBlockPos()));
        // Entities first, in hit order, then the blocks reported.
        got.addAll(0, hits.keySet());
        return got;
    }

    /** The turret follows the look within +-40 yaw and +-20 pitch of the placement yaw. */
    @Test
    void aim() {
        look(30, 10);
        assertArrayEquals(new float[]{30, 10}, new float[]{gun.getYRot(), gun.getXRot()});
        look(100, 60);
        // Beyond the limits the turret stops at 40 yaw and 20 pitch.
        assertArrayEquals(new float[]{40, 20}, new float[]{gun.getYRot(), gun.getXRot()});
        look(-60, -60);
        assertArrayEquals(new float[]{-40, -20}, new float[]{gun.getYRot(), gun.getXRot()});
    }

    /** 20 ticks of fire at a golem before a block: about 8 rounds, 1.2 heat each, 20 damage, event 2001. */
    @Test
    void fireAtGolem() {
        gun.setAmmo(100);
        LivingEntity g = golem(11);
        stone(14);
        mc().options.keyAttack.setDown(true);
        float first = 0;
        for (int i = 0; i < 20; i++) {
            Host.tick();
            // Records health after the first hit only.
            if (first == 0 && g.getHealth() < 100) first = g.getHealth();
        }
        press(mc().options.keyAttack, 0);
        int used = 100 - gun.getAmmo();
        // The first round takes the golem from 100 to 80.
        assertEquals(80, first);
        // About 8 rounds; one either way depending on where the 20 ticks fall in the fire cycle.
        assertTrue(used >= 7 && used <= 9, "" + used);
        float cooled = used * 1.2f - gun.getHeat();
        // Heat is 1.2 a round less what cooled; the cooled part must be a whole number, since
        // cooling comes in steps of 1.
        assertTrue(cooled >= 1 && cooled <= 4 && Math.abs(cooled - Math.round(cooled)) < 1e-3, "" + cooled);
        // Event 2001 at the stone behind the golem shows rounds reached the block.
        assertTrue(level().levelEvents().stream().anyMatch(e -> e.type() == 2001 && e.pos().equals(new BlockPos(0, 65, 14))));
    }

    /** At heat 90 seat 0 locks for 300 ticks, then unlocks; heat falls 1 every 7 ticks. */
    @Test
    void overheat() {
        int t = gun.tickCount;
        gun.setHeat(90);
        Host.tick();
        assertTrue(gun.isReloading() && !gun.getSeats().get(0).canShoot());
        Host.tick(298);
        assertTrue(gun.isReloading());
        Host.tick();
        assertTrue(!gun.isReloading() && gun.getSeats().get(0).canShoot());
        // Cooling counts multiples of 7 in the gun's tickCount. With t 8 and tickCount 308: 44 - 1
        // = 43 steps, heat 47.
        assertEquals(90 - gun.tickCount / 7 + t / 7, gun.getHeat());
    }

    /** R with 150 cal_50 beside the gun and 37 loaded locks the seat, 300 ticks later 100 loaded and 87 left; none: a warning; gone by then: unlocked. */
    @Test
    void reload() {
        BlockPos p = gun.blockPosition().east();
        level().setBlock(p, FMGIIBlocks.M_2_AMMO_BOX.get().defaultBlockState(), 3);
        var h = level().getCapability(Capabilities.ItemHandler.BLOCK, p, null);
        // 64 + 64 + 22 = 150 rounds across three slots.
        for (int i = 0; i < 3; i++) h.insertItem(i, new ItemStack(FMGIIItems.CAL_50.get(), i < 2 ? 64 : 22), false);
        gun.setAmmo(37);
        press(FMGIIKeyMappings.RELOAD, 1);
        assertTrue(gun.isReloading() && !gun.getSeats().get(0).canShoot());
        Host.tick(297);
        // Ammo stays at 37 until the reload's last tick.
        assertEquals(37, gun.getAmmo());
        Host.tick();
        assertEquals(100, gun.getAmmo());
        // 63 rounds moved: 37 + 63 = 100, and 150 - 63 = 87 stay in the box.
        assertEquals(87, InventoryBlockUtils.countItem(level(), p, FMGIIItems.CAL_50.get()));
        level().setBlock(p, Blocks.AIR.defaultBlockState(), 3);
        gun.setAmmo(37);
        press(FMGIIKeyMappings.RELOAD, 1);
        // With no box nearby the player gets the warning.
        assertEquals(List.of("No ammo nearby!"), player().actionBarMessages());
        level().setBlock(p, FMGIIBlocks.M_2_AMMO_BOX.get().defaultBlockState(), 3);
        level().getCapability(Capabilities.ItemHandler.BLOCK, p, null).insertItem(0, new ItemStack(FMGIIItems.CAL_50.get(), 5), false);
        press(FMGIIKeyMappings.RELOAD, 1);
        // The box goes during the reload: the lock still ends and no rounds arrive.
        level().setBlock(p, Blocks.AIR.defaultBlockState(), 3);
        Host.tick(300);
        assertTrue(!gun.isReloading() && gun.getSeats().get(0).canShoot());
        assertEquals(37, gun.getAmmo());
    }

    /** The rider's attack leaves the gun whole, a non-rider's lowers its health, and it goes at 0. */
    @Test
    void damage() {
        mc().gameMode.attack(player(), Host.clientCopy(gun));
        Host.tick();
        assertEquals(100, gun.getGunHealth());
        // Sneaking dismounts, so the next attack comes from a non-rider.
        player().setShiftKeyDown(true);
        Host.tick();
        player().setShiftKeyDown(false);
        mc().gameMode.attack(player(), Host.clientCopy(gun));
        Host.tick();
        assertEquals(99, gun.getGunHealth());
        // 99 more damage brings health from 99 to 0, which removes the gun.
        gun.hurt(level().damageSources().mobAttack(golem(5)), 99);
        assertTrue(gun.isRemoved());
    }

    /** Ammo, heat, health, default yaw and texture survive save and load. */
    @Test
    void saveLoad() {
        gun.setAmmo(37);
        gun.setHeat(12.5f);
        gun.setGunHealth(55);
        gun.setDefaultYaw(33);
        gun.setTexture("m2_d");
        M2BEntity c = FMGIIEntities.M2B.get().create(level());
        c.load(gun.saveWithoutId(new CompoundTag()));
        // 55f and 33f, not 55 and 33: List.equals compares boxed values, and Integer 55 never
        // equals Float 55.
        assertEquals(List.of(37, 12.5f, 55f, 33f, "m2_d"),
                List.of(c.getAmmo(), c.getHeat(), c.getGunHealth(), c.getDefaultYaw(), c.getTexture()));
    }

    /** Hitrec: damage 20 up to 20 blocks, linear to 4 at 60, never under 4; x2 in the top quarter of the box. */
    @Test
    void falloffAndHeadShot() {
        LivingEntity g = golem(0);
        // Each case is {distance, scan height, damage}. At 40: 20 - 16 * 16 / 40 = 12. The golem's
        // box spans y 65 to 67.7, so its top quarter starts near 67.03: 67 is a body hit, 67.1 a
        // head hit, doubling 20 to 40.
        double[][] cases = {{10, 65.5, 20}, {20, 65.5, 20}, {40, 65.5, 12}, {60, 65.5, 4}, {90, 65.5, 4},
                {10, 67, 20}, {10, 67.1, 40}, {40, 67.5, 24}, {90, 67.5, 8}};
        for (double[] c : cases) {
            // The golem is 1.4 wide, so its front face is at c[0] + 0.5, exactly c[0] from the
            // origin at z 0.5.
            g.setPos(0.5, 65, c[0] + 1.2);
            scan(c[1], 1, true, 5);
            assertEquals((float) c[2], hits.get(g), 1e-3, Arrays.toString(c));
        }
    }

    /** Hitrec: at most maxPierce targets in a line, nearest first. */
    @Test
    void pierce() {
        List<LivingEntity> gs = new ArrayList<>();
        // Golems at 8, 12, 16 and 20, added at the front so the list runs nearest first.
        for (int z = 20; z > 4; z -= 4) gs.add(0, golem(z));
        assertEquals(gs.subList(0, 3), scan(65.5, 3, true, 5));
        assertEquals(gs.subList(0, 1), scan(65.5, 1, true, 5));
    }

    /** Hitrec: stopOnBlock stops at the first block and reports it; otherwise untagged stone costs 0.6 penetration. */
    @Test
    void blocks() {
        LivingEntity a = golem(5), b = golem(12), c = golem(18);
        BlockPos s = stone(9), t = stone(15);
        // stopOnBlock ends at stone 9, so b and c behind it are never reached.
        assertEquals(List.of(a, s), scan(65.5, 3, true, 5));
        // 0.59 is under the 0.6 one stone costs, so the first stone stops it and is reported.
        assertEquals(List.of(a, s), scan(65.5, 3, false, .59f));
        // 1.19 pays for one stone but not the second, at 1.2 in all.
        assertEquals(List.of(a, b, t), scan(65.5, 3, false, 1.19f));
        // 1.2 passes both stones, so none is reported.
        assertEquals(List.of(a, b, c), scan(65.5, 3, false, 1.2f));
    }

    /** Fire rate: 60 ticks of fire at 490-530 rpm; an empty gun stops and stays stopped. */
    @Test
    void fireRate() {
        gun.setAmmo(100);
        int used = fire(60);
        // Sixty ticks is 3 seconds, so rounds times 20 is rounds a minute: 25 or 26 rounds.
        assertTrue(used * 20 >= 490 && used * 20 <= 530, "" + used);
        Host.tick(6);
        gun.setAmmo(3);
        mc().options.keyAttack.setDown(true);
        Host.tick(20);
        // Held fire stops once ammo reaches 0.
        assertEquals(0, gun.getAmmo());
        gun.setAmmo(5);
        // Refilled to 5 with fire still held, no round goes out.
        assertEquals(0, fire(5));
    }

    /** Overheat lock: rounds that reach 90 lock the gun, which then fires neither held nor newly pressed. */
    @Test
    void overheatLock() {
        gun.setAmmo(100);
        // 89.5 + 1.2 passes 90 on the first round.
        gun.setHeat(89.5f);
        Host.tick();
        assertFalse(gun.isReloading());
        mc().options.keyAttack.setDown(true);
        Host.tick(10);
        assertTrue(gun.isReloading());
        int a = gun.getAmmo();
        Host.tick(10);
        press(mc().options.keyAttack, 0);
        Host.tick(6);
        // A fresh press during the lock fires nothing either.
        press(mc().options.keyAttack, 20);
        assertEquals(a, gun.getAmmo());
    }
}
