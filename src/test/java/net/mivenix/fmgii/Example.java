/*
 * Boots the host and prints what the mod registered: loaded mod ids, each registry's fmgii ids,
 * payload ids, fmgii key mappings, and the renderer class for every mod entity type and block. It
 * then plays one session in order: it places an ammo box on a stone block, fills it by
 * shift-clicking held cal_50, places and mounts a gun, reloads from the box over 300 ticks, and
 * fires for 20 ticks at an iron golem, printing each outcome.
 */
package net.mivenix.fmgii;

import host.Host;
import net.mivenix.fmgii.entity.M2BEntity;
import net.mivenix.fmgii.init.FMGIIBlocks;
import net.mivenix.fmgii.init.FMGIIEntities;
import net.mivenix.fmgii.init.FMGIIItems;
import net.mivenix.fmgii.init.FMGIIKeyMappings;
import net.minecraft.client.KeyMapping;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.animal.IronGolem;
import net.minecraft.world.inventory.ClickType;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.EntityBlock;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;

/** Boots the mod on the stand-in host, prints what it registered, and plays one short session. */
public final class Example {
    private Example() {
    }

    public static void main(String[] args) {
        Host.boot();
        System.out.println("Loaded mods: " + Host.modIds());
        // Filtering on the fmgii namespace keeps vanilla entries out, leaving an empty list for
        // registries the mod adds nothing to.
        BuiltInRegistries.ALL.forEach(registry -> System.out.println(registry.key().location().getPath() + ": "
                + registry.keySet().stream().filter(id -> id.getNamespace().equals("fmgii")).toList()));
        System.out.println("payloads: " + PayloadRegistrar.REGISTERED.keySet());
        System.out.println("key mappings: " + TestWorld.mc().options.keyMappings.stream()
                .filter(k -> k.getCategory().equals("key.categories.fmgii")).map(KeyMapping::getName).toList());
        // Each entity type is instantiated in the client level to ask for its renderer; each block
        // is cast to EntityBlock to get a block entity, so a mod block that isn't one would throw
        // here.
        System.out.println("renderers: " + FMGIIEntities.REGISTRY.getEntries().stream().map(type -> TestWorld.mc()
                .getEntityRenderDispatcher().getRenderer(type.get().create(TestWorld.mc().level)).getClass().getSimpleName()).toList()
                + " " + FMGIIBlocks.REGISTRY.getEntries().stream().map(block -> TestWorld.mc().getBlockEntityRenderDispatcher()
                .getRenderer(((EntityBlock) block.get()).newBlockEntity(BlockPos.ZERO, block.get().defaultBlockState()))
                .getClass().getSimpleName()).toList());

        TestWorld.fresh();
        BlockPos boxFloor = new BlockPos(0, 64, 1);
        // Flag 3 updates neighbours and sends the change to clients; the stone gives the box a
        // surface one block south of the origin column.
        TestWorld.level().setBlock(boxFloor, Blocks.STONE.defaultBlockState(), 3);
        TestWorld.hold(FMGIIItems.M_2_AMMO_BOX.get(), 1);
        TestWorld.look(0, 28.4F);
        TestWorld.mc().startUseItem();
        Host.tick();
        BlockPos box = boxFloor.above();
        System.out.println("Placed " + TestWorld.level().getBlockState(box).getBlock() + " at " + box);

        TestWorld.hold(FMGIIItems.CAL_50.get(), 64);
        TestWorld.look(0, 20F);
        TestWorld.mc().startUseItem();
        Host.tick();
        System.out.println("Opened " + TestWorld.mc().screen.getClass().getSimpleName());
        // With the ammo box menu open, slots.size() - 9 is 45 - 9 = 36, the first hotbar slot,
        // where the held cal_50 sits.
        int selectedSlot = TestWorld.player().containerMenu.slots.size() - 9;
        TestWorld.mc().gameMode.handleInventoryMouseClick(TestWorld.player().containerMenu.containerId, selectedSlot, 0,
                ClickType.QUICK_MOVE, TestWorld.player());
        Host.tick();
        // Closes the screen and the server container before the stock is read through the block's
        // item capability.
        TestWorld.mc().setScreen(null);
        TestWorld.serverPlayer().closeContainer();
        var stock = TestWorld.level().getCapability(Capabilities.ItemHandler.BLOCK, box, null);
        System.out.println("Ammo box holds " + stock.getStackInSlot(0));

        M2BEntity gun = TestWorld.placeGun();
        System.out.printf("Placed %s at %s facing %.1f%n", gun.getName().getString(), gun.position(), gun.getDefaultYaw());
        TestWorld.mount(gun);
        System.out.println("Seated in seat " + gun.getPassengerIndex(TestWorld.serverPlayer()));
        TestWorld.press(FMGIIKeyMappings.RELOAD, 1);
        System.out.println("Reloading: " + gun.isReloading());
        // 300 ticks covers the reload lock that GunTest times.
        Host.tick(300);
        System.out.println("Gun ammo " + gun.getAmmo() + ", ammo box " + stock.getStackInSlot(0).getCount());

        IronGolem golem = EntityType.IRON_GOLEM.create(TestWorld.level());
        golem.setPos(0.5, 65, 10.7);
        TestWorld.level().addFreshEntity(golem);
        TestWorld.press(TestWorld.mc().options.keyAttack, 20);
        System.out.printf("Fired 20 ticks: ammo %d, heat %.1f, golem health %.0f, tracer particles %d%n", gun.getAmmo(),
                gun.getHeat(), golem.getHealth(), TestWorld.mc().particleEngine.getParticles().size());
    }
}
