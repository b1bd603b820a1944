// Stand-in for Minecraft 1.21.1.
package net.minecraft.core;

import java.util.*;

/** A list that holds no nulls; a fixed-size one keeps a default for cleared places. */
public class NonNullList<E> extends AbstractList<E> {
    private final List<E> list;

    private NonNullList(List<E> list) {
        this.list = list;
    }

    public static <E> NonNullList<E> create() { return new NonNullList<>(new ArrayList<>()); }

    public static <E> NonNullList<E> withSize(int size, E fill) {
        // Resizable here; vanilla's fixed-size list rejects add and remove.
        return new NonNullList<>(new ArrayList<>(Collections.nCopies(size, fill)));
    }

    @Override
    public E get(int i) { return list.get(i); }

    @Override
    public E set(int i, E e) { return list.set(i, Objects.requireNonNull(e)); }

    @Override
    public void add(int i, E e) { list.add(i, Objects.requireNonNull(e)); }

    @Override
    public E remove(int i) { return list.remove(i); }

    @Override
    public int size() { return list.size(); }
}
