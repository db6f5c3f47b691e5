/*
 * Read-only collection base: every mutator is final and throws UnsupportedOperationException, and
 * iteration comes from the subclass's createIterator. toArray works with the subclass hooks. It
 * copies a slice of the backing array when one exists and the given array is too small, and
 * otherwise fills an array through fillArray. The default hooks throw NullPointerException via
 * "throw null", so a subclass must override each hook its toArray path reaches.
 */
package app.location.internal;

import java.io.Serializable;
import java.lang.reflect.Array;
import java.util.AbstractCollection;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;

public abstract class ImmutableObjectCollection extends AbstractCollection implements Serializable {
    public static final Object[] EMPTY_ARRAY = new Object[0];
    /**
     * Abstract hook that each subclass must implement.
     */
    public abstract boolean isPartial();

    public abstract ImmutableListIterator createIterator();

    /**
     * Used only as the exclusive end of the backing-array slice copied in toArray.
     */
    public int getEndIndex() {
        throw null;
    }

    /**
     * Must write the elements starting at index 0 of the given array, which toArray has already
     * sized to hold at least size() of them.
     */
    public void fillArray(Object[] objArr) {
        throw null;
    }

    public int getStartIndex() {
        throw null;
    }

    public ImmutableList getView() {
        throw null;
    }

    /**
     * Returning null makes toArray allocate a new array and fill it instead of copying a slice.
     */
    public Object[] getBackingArray() {
        throw null;
    }

    @Override
    public Iterator iterator() {
        return createIterator();
    }

    @Override
    @Deprecated
    public final boolean add(Object obj) {
        throw new UnsupportedOperationException();
    }

    @Override
    @Deprecated
    public final boolean addAll(Collection collection) {
        throw new UnsupportedOperationException();
    }

    @Override
    @Deprecated
    public final void clear() {
        throw new UnsupportedOperationException();
    }

    @Override
    public final Object[] toArray() {
        return toArray(EMPTY_ARRAY);
    }

    @Override
    public final Object[] toArray(Object[] objArr) {
        // A null argument throws NullPointerException here, before size() or any hook is called.
        objArr.getClass();
        int size = size();
        int length = objArr.length;
        if (length < size) {
            Object[] backingArray = getBackingArray();
            if (backingArray != null) {
                // The copy uses the argument's runtime array type, so the result has the type the
                // caller asked for; for example with a backing array of 5, start 1 and end 4, a
                // String[0] argument gives a String[3].
                return Arrays.copyOfRange(backingArray, getStartIndex(), getEndIndex(), objArr.getClass());
            }
            objArr = (Object[]) Array.newInstance(objArr.getClass().getComponentType(), size);
        } else if (length > size) {
            // For size 3 and a given array of length 5, slot 3 is set to null to mark the end and
            // slot 4 is left as it was.
            objArr[size] = null;
        }
        fillArray(objArr);
        return objArr;
    }

    @Override
    @Deprecated
    public final boolean remove(Object obj) {
        throw new UnsupportedOperationException();
    }

    @Override
    @Deprecated
    public final boolean removeAll(Collection collection) {
        throw new UnsupportedOperationException();
    }

    @Override
    @Deprecated
    public final boolean retainAll(Collection collection) {
        throw new UnsupportedOperationException();
    }
}
