// Stand-in for Minecraft 1.21.1's EntityDataAccessor: only the members FMGII calls.
package net.minecraft.network.syncher;

/** The id and kind of one synced entity value. */
public record EntityDataAccessor<T>(int id, EntityDataSerializer<T> serializer) {
}
