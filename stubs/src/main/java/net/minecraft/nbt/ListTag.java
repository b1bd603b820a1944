// Stand-in for Minecraft 1.21.1.
package net.minecraft.nbt;

import java.util.ArrayList;

/** A list of tags. */
public class ListTag extends ArrayList<Tag> implements Tag {
    public CompoundTag getCompound(int i) {
        // An out-of-range i throws here, while Minecraft returns an empty tag.
        return get(i) instanceof CompoundTag c ? c : new CompoundTag();
    }

    @Override
    public ListTag copy() {
        ListTag copy = new ListTag();
        for (Tag t : this) copy.add(t.copy());
        return copy;
    }
}
