/*
 * Set view of a BackingMap's keys, where size, membership, iteration, removal and clear all read
 * or change the map directly. Adding always throws UnsupportedOperationException. Bulk removal
 * first calls backing.checkIsMutable and then uses the inherited element-by-element logic.
 */
package app.core;

import java.util.Collection;
import java.util.Iterator;
import java.util.Set;

public final class UnmodifiableKeySet extends BaseMutableSet implements Set, MutableSetMarker {
    public final BackingMap backing;

    public UnmodifiableKeySet(BackingMap backing) {
        super();
        Checks.checkNotNull(backing, "backing");
        this.backing = backing;
    }

    @Override
    public boolean add(Object element) {
        throw new UnsupportedOperationException();
    }

    @Override
    public boolean addAll(Collection elements) {
        // The argument is null-checked before the unsupported-operation error, so a null
        // collection fails the check instead.
        Checks.checkNotNull(elements, "elements");
        throw new UnsupportedOperationException();
    }

    @Override
    public int getSize() {
        return backing.size();
    }

    @Override
    public void clear() {
        backing.clear();
    }

    @Override
    public boolean contains(Object element) {
        return backing.containsKey(element);
    }

    @Override
    public boolean isEmpty() {
        return backing.isEmpty();
    }

    @Override
    public Iterator iterator() {
        return backing.keysIterator();
    }

    @Override
    public boolean remove(Object element) {
        return backing.removeKey(element);
    }

    @Override
    public boolean removeAll(Collection elements) {
        Checks.checkNotNull(elements, "elements");
        // Checked before super.removeAll, so the mutability rule applies even when no element
        // would be removed.
        backing.checkIsMutable();
        return super.removeAll(elements);
    }

    @Override
    public boolean retainAll(Collection elements) {
        Checks.checkNotNull(elements, "elements");
        backing.checkIsMutable();
        return super.retainAll(elements);
    }

}
