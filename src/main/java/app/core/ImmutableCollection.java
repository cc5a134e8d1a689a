/*
 * Read-only collection base: every mutator is final and throws UnsupportedOperationException.
 * Subclasses supply contains, size and iterator. toArray fills arrays through copyIntoArray, or
 * through the internal-array hooks when a subclass exposes a backing array. ArrayBuilder collects
 * elements into a growable array and uses CapacityHelper.expandedCapacity to choose new sizes.
 */
package app.core;

import java.io.Serializable;
import java.util.AbstractCollection;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;

public abstract class ImmutableCollection extends AbstractCollection<Object> implements Serializable {
    public static final Object[] EMPTY_ARRAY = new Object[0];

    @Override
    public final boolean add(Object obj) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean addAll(Collection<?> c) {
        throw new UnsupportedOperationException();
    }

    /**
     * Writes elements in iteration order from offset and returns the next free index. The caller
     * must size dst, since there is no bounds check beyond the array's own.
     */
    public int copyIntoArray(Object[] dst, int offset) {
        Iterator<Object> it = iterator();
        while (it.hasNext()) {
            dst[offset] = it.next();
            offset++;
        }
        return offset;
    }

    @Override
    public final void clear() {
        throw new UnsupportedOperationException();
    }

    @Override
    public abstract boolean contains(Object obj);

    /**
     * A null result tells toArray there is no backing array, so it falls back to allocating and
     * iterating. Subclasses that return an array must also override internalArrayStart and
     * internalArrayEnd, which throw here.
     */
    public Object[] internalArray() {
        return null;
    }

    public int internalArrayStart() {
        throw new UnsupportedOperationException();
    }

    public int internalArrayEnd() {
        throw new UnsupportedOperationException();
    }

    @Override
    public abstract UnmodifiableIterator<Object> iterator();

    @Override
    public final boolean remove(Object obj) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean removeAll(Collection<?> c) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean retainAll(Collection<?> c) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final Object[] toArray() {
        // Passing the shared empty array means a collection of size 0 gets EMPTY_ARRAY itself
        // back, because its length already equals the size and nothing is copied.
        return toArray(EMPTY_ARRAY);
    }

    @Override
    public final Object[] toArray(Object[] other) {
        Assertions.notNull(other);
        int size = size();
        // A too-small array is never filled. It is replaced either by a range copy of the backing
        // array or by a new array of exactly size elements with the same component type.
        if (other.length < size) {
            Object[] internalArray = internalArray();
            if (internalArray != null) {
                return ArrayCopies.copyRange(internalArray, internalArrayEnd(), internalArrayStart(), other);
            }
            other = ArrayHelpers.newArray(other, size);
        } else if (other.length > size) {
            // A larger array gets a null right after the last element, so a caller can tell where
            // the contents end. For example, size 2 in a length-5 array leaves other[2] null.
            other[size] = null;
        }
        copyIntoArray(other, 0);
        return other;
    }

    /**
     * Collects elements into contents, with size counting the used slots. When forceCopy is set,
     * the array is cloned before the next write, so the builder writes into its own copy rather
     * than the one it held before.
     */
    public abstract static class ArrayBuilder extends CapacityHelper {
        public Object[] contents;
        public boolean forceCopy;
        public int size;

        public ArrayBuilder(int capacity) {
            ArgumentChecks.checkNonNegative(capacity, "initialCapacity");
            this.contents = new Object[capacity];
            this.size = 0;
        }

        public final void ensureCapacity(int minCapacity) {
            Object[] objArr = this.contents;
            // Growing always produces a fresh array, so the pending copy is already satisfied and
            // forceCopy is cleared.
            if (objArr.length < minCapacity) {
                this.contents = Arrays.copyOf(objArr, CapacityHelper.expandedCapacity(objArr.length, minCapacity));
                this.forceCopy = false;
                return;
            }
            if (this.forceCopy) {
                this.contents = (Object[]) objArr.clone();
                this.forceCopy = false;
            }
        }

        public final void addAllArray(Object[] elements, int n) {
            // Nulls are rejected before any capacity change or copy, so a failing call leaves size
            // and contents as they were.
            ArrayHelpers.checkNoNulls(elements, n);
            ensureCapacity(this.size + n);
            System.arraycopy(elements, 0, this.contents, this.size, n);
            this.size += n;
        }

        public CapacityHelper addElements(Object... elements) {
            addAllArray(elements, elements.length);
            return this;
        }
    }

    public abstract static class CapacityHelper {
        // grows by about half, at least to the next power of two above the requested size
        public static int expandedCapacity(int oldCapacity, int minCapacity) {
            if (minCapacity >= 0) {
                // For example, old 10 and min 12 gives 10+5+1 = 16, which is enough. Old 10 and
                // min 40 gives 16, which is too small, so highestOneBit(39) = 32 is doubled to 64.
                int newCapacity = oldCapacity + (oldCapacity >> 1) + 1;
                if (newCapacity < minCapacity) {
                    newCapacity = Integer.highestOneBit(minCapacity - 1) << 1;
                }
                // An int overflow during growth shows up as a negative value and is clamped to
                // Integer.MAX_VALUE.
                return newCapacity < 0 ? Integer.MAX_VALUE : newCapacity;
            }
            throw new AssertionError("cannot store more than MAX_VALUE elements");
        }
    }
}
