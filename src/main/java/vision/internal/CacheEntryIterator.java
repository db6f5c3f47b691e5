/*
 * Acts as a Map.Entry tied to one key of a CompactMap and caches the index of that key's slot.
 * Before each read or write it finds the slot again, because the map's arrays can shift. When the
 * map has a delegate, reads and writes go to that delegate; otherwise they use the values array at
 * the refreshed index.
 */
package vision.internal;

import app.core2.LookupUtils;

import java.util.Map;

public final class CacheEntryIterator extends AbstractEntryMap {
    public final CompactMap map;
    /**
     * The key is taken once, at construction, so the entry keeps following this key after its slot
     * moves.
     */
    public final Object key;
    public int index;

    /**
     * The index must be a valid slot of map.keys, and the key stored there becomes this entry's
     * key.
     */
    public CacheEntryIterator(CompactMap map, int index) {
        this.map = map;
        Object[] keys = map.keys;
        keys.getClass();
        this.key = keys[index];
        this.index = index;
    }

    /**
     * Finds the slot again with map.indexOf when the cached index is -1, is past the current size,
     * or holds a different key. Afterwards, index is the key's slot, or -1 if the key is gone.
     */
    public final void refreshIndex() {
        int index = this.index;
        Object key = this.key;
        CompactMap map = this.map;
        if (index == -1 || index >= map.size()) {
            Object sentinel = CompactMap.sentinel;
            this.index = map.indexOf(key);
            return;
        }
        Object[] keys = map.keys;
        keys.getClass();
        if (!LookupUtils.equalsNullSafe(key, keys[this.index])) {
            Object sentinel = CompactMap.sentinel;
            this.index = map.indexOf(key);
        }
    }

    @Override // java.util.Map.Entry
    public final Object getKey() {
        return this.key;
    }

    @Override // java.util.Map.Entry
    public final Object getValue() {
        CompactMap map = this.map;
        Map delegate = map.delegate();
        if (delegate != null) {
            return delegate.get(this.key);
        }
        // The index is refreshed first, because inserts or removals since the last access may have
        // moved the key.
        refreshIndex();
        int index = this.index;
        if (index == -1) {
            return null;
        }
        Object[] values = map.values;
        values.getClass();
        return values[index];
    }

    @Override // java.util.Map.Entry
    public final Object setValue(Object value) {
        CompactMap map = this.map;
        Map delegate = map.delegate();
        Object key = this.key;
        if (delegate != null) {
            return delegate.put(key, value);
        }
        refreshIndex();
        int index = this.index;
        if (index == -1) {
            // The key is no longer in the map, so a write puts it back through put and reports no
            // previous value.
            map.put(key, value);
            return null;
        }
        Object[] values = map.values;
        values.getClass();
        Object previous = values[index];
        Object[] currentValues = map.values;
        currentValues.getClass();
        currentValues[this.index] = value;
        return previous;
    }
}
