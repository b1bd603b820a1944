// Stand-in for Minecraft 1.21.1.
package net.minecraft.core;

/** A reference to a registered value. */
public interface Holder<T> {
    T value();
}
