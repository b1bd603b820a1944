package net.mivenix.fmgii;

import static net.mivenix.fmgii.TestWorld.*;
import static org.junit.jupiter.api.Assertions.*;

import host.Host;
import net.mivenix.fmgii.block.entity.M2ABoxBEntity;
import net.mivenix.fmgii.client.gui.AmmoBoxGUIScreen;
import net.mivenix.fmgii.entity.BulletEntity;
import net.mivenix.fmgii.init.*;
import net.mivenix.fmgii.utils.projectile.ProjectileUtils;
import net.mivenix.fmgii.world.inventory.AmmoBoxGUIMenu;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.entity.*;
import net.minecraft.world.inventory.ClickType;
import org.junit.jupiter.api.Test;

/** J2, J14, J18: the tab, the ammo box block and the bullet. */
class ContentTest {
    /** J2: the tab's entries in order and its icon. */
    @Test
    void creativeTab() {
        Host.boot();
        var tab = FMGIITabs.FMGII_TAB.get();
        assertEquals("[cal_50, medium_bullet, 20mm, gun_box, m_2_ammo_box, wrench, anm2_50]", tab.getDisplayItems().stream()
                .map(s -> BuiltInRegistries.ITEM.getKey(s.getItem()).getPath()).toList().toString());
        assertSame(FMGIIItems.M_2_AMMO_BOX.get(), tab.getIconItem().getItem());
    }

    /** J14: place the box, open it, shift-click 64 cal_50 in, and they survive save and load. */
    @Test
    void ammoBoxStoresCal50() {
        fresh();
        hold(FMGIIItems.M_2_AMMO_BOX.get(), 1);
        look(0, 45);
        mc().startUseItem();
        Host.tick();
        hold(FMGIIItems.CAL_50.get(), 64);
        mc().startUseItem();
        Host.tick();
        var menu = assertInstanceOf(AmmoBoxGUIMenu.class, player().containerMenu);
        assertInstanceOf(AmmoBoxGUIScreen.class, mc().screen);
        mc().gameMode.handleInventoryMouseClick(menu.containerId, 36, 0, ClickType.QUICK_MOVE, player());
        Host.tick();
        assertEquals(64, menu.getSlot(0).getItem().getCount());
        var box = (M2ABoxBEntity) level().getBlockEntity(FLOOR.above());
        var loaded = new M2ABoxBEntity(box.getBlockPos(), box.getBlockState());
        loaded.loadWithComponents(box.saveWithoutMetadata(HolderLookup.Provider.EMPTY), HolderLookup.Provider.EMPTY);
        var stack = loaded.getItems().getStackInSlot(0);
        assertSame(FMGIIItems.CAL_50.get(), stack.getItem());
        assertEquals(64, stack.getCount());
    }

    /** J18: a bullet launched from the player's eyes hurts a golem in its path. */
    @Test
    void bulletHurtsTarget() {
        fresh();
        LivingEntity golem = (LivingEntity) EntityType.IRON_GOLEM.create(level());
        golem.setPos(0.5, 65, 1.5);
        level().addFreshEntity(golem);
        ProjectileUtils.spawnProjectile(level(), serverPlayer(), BulletEntity::new, 8, 0, (byte) 0, 3, 0);
        assertTrue(level().getAllEntities().stream().anyMatch(BulletEntity.class::isInstance));
        Host.tick(3);
        assertEquals(92, golem.getHealth(), 0.01);
    }
}
