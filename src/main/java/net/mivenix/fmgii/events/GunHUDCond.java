/*
 * Returns true only when the given entity is riding an MgEntity; a null entity or one not mounted
 * on a gun gives false.
 */
package net.mivenix.fmgii.events;

import net.mivenix.fmgii.mg.MgEntity;
import net.minecraft.world.entity.Entity;

public class GunHUDCond {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		Entity vehicle = entity.getVehicle();
		if(vehicle instanceof MgEntity) {
			return true;
		}
		return false;
	}
}
