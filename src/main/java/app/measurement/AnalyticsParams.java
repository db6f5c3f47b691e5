package app.measurement;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;

/**
 * The parameters of an analytics event while they are gathered: single pairs, or the elements of an
 * array, collection, iterable or iterator spread in, in order. The click handlers then copy the list
 * into the array they log. The second constructor argument is the class id the handlers pass; it
 * does not change the list.
 */
public class AnalyticsParams {
    public final ArrayList<Object> items;
    /** The same list, under the name some handlers read. */
    public final ArrayList<Object> pairs;

    public AnalyticsParams(int size, int classId) {
        items = new ArrayList<>(size);
        pairs = items;
    }

    public void add(Object element) {
        items.add(element);
    }

    public void addSpread(Object container) {
        if (container == null) {
            return;
        }
        if (container instanceof Object[]) {
            Object[] array = (Object[]) container;
            if (array.length > 0) {
                items.ensureCapacity(items.size() + array.length);
                Collections.addAll(items, array);
            }
        } else if (container instanceof Collection) {
            items.addAll((Collection<?>) container);
        } else if (container instanceof Iterable) {
            for (Object element : (Iterable<?>) container) {
                items.add(element);
            }
        } else if (container instanceof Iterator) {
            for (Iterator<?> it = (Iterator<?>) container; it.hasNext(); ) {
                items.add(it.next());
            }
        } else {
            throw new UnsupportedOperationException("Don't know how to spread " + container.getClass());
        }
    }

    /** addSpread under the name some handlers use. */
    public void addAll(Object container) {
        addSpread(container);
    }

    public int size() {
        return items.size();
    }
}
