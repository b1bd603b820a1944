// Stand-in for Minecraft 1.21.1.
package net.minecraft.network;

/** A byte buffer that may also carry registry-bound values; the host's registries are global. */
public class RegistryFriendlyByteBuf extends FriendlyByteBuf {
}
