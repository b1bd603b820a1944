/*
 * Reports true only when the given entity rides an MgEntity; a null entity or any other vehicle
 * gives false.
 */
package net.mivenix.fmgii.events.client;

import net.mivenix.fmgii.mg.MgEntity;
import net.minecraft.world.entity.Entity;

public class GunHUDCond {
    public static boolean execute(Entity entity) {
        if (entity == null) return false;
        Entity vehicle = entity.getVehicle();
        if (vehicle instanceof MgEntity) {return true;}
        else{return false;}
    }
}
