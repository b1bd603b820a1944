// Stand-in for Minecraft 1.21.1.
package net.minecraft.core;

/** Registry access handed to save and load code; the host's registries are global. */
public interface HolderLookup {
    /** The lookup that save and load methods receive. */
    interface Provider {
        Provider EMPTY = new Provider() { };
    }
}
