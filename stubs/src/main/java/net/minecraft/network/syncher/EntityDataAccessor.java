// Stand-in for Minecraft 1.21.1.
package net.minecraft.network.syncher;

/** The id and kind of one synced entity value. */
public record EntityDataAccessor<T>(int id, EntityDataSerializer<T> serializer) {
}
