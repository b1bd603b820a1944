// Stand-in for Minecraft 1.21.1.
package net.minecraft.client.player;

import java.util.*;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Player;

/** The client's own player; messages shown to it are kept where a test can read them. */
public class LocalPlayer extends Player {
    private final List<String> actionBar = new ArrayList<>();
    private final List<String> chat = new ArrayList<>();

    public LocalPlayer(ClientLevel level) {
        super(level);
    }

    @Override
    public void displayClientMessage(Component message, boolean onActionBar) {
        (onActionBar ? actionBar : chat).add(message.getString());
    }

    /** Host-only: the action bar messages shown so far. */
    public List<String> actionBarMessages() { return actionBar; }

    /** Host-only: the chat messages shown so far. */
    public List<String> chatMessages() { return chat; }
}
