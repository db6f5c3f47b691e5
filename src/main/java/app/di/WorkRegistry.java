/*
 * Holds two untyped slots whose meaning depends on the constructor. They can be a lock object and
 * a key map for the work-record methods, arrays of colors and stop positions, or the components
 * passed in. The record methods cast the slots to the default layout: a LinkedHashMap guarded by a
 * separate lock object. Each of them holds that lock, so lookups, inserts and removals do not
 * interleave.
 */
package app.di;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

//
// Memoizing Resolver
//

public final class WorkRegistry {

    //
    // Fields
    //

    public final Object lock;
    public final Object workMap;

    //
    // Initializers
    //

    public WorkRegistry(int kind) {
        switch (kind) {
            case 3:
                this.lock = new Object();
                this.workMap = new Object();
                return;
            default:
                this.lock = new Object();
                // Default layout used by the record methods: a fresh lock object and an
                // insertion-ordered map.
                this.workMap = new LinkedHashMap<>();
                return;
        }
    }

    public WorkRegistry(String key, mf.f_2 value) {
        this.lock = key;
        this.workMap = value;
    }

    public WorkRegistry(ArrayList colors, ArrayList positions) {
        super();
        // The size comes from colors, so positions needs at least that many entries or get throws
        // IndexOutOfBoundsException. Each element must unbox, so a null, non-Integer or non-Float
        // element throws.
        final int numberSize = colors.size();
        this.lock = new int[numberSize];
        this.workMap = new float[numberSize];
        for (int index = 0; index < numberSize; index++) {
            ((int[]) this.lock)[index] = (Integer) colors.get(index);
            ((float[]) this.workMap)[index] = (Float) positions.get(index);
        }
    }

    public WorkRegistry(int startColor, int endColor) {
        this.lock = new int[]{startColor, endColor};
        // Two colors get stops at 0 and 1, the two ends of the range.
        this.workMap = new float[]{0f, 1f};
    }

    public WorkRegistry(int startColor, int centerColor, int endColor) {
        this.lock = new int[]{startColor, centerColor, endColor};
        // Three colors get evenly spaced stops at 0, 0.5 and 1.
        this.workMap = new float[]{0f, 0.5f, 1f};
    }

    //
    // Subcomponent
    //

    public WorkRegistry(AppComponent appComponent, ServiceComponent serviceComponent, ActivityComponent activityComponent) {
        super();
        this.lock = appComponent;
        this.workMap = activityComponent;
    }

    //
    // Work
    //

    // Returns the record for the key, creating and storing it when absent.
    public l7.x_2 getOrCreate(t7.k_2 key) {
        // The lookup and the insert happen under one lock, so two callers with the same key get
        // the same l7.x_2, and only one is created.
        synchronized (lock) {
            LinkedHashMap map = (LinkedHashMap) workMap;
            Object value = map.get(key);
            if (value == null) {
                value = new l7.x_2(key);
                map.put(key, value);
            }
            return (l7.x_2) value;
        }
    }


    public boolean contains(t7.k_2 key) {
        synchronized (lock) {
            // The stored value is never null, because getOrCreate stores a new object, so presence
            // of the key alone answers this.
            return ((LinkedHashMap) workMap).containsKey(key);
        }
    }


    public List<l7.x_2> removeAllByWorkSpecId(String workSpecId) {
        ol.k_2.g("workSpecId", workSpecId);
        synchronized (lock) {
            Map map = (LinkedHashMap) workMap;
            LinkedHashMap result = new LinkedHashMap();
            Iterator iterator = map.entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry entry = (Map.Entry) iterator.next();
                // A key matches when ol.k_2.b accepts its a field together with workSpecId.
                if (ol.k_2.b(((t7.k_2) entry.getKey()).a, workSpecId)) {
                    result.put(entry.getKey(), entry.getValue());
                }
            }
            // Matches are collected first and removed in a second pass. Calling the map's remove
            // while iterating its entry set would make the iterator throw
            // ConcurrentModificationException.
            for (Object key : result.keySet()) {
                ((LinkedHashMap) workMap).remove((t7.k_2) key);
            }
            // Values keep the order in which their keys were first added, because both maps are
            // LinkedHashMaps.
            return bl.u_2.j0(result.values());
        }
    }


    public l7.x_2 remove(t7.k_2 key) {
        synchronized (lock) {
            // Returns null when the key is absent.
            return (l7.x_2) ((LinkedHashMap) workMap).remove(key);
        }
    }

}
