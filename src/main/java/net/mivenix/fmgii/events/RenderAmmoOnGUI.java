/*
 * Gives the ammo count of the MgEntity the entity is riding, as text. A null entity gives an empty
 * string, and an entity that is not riding a gun gives "no data.".
 */
package net.mivenix.fmgii.events;

import net.mivenix.fmgii.mg.MgEntity;
import net.minecraft.world.entity.Entity;

public class RenderAmmoOnGUI {
    public static String execute(Entity entity) {
        if (entity == null) {
            return "";
        }
        Entity vehicle = entity.getVehicle();
        if(vehicle instanceof MgEntity mount) {
            int ammo = mount.getAmmo();
            return Integer.toString(ammo);
        }
        return "no data.";
    }
}
