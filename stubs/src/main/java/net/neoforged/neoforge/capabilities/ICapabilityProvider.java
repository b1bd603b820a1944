// Stand-in for NeoForge 21.1.
package net.neoforged.neoforge.capabilities;

import javax.annotation.Nullable;

/** Gives a capability of an object for a context. */
@FunctionalInterface
public interface ICapabilityProvider<O, C, T> {
    @Nullable
    T getCapability(O object, C context);
}
