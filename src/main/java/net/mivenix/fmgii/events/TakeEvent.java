/*
 * An immutable NeoForge event describing a gun being packed up. It carries an id string, the
 * acting player and the ammo count saved at that moment. OnRepairMG fills the id from the gun
 * entity's display name.
 */
package net.mivenix.fmgii.events;

import net.minecraft.world.entity.player.Player;
import net.neoforged.bus.api.Event;

public class TakeEvent extends Event {
    private final String id;
    private final Player player;
    private final int savedAmmo;

    public TakeEvent(String id, Player player, int savedAmmo) {
        this.id = id;
        this.player = player;
        this.savedAmmo = savedAmmo;
    }

    public String getId() { return id; }
    public Player getPlayer() { return player; }
    public int getSavedAmmo() { return savedAmmo; }
}
