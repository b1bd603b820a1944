// Stand-in for Minecraft 1.21.1.
package net.minecraft.network;

import java.io.*;
import net.minecraft.core.BlockPos;

/** Bytes written by an encoder and read back, in order, by a decoder. */
public class FriendlyByteBuf {
    private final ByteArrayOutputStream bytes = new ByteArrayOutputStream();
    private final DataOutputStream out = new DataOutputStream(bytes);
    private DataInputStream in;

    private DataInputStream in() {
        // The first read snapshots the bytes, so later writes are never read, while Netty's buffer
        // reads them.
        if (in == null) in = new DataInputStream(new ByteArrayInputStream(bytes.toByteArray()));
        return in;
    }

    private interface Write { void run() throws IOException; }

    private interface Read<T> { T run() throws IOException; }

    private FriendlyByteBuf write(Write w) {
        try {
            w.run();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return this;
    }

    private <T> T read(Read<T> r) {
        try {
            return r.run();
        } catch (IOException e) {
            // Minecraft's buffer throws IndexOutOfBoundsException instead.
            throw new IllegalStateException("Read past the end of the buffer", e);
        }
    }

    public FriendlyByteBuf writeInt(int v) { return write(() -> out.writeInt(v)); }

    public int readInt() { return read(() -> in().readInt()); }

    public FriendlyByteBuf writeBoolean(boolean v) { return write(() -> out.writeBoolean(v)); }

    public boolean readBoolean() { return read(() -> in().readBoolean()); }

    public FriendlyByteBuf writeFloat(float v) { return write(() -> out.writeFloat(v)); }

    public float readFloat() { return read(() -> in().readFloat()); }

    public FriendlyByteBuf writeDouble(double v) { return write(() -> out.writeDouble(v)); }

    public double readDouble() { return read(() -> in().readDouble()); }

    /**
     * This writes twelve bytes, while Minecraft packs a position into one long.
     */
    public FriendlyByteBuf writeBlockPos(BlockPos pos) { return writeInt(pos.getX()).writeInt(pos.getY()).writeInt(pos.getZ()); }

    public BlockPos readBlockPos() { return new BlockPos(readInt(), readInt(), readInt()); }

    public int readableBytes() { return in == null ? bytes.size() : read(() -> in.available()); }
}
