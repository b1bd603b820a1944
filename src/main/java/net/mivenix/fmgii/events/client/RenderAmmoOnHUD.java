/*
 * Builds HUD ammo text: the ridden MgEntity's ammo count as a decimal string, an empty string for
 * null, otherwise a fixed placeholder.
 */
package net.mivenix.fmgii.events.client;

import net.mivenix.fmgii.mg.MgEntity;
import net.minecraft.world.entity.Entity;

public class RenderAmmoOnHUD {
    public static String execute(Entity entity) {
        if (entity == null) return "";
        Entity vehicle = entity.getVehicle();
        if (vehicle instanceof MgEntity mount) {
            int ammo = mount.getAmmo();


            return Integer.toString(ammo);
        }
        return "no data.";
    }
}
