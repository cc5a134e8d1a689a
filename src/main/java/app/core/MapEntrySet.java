/*
 * A set view of map entries backed by a BackingMap. Size, emptiness, membership, removal, clearing
 * and iteration all read or change that map directly, so changes show in both. Adding entries is
 * not supported: add and addAll throw UnsupportedOperationException. Bulk removal and retention
 * first call checkIsMutable on the map and then fall back to the BaseEntrySet implementation.
 */
package app.core;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

public final class MapEntrySet extends BaseEntrySet {
   public final BackingMap backing;

   public MapEntrySet(BackingMap backing) {
      super();
      this.backing = backing;
   }

   @Override
   public boolean add(Object element) {
      // add goes through addEntry, which throws, so both single and bulk adds fail the same way.
      return this.addEntry((Map.Entry) element);
   }

   @Override
   public boolean addAll(Collection elements) {
      throw new UnsupportedOperationException();
   }

   @Override
   public int getSize() {
      return this.backing.size();
   }

   @Override
   public void clear() {
      this.backing.clear();
   }

   @Override
   public boolean containsAll(Collection elements) {
      return this.backing.containsAllEntries(elements);
   }

   @Override
   public boolean containsEntry(Map.Entry element) {
      return this.backing.containsEntry(element);
   }

   @Override
   public boolean removeEntry(Map.Entry element) {
      return this.backing.removeEntry(element);
   }

   public boolean addEntry(Map.Entry element) {
      throw new UnsupportedOperationException();
   }

   @Override
   public boolean isEmpty() {
      return this.backing.isEmpty();
   }

   @Override
   public Iterator iterator() {
      return this.backing.entriesIterator();
   }

   @Override
   public boolean removeAll(Collection elements) {
      this.backing.checkIsMutable();
      // The mutability check runs before any element is touched, so a failing check leaves the map
      // unchanged.
      return super.removeAll(elements);
   }

   @Override
   public boolean retainAll(Collection elements) {
      this.backing.checkIsMutable();
      return super.retainAll(elements);
   }
}
