/*
 * Wraps an iterator so that each next call returns the element paired with its zero-based
 * position, counted in index; remove always throws because the view is read-only.
 */
package app.core;

import java.util.Iterator;

public final class IndexedIterator implements Iterator, ReadOnlyMarker {
    public int index;
    public final Iterator iterator;

    public IndexedIterator(Iterator it) {
        Checks.checkParameter(it, "iterator");
        this.iterator = it;
    }

    @Override // java.util.Iterator
    public final IndexedItem next() {
        int i = this.index;
        this.index = i + 1;
        // index turns negative after Integer.MAX_VALUE calls; the check reports the overflow
        // before the wrapped iterator advances.
        if (i < 0) {
            CollectionChecks.throwIndexOverflow();
        }
        Object me = this.iterator.next();
        return new IndexedItem(i, me);
    }

    @Override // java.util.Iterator
    public final boolean hasNext() {
        return this.iterator.hasNext();
    }

    public void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
