// Stand-in for Minecraft 1.21.1.
package net.minecraft.server.level;

import java.util.*;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;

/** The integrated server's level. */
public class ServerLevel extends Level {
    private final List<ServerPlayer> players = new ArrayList<>();

    public ServerLevel() {
        super(false);
    }

    @Override
    public List<ServerPlayer> players() { return players; }

    @Override
    public boolean addFreshEntity(Entity entity) {
        if (entity instanceof ServerPlayer player && !players.contains(player)) players.add(player);
        return super.addFreshEntity(entity);
    }
}
