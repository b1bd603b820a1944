// Stand-in for NeoForge 21.1.
package net.neoforged.neoforge.network.handling;

import java.util.concurrent.CompletableFuture;
import net.minecraft.network.Connection;
import net.minecraft.world.entity.player.Player;

/** What a payload handler is given: the receiving side's player, its work queue and the connection. */
public interface IPayloadContext {
    Player player();

    CompletableFuture<Void> enqueueWork(Runnable task);

    Connection connection();
}
