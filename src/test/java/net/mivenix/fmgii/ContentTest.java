/*
 * Checks mod content on fresh worlds: the creative tab's entries and icon, an ammo box placed and
 * filled by the player through its menu and then saved and reloaded, and a bullet's damage to an
 * iron golem.
 */
package net.mivenix.fmgii;

import static host.Host.tick;
import static net.mivenix.fmgii.TestWorld.*;
import static net.mivenix.fmgii.init.FMGIIItems.*;
import static org.junit.jupiter.api.Assertions.*;

import net.mivenix.fmgii.block.entity.M2ABoxBEntity;
import net.mivenix.fmgii.client.gui.AmmoBoxGUIScreen;
import net.mivenix.fmgii.entity.BulletEntity;
import net.mivenix.fmgii.init.FMGIITabs;
import net.mivenix.fmgii.utils.projectile.ProjectileUtils;
import net.mivenix.fmgii.world.inventory.AmmoBoxGUIMenu;
import net.minecraft.core.HolderLookup;
import net.minecraft.world.entity.*;
import net.minecraft.world.inventory.ClickType;
import org.junit.jupiter.api.Test;

/** The creative tab, the ammo box and the bullet. */
class ContentTest {
    /** The tab's entries in order, its icon. */
    @Test
    void creativeTab() {
        fresh();
        var tab = FMGIITabs.FMGII_TAB.get();
        // Removing the count-and-namespace prefix from each stack string leaves just the item
        // paths to compare.
        assertEquals("[cal_50, medium_bullet, 20mm, gun_box, m_2_ammo_box, wrench, anm2_50]",
                tab.getDisplayItems().toString().replace("1 fmgii:", ""));
        assertEquals("1 fmgii:m_2_ammo_box", tab.getIconItem().toString());
    }

    /** Place, open, shift-click 64 cal_50 in, save, load. */
    @Test
    void ammoBox() {
        fresh();
        hold(M_2_AMMO_BOX.get(), 1);
        look(0, 45);
        mc().startUseItem();
        tick();
        hold(CAL_50.get(), 64);
        mc().startUseItem();
        tick();
        var menu = assertInstanceOf(AmmoBoxGUIMenu.class, player().containerMenu);
        assertInstanceOf(AmmoBoxGUIScreen.class, mc().screen);
        // In AmmoBoxGUIMenu slots 0 to 8 are the box, 9 to 35 the inventory and 36 to 44 the
        // hotbar, so 36 is hotbar slot 0 holding the 64 cal_50, and a quick move sends it to box
        // slot 0.
        mc().gameMode.handleInventoryMouseClick(menu.containerId, 36, 0, ClickType.QUICK_MOVE, player());
        tick();
        assertEquals("64 fmgii:cal_50", menu.getSlot(0).getItem().toString());
        var box = level().getBlockEntity(FLOOR.above());
        var loaded = new M2ABoxBEntity(FLOOR.above(), box.getBlockState());
        var none = HolderLookup.Provider.EMPTY;
        // Round-trips the box through its saved tag into a new block entity, using an empty lookup
        // provider.
        loaded.loadWithComponents(box.saveWithoutMetadata(none), none);
        assertEquals("64 fmgii:cal_50", loaded.getItems().getStackInSlot(0).toString());
    }

    /** A bullet from the eyes hurts a golem in its path (8 x 3). */
    @Test
    void bullet() {
        fresh();
        var golem = (LivingEntity) EntityType.IRON_GOLEM.create(level());
        golem.setPos(0.5, 65, 1.5);
        level().addFreshEntity(golem);
        ProjectileUtils.spawnProjectile(level(), serverPlayer(), BulletEntity::new, 8, 0, (byte) 0, 3, 0);
        tick(3);
        // Expected: 100 health minus 8 times 3 damage, 24, leaves 76.
        assertEquals(76, golem.getHealth());
    }
}
