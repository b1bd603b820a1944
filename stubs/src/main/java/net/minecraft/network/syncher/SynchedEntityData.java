// Stand-in for Minecraft 1.21.1.
package net.minecraft.network.syncher;

import java.util.*;

/** An entity's values that the server sends to clients when they change. */
public class SynchedEntityData {
    private static final Map<Class<?>, Integer> ID_POOL = new HashMap<>();
    private final SyncedDataHolder entity;
    private final DataItem<?>[] items;

    private SynchedEntityData(SyncedDataHolder entity, DataItem<?>[] items) {
        this.entity = entity;
        this.items = items;
    }

    /** Gives each class the ids after those of its superclasses, as vanilla does. */
    public static synchronized <T> EntityDataAccessor<T> defineId(Class<?> clazz, EntityDataSerializer<T> serializer) {
        int id;
        if (ID_POOL.containsKey(clazz)) {
            id = ID_POOL.get(clazz) + 1;
        } else {
            id = 0;
            for (Class<?> c = clazz.getSuperclass(); c != null; c = c.getSuperclass()) {
                if (ID_POOL.containsKey(c)) {
                    id = ID_POOL.get(c) + 1;
                    break;
                }
            }
        }
        // Minecraft rejects ids above 254 at this point, while this stub has no limit, so an id of
        // 256 or more fails in Builder.define with an array index error.
        ID_POOL.put(clazz, id);
        return new EntityDataAccessor<>(id, serializer);
    }

    @SuppressWarnings("unchecked")
    public <T> T get(EntityDataAccessor<T> accessor) {
        return ((DataItem<T>) items[accessor.id()]).value;
    }

    @SuppressWarnings("unchecked")
    public <T> void set(EntityDataAccessor<T> accessor, T value) {
        DataItem<T> item = (DataItem<T>) items[accessor.id()];
        if (!Objects.equals(item.value, value)) {
            item.value = value;
            item.dirty = true;
            entity.onSyncedDataUpdated(accessor);
        }
    }

    /** Host-only: sends this side's changed values to the other side's copy, as the entity data packet does. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void sendChangesTo(SynchedEntityData target, boolean all) {
        for (DataItem item : items) {
            if (item != null && (item.dirty || all)) {
                item.dirty = false;
                target.set(item.accessor, item.accessor.serializer().copy(item.value));
            }
        }
    }

    private static final class DataItem<T> {
        final EntityDataAccessor<T> accessor;
        T value;
        boolean dirty;

        DataItem(EntityDataAccessor<T> accessor, T value) {
            this.accessor = accessor;
            this.value = value;
        }
    }

    /** Collects the defaults an entity defines. */
    public static class Builder {
        private final SyncedDataHolder entity;
        private final DataItem<?>[] items = new DataItem<?>[256];

        public Builder(SyncedDataHolder entity) {
            this.entity = entity;
        }

        public <T> Builder define(EntityDataAccessor<T> accessor, T value) {
            if (items[accessor.id()] != null) throw new IllegalArgumentException("Duplicate id value for " + accessor.id());
            items[accessor.id()] = new DataItem<>(accessor, value);
            return this;
        }

        public SynchedEntityData build() {
            // Gaps stay null here, while Minecraft's build throws IllegalStateException for any id
            // left undefined.
            return new SynchedEntityData(entity, items);
        }
    }
}
