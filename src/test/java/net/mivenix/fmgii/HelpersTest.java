/*
 * Calls the mod's helpers directly on fresh worlds and pins their answers, from inventory totals
 * and extraction on players and capability-backed entities to particles, random values, bone
 * copying, keyed sounds and HUD checks. It also times both schedulers and checks how ammo drains
 * from boxes around a position.
 */
package net.mivenix.fmgii;

import static host.Host.tick;
import static net.mivenix.fmgii.TestWorld.*;
import static net.mivenix.fmgii.init.FMGIIItems.*;
import static net.mivenix.fmgii.utils.InventoryBlockUtils.*;
import static net.mivenix.fmgii.utils.RandomUtils.*;
import static net.mivenix.fmgii.utils.SoundLoopManager.*;
import static org.junit.jupiter.api.Assertions.*;

import java.util.*;
import net.mivenix.fmgii.block.entity.M2ABoxBEntity;
import net.mivenix.fmgii.events.*;
import net.mivenix.fmgii.events.client.RenderAmmoOnHUD;
import net.mivenix.fmgii.init.*;
import net.mivenix.fmgii.utils.*;
import net.mivenix.fmgii.utils.scheduler.*;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.particle.ParticleEngine.PlainParticle;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.sounds.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.*;
import net.neoforged.neoforge.capabilities.*;
import net.neoforged.neoforge.items.ItemStackHandler;
import org.junit.jupiter.api.Test;
import software.bernie.geckolib.cache.object.GeoBone;

/** The helper calls, the scheduler and the extraction rules. */
class HelpersTest {
    /** The helpers answer as coded. */
    @Test
    void helpers() {
        fresh();
        var cal = CAL_50.get();
        var inv = serverPlayer().getInventory();
        var slots = List.of(0, 1, 12, 13);
        // Slots 0, 1, 12 and 13 get 5, 6, 17 and 18 rounds; the asserts fix a total of 23 and an
        // extraction of 10 that takes 6 from slot 1 and 4 from slot 12.
        slots.forEach(s -> inv.setItem(s, new ItemStack(cal, 5 + s)));
        var u = new InventoryUtils();
        assertEquals(23, u.getTotal(serverPlayer(), cal));
        u.extract(serverPlayer(), cal, 10);
        assertEquals(List.of(5, 0, 13, 18), slots.stream().map(s -> inv.getItem(s).getCount()).toList());
        var small = new ItemStackHandler(5);
        small.setStackInSlot(4, new ItemStack(cal, 3));
        // Registering the golem's item capability to return small lets the helpers see its 3
        // rounds in slot 4; asking for 5 takes those 3 and empties the slot.
        new RegisterCapabilitiesEvent().registerEntity(Capabilities.ItemHandler.ENTITY, EntityType.IRON_GOLEM, (e, c) -> small);
        var golem = EntityType.IRON_GOLEM.create(level());
        assertEquals(3, u.getTotal(golem, cal));
        u.extract(golem, cal, 5);
        assertTrue(small.getStackInSlot(4).isEmpty());
        assertFalse(ItemInventoryUtils.isItemInSlot(new ItemStack(cal), 0, "fmgii:cal_50"));
        assertEquals(ItemStack.EMPTY, ItemInventoryUtils.getItemInSlot(new ItemStack(cal), 0));
        ParticleUtil.shellClient(player(), 1, 0.5, 0.25, "minecraft:smoke", 0, 0, 0);
        var p = (PlainParticle) mc().particleEngine.getParticles().getLast();
        assertEquals(player().getEyePosition().add(-0.5, 0.25, 1) + "" + ParticleTypes.SMOKE, p.getPos() + "" + p.options);
        var l = level();
        // A set keeps only distinct results: 7 from range(7, 3), false and true from the percent
        // calls, and the oneIn results must already be among these; 64 draws of range(3, 4) must
        // produce both 3 and 4 and nothing else.
        var r = new HashSet<Object>(List.of(range(l, 7, 3), percent(l, 0), percent(l, 100), oneIn(l, 0), oneIn(l, 1)));
        for (int i = 0; i < 64; i++) r.add(range(l, 3, 4));
        assertEquals(Set.of(7, false, true, 3, 4), r);
        var bone = new GeoBone(null, "b", false, null, null, null);
        bone.updatePivot(1, 2, 3);
        var part = new ModelPart(List.of(), Map.of());
        // xRot starts at 1 so the assert shows the bone's zero rotation overwrote it, while the
        // pivot 1, 2, 3 lands in x, y, z.
        part.xRot = 1;
        AnimUtil.setupModelFromBone(part, bone);
        assertArrayEquals(new float[] {1, 2, 3, 0}, new float[] {part.x, part.y, part.z, part.xRot});
        play("t", SoundEvents.ANVIL_PLACE, SoundSource.NEUTRAL, 0, 0, 0, null);
        assertTrue(isPlaying("t"));
        replace("t", SoundEvents.GENERIC_HURT, SoundSource.NEUTRAL, 0, 0, 0, null);
        assertSame(SoundEvents.GENERIC_HURT.getLocation(), mc().getSoundManager().getActiveSounds().getLast().getLocation());
        stop("t");
        assertFalse(isPlaying("t"));
        assertEquals("falsefalse", hud(null));
        var gun = placeGun();
        assertEquals("falsefalseno data.no data.", hud(player()));
        mount(gun);
        gun.setAmmo(7);
        tick();
        assertEquals("truetrue77", hud(player()));
    }

    /**
     * Joins both GunHUDCond checks and both ammo texts; with a null entity the ammo texts are
     * empty, a non-rider gets "no data." from each, and a seated player with 7 rounds gets 7 from
     * each.
     */
    static String hud(Entity e) {
        return "" + GunHUDCond.execute(e) + net.mivenix.fmgii.events.client.GunHUDCond.execute(e) + RenderAmmoOnGUI.execute(e)
                + RenderAmmoOnHUD.execute(e);
    }

    /** The schedulers: after(3) runs on the 3rd server tick; every(2) repeats; cancel stops. */
    @Test
    void schedulers() {
        fresh();
        int[] n = {0, 0, 0};
        // after(3) has not run after two server ticks and runs on the third; the repeating task
        // then gets 5 ticks and must reach 3 runs, with none in the 4 ticks after cancel, and the
        // client task runs on the one manual client tick.
        ServerScheduler.after(3).run(() -> n[0]++);
        ClientScheduler.after(1).run(() -> n[2]++);
        ClientScheduler.INSTANCE.tick();
        tick(2);
        assertEquals(0, n[0]);
        tick();
        var t = ServerScheduler.every(2).run(() -> n[1]++);
        tick(5);
        t.cancel();
        tick(4);
        assertArrayEquals(new int[] {1, 3, 1}, n);
    }

    /** Extraction: N, S, E, W drain in order for the remainder; an emptied box breaks, drops; only what a handler gives counts. */
    @Test
    void extractionOrder() {
        fresh();
        var l = level();
        var cal = CAL_50.get();
        var c = FLOOR.above();
        var sides = List.of(c.north(), c.south(), c.east(), c.west());
        // North, south, east and west boxes get 10, 3, 10 and 10 rounds; north's slot 1 stays
        // empty while the others hold a wrench.
        for (int i = 0; i < 4; i++) {
            l.setBlock(sides.get(i), FMGIIBlocks.M_2_AMMO_BOX.get().defaultBlockState(), 3);
            var items = ((M2ABoxBEntity) l.getBlockEntity(sides.get(i))).getItems();
            items.setStackInSlot(0, new ItemStack(cal, i == 1 ? 3 : 10));
            items.setStackInSlot(1, new ItemStack(i == 0 ? Items.AIR : WRENCH.get()));
        }
        // Trace: 5 comes from north, leaving 5; the 12 then takes north's 5, south's 3 and 4 from
        // east, leaving 0, 0, 6, 10, and only north ends fully empty, so exactly one ammo box item
        // drops.
        assertEquals(5, extractItemFromHorizontal(l, c, cal, 5, true));
        assertEquals(12, extractItemFromHorizontal(l, c, cal, 12, true));
        assertEquals(List.of(0, 0, 6, 10), sides.stream().map(s -> countItem(l, s, cal)).toList());
        assertEquals(1, l.getAllEntities().stream().filter(e -> e instanceof ItemEntity i && i.getItem().is(M_2_AMMO_BOX.get())).count());
        // Caps each extraction at one item whatever amount is asked, so a request for 5 yields 1
        // and leaves 9.
        var oneAtATime = new ItemStackHandler(1) {
            @Override
            public ItemStack extractItem(int slot, int amount, boolean simulate) { return super.extractItem(slot, 1, simulate); }
        };
        oneAtATime.setStackInSlot(0, new ItemStack(cal, 10));
        new RegisterCapabilitiesEvent().registerBlockEntity(Capabilities.ItemHandler.BLOCK, FMGIIBlockEntities.ANM2_50.get(), (be, side) -> oneAtATime);
        l.setBlock(c, FMGIIBlocks.ANM2_50.get().defaultBlockState(), 3);
        assertEquals(1, extractItem(l, c, cal, 5, false));
        assertEquals(9, oneAtATime.getStackInSlot(0).getCount());
    }
}
