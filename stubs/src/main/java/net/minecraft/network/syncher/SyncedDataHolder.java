// Stand-in for Minecraft 1.21.1.
package net.minecraft.network.syncher;

/** What owns synced data and hears of its updates. */
public interface SyncedDataHolder {
    void onSyncedDataUpdated(EntityDataAccessor<?> accessor);
}
