// Stand-in for Mojang DataFixerUpper.
package com.mojang.serialization;

/** A codec handle a block type returns from codec(). */
public abstract class MapCodec<A> {
}
