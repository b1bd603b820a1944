// Stand-in for Minecraft 1.21.1.
package net.minecraft.network.codec;

/** A value's own method that writes it to a buffer. */
@FunctionalInterface
public interface StreamMemberEncoder<O, T> {
    void encode(T value, O buf);
}
