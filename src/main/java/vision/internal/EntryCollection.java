/*
 * Presents a CompactMap's values as a Collection; size and clear pass straight to the map.
 * Iteration uses the delegate map's values when there is a delegate, and otherwise an
 * EntryIterator over the map.
 */
package vision.internal;

import java.util.AbstractCollection;
import java.util.Iterator;
import java.util.Map;

public final class EntryCollection extends AbstractCollection {
    public final CompactMap map;

    public EntryCollection(CompactMap map) {
        this.map = map;
    }

    @Override // java.util.AbstractCollection, java.util.Collection
    public final void clear() {
        this.map.clear();
    }

    @Override // java.util.AbstractCollection, java.lang.Iterable, java.util.Collection
    public final Iterator iterator() {
        CompactMap map = this.map;
        Map delegate = map.delegate();
        // The delegate is checked on every call, so an iterator made after the map gains a
        // delegate reads from that delegate.
        if (delegate != null) {
            return delegate.values().iterator();
        }
        return new EntryIterator(map);
    }

    @Override // java.util.AbstractCollection, java.util.Collection
    public final int size() {
        return this.map.size();
    }
}
