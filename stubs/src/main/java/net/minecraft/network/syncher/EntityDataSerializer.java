// Stand-in for Minecraft 1.21.1.
package net.minecraft.network.syncher;

import java.util.function.UnaryOperator;

/** How a synced value is copied to the other side. */
public interface EntityDataSerializer<T> {
    T copy(T value);

    static <T> EntityDataSerializer<T> of(UnaryOperator<T> copy) {
        return copy::apply;
    }
}
