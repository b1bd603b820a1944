// Stand-in for Minecraft 1.21.1.
package net.minecraft.nbt;

/** A value in saved data. */
public interface Tag {
    byte TAG_INT = 3;
    byte TAG_FLOAT = 5;
    byte TAG_STRING = 8;
    byte TAG_LIST = 9;
    byte TAG_COMPOUND = 10;

    Tag copy();
}
