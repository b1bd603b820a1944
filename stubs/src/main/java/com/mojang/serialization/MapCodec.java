// Stand-in for Mojang DataFixerUpper's MapCodec: only what a block's codec() needs to return; it encodes nothing.
package com.mojang.serialization;

/** A codec handle a block type returns from codec(). */
public abstract class MapCodec<A> {
}
