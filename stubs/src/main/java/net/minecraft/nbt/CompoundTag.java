// Stand-in for Minecraft 1.21.1.
package net.minecraft.nbt;

import java.util.*;

/** Named values of saved data; numbers, strings and byte arrays are kept as plain Java values. */
public class CompoundTag implements Tag {
    private final Map<String, Object> values = new LinkedHashMap<>();

    public void putInt(String key, int v) { values.put(key, v); }

    public void putFloat(String key, float v) { values.put(key, v); }

    public void putDouble(String key, double v) { values.put(key, v); }

    public void putString(String key, String v) { values.put(key, v); }

    public void putByteArray(String key, byte[] v) { values.put(key, v); }

    public void putUUID(String key, UUID v) { values.put(key, v); }

    public Tag put(String key, Tag v) { return (Tag) values.put(key, v); }

    public boolean contains(String key) { return values.containsKey(key); }

    public boolean contains(String key, int type) {
        Object v = values.get(key);
        return switch (type) {
            case TAG_COMPOUND -> v instanceof CompoundTag;
            case TAG_LIST -> v instanceof ListTag;
            case TAG_STRING -> v instanceof String;
            // Any other id, TAG_INT and TAG_FLOAT included, matches any number here, while
            // Minecraft needs the exact type, or 99 for any number.
            default -> v instanceof Number;
        };
    }

    private Number number(String key) { return values.get(key) instanceof Number n ? n : 0; }

    public int getInt(String key) { return number(key).intValue(); }

    public float getFloat(String key) { return number(key).floatValue(); }

    public double getDouble(String key) { return number(key).doubleValue(); }

    public String getString(String key) { return values.get(key) instanceof String s ? s : ""; }

    public byte[] getByteArray(String key) { return values.get(key) instanceof byte[] b ? b : new byte[0]; }

    public UUID getUUID(String key) { return (UUID) values.get(key); }

    public CompoundTag getCompound(String key) { return values.get(key) instanceof CompoundTag c ? c : new CompoundTag(); }

    /**
     * The type is ignored here, while Minecraft gives an empty list when a nonempty stored list
     * holds another type.
     */
    public ListTag getList(String key, int type) { return values.get(key) instanceof ListTag l ? l : new ListTag(); }

    /**
     * Ints, strings and other plain values give null here, while Minecraft returns their tag.
     */
    public Tag get(String key) { return values.get(key) instanceof Tag t ? t : null; }

    public void remove(String key) { values.remove(key); }

    public boolean isEmpty() { return values.isEmpty(); }

    @Override
    public CompoundTag copy() {
        CompoundTag copy = new CompoundTag();
        values.forEach((k, v) -> copy.values.put(k, v instanceof Tag t ? t.copy() : v instanceof byte[] b ? b.clone() : v));
        return copy;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof CompoundTag c) || !c.values.keySet().equals(values.keySet())) return false;
        for (Map.Entry<String, Object> e : values.entrySet()) {
            Object other = c.values.get(e.getKey());
            boolean same = e.getValue() instanceof byte[] b ? other instanceof byte[] ob && Arrays.equals(b, ob)
                    : e.getValue().equals(other);
            if (!same) return false;
        }
        return true;
    }

    @Override
    public int hashCode() { return values.keySet().hashCode(); }

    @Override
    public String toString() { return values.toString(); }
}
