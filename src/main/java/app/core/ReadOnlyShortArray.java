/*
 * Wraps a short array as a fixed-size Collection of UnsignedShort values: queries and iteration
 * read the array directly, and every mutating Collection method throws
 * UnsupportedOperationException. Instance methods delegate to static helpers that take the raw
 * array, so the same logic can also run on a bare short[]. The array is kept by reference, so
 * writes through setElement or the array itself show up in the wrapper.
 */
package app.core;

import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.NoSuchElementException;

public final class ReadOnlyShortArray implements Collection<UnsignedShort>, MappedMarker {
    public final short[] storage;
    
    // Constructor
    public ReadOnlyShortArray(short[] array) {
        // No null check is made here, unlike in requireStorage; with a null array, size and
        // isEmpty throw NullPointerException when they read its length.
        storage = array;
    }
    
    // Interface methods
    public int size() {
        return getSize();
    }
    
    public int getSize() {
        return sizeOf(storage);
    }
    
    public boolean isEmpty() {
        return isEmptyArray(storage);
    }
    
    public final boolean contains(Object element) {
        // Only UnsignedShort arguments can match; null or any other type returns false without
        // searching.
        if (!(element instanceof UnsignedShort)) return false;
        return containsShort(((UnsignedShort)element).unboxImpl());
    }
    
    public boolean containsShort(short element) {
        return containsElement(storage, element);
    }
    
    public Iterator<UnsignedShort> iterator() {
        return iteratorOf(storage);
    }
    
    public boolean containsAll(Collection<?> elements) {
        Checks.checkNotNullParameter(elements, "elements");
        return containsAllElements(storage, elements);
    }
    
    public Object[] toArray() {
        return CollectionArrays.toArray(this);
    }
    
    @SuppressWarnings("unchecked")
    public <T> T[] toArray(T[] array) {
        Checks.checkNotNullParameter(array, "array");
        return (T[]) CollectionArrays.toArray(this, array);
    }
    
    // Mutation methods (unsupported)
    public boolean add(UnsignedShort element) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
    
    public boolean addAll(Collection<? extends UnsignedShort> elements) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
    
    public void clear() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
    
    public boolean remove(Object element) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
    
    public boolean removeAll(Collection<?> elements) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
    
    public boolean retainAll(Collection<?> elements) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
    
    // Object methods
    public boolean equals(Object other) {
        // Any object that is not a ReadOnlyShortArray, even a plain short[] holding the same
        // values, is unequal.
        return equalsImpl(storage, other);
    }
    
    public int hashCode() {
        // Arrays.hashCode hashes by content, so wrappers over arrays with the same values in the
        // same order get the same hash.
        return hashCodeImpl(storage);
    }
    
    public String toString() {
        // Example: the array {1, 2} prints as UShortArray(storage=[1, 2]).
        return toStringImpl(storage);
    }
    
    // Static methods
    public static final ReadOnlyShortArray of(short[] array) {
        return new ReadOnlyShortArray(array);
    }
    
    public static short[] ofSize(int size) {
        // Returns a zero-filled array, not a wrapper; a negative size throws
        // NegativeArraySizeException at allocation.
        return requireStorage(new short[size]);
    }
    
    public static short[] requireStorage(short[] array) {
        Checks.checkNotNullParameter(array, "storage");
        return array;
    }
    
    public static boolean containsElement(short[] array, short element) {
        return ArraySearch.contains(array, element);
    }
    
    public static boolean containsAllElements(short[] array, Collection<?> elements) {
        Checks.checkNotNullParameter(elements, "elements");
        // An empty collection skips the loop and yields true, even when the array itself is empty.
        if (!elements.isEmpty()) {
            Iterator it = elements.iterator();
            while (it.hasNext()) {
                Object element = it.next();
                // Stops at the first element that is not an UnsignedShort or is not found.
                // Example: with array {1, 2} and elements [2, 3], the check on 3 returns false.
                if (!(element instanceof UnsignedShort) || !ArraySearch.contains(array, ((UnsignedShort)element).unboxImpl())) {
                    return false;
                }
            }
        }
        return true;
    }
    
    public static boolean equalsImpl(short[] array, Object other) {
        if (!(other instanceof ReadOnlyShortArray)) return false;
        return Checks.areEqual(array, ((ReadOnlyShortArray)other).getStorage());
    }
    
    public static final short getElement(short[] array, int index) {
        // An index outside 0..length-1 throws ArrayIndexOutOfBoundsException from the array
        // access.
        return UnsignedShort.constructorImpl(array[index]);
    }
    
    public static int sizeOf(short[] array) {
        return array.length;
    }
    
    public static int hashCodeImpl(short[] array) {
        return Arrays.hashCode(array);
    }
    
    public static boolean isEmptyArray(short[] array) {
        return array.length == 0;
    }
    
    public static Iterator<UnsignedShort> iteratorOf(short[] array) {
        return new ShortArrayIterator(array);
    }
    
    public static final void setElement(short[] array, int index, short value) {
        // Writes straight into the array, so every wrapper built on the same array sees the new
        // value.
        array[index] = value;
    }
    
    public static String toStringImpl(short[] array) {
        return "UShortArray(storage=" + Arrays.toString(array) + ")";
    }
    
    // Storage accessor
    public final short[] getStorage() {
        return storage;
    }
    
    // Inner class
    public static final class ShortArrayIterator implements Iterator<UnsignedShort>, MappedMarker {
        public final short[] array;
        /**
         * Starts at 0 by field default and only moves forward, so each iterator makes a single
         * pass.
         */
        public int index;
        
        public ShortArrayIterator(short[] array) {
            Checks.checkNotNullParameter(array, "array");
            this.array = array;
        }
        
        public boolean hasNext() {
            return index < array.length;
        }
        
        public UnsignedShort next() {
            return UnsignedShort.boxImpl(nextShort());
        }
        
        public short nextShort() {
            // Past the end, throws NoSuchElementException whose message is the current index, for
            // example "3" for a three-element array.
            if (index >= array.length) {
                throw new NoSuchElementException(String.valueOf(index));
            }
            short value = array[index];
            // Advances only after the read, so the element at the old index is the one returned.
            index = index + 1;
            return UnsignedShort.constructorImpl(value);
        }
        
        public void remove() {
            throw new UnsupportedOperationException("Operation is not supported for read-only collection");
        }
    }
}
