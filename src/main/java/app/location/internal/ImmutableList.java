/*
 * Gives a read-only, random-access list built on the size() and get(int) of subclasses. Searching,
 * equality, hashing, copying and iteration all go through those two calls, while every mutator
 * throws UnsupportedOperationException. Iterators are index-based ImmutableListIterator objects,
 * and all empty lists share one EMPTY_ITERATOR. subList returns this, the shared empty list or a
 * SubList view over the same elements.
 */
package app.location.internal;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.RandomAccess;

/**
 * A {@link List} whose contents will never change.
 */
public abstract class ImmutableList extends ImmutableObjectCollection implements List, RandomAccess {

  /**
   * Shared iterator for empty lists. Its cursor and size are both 0, so hasNext and hasPrevious
   * are both false.
   */
  public static final ImmutableListIterator EMPTY_ITERATOR =
      new ImmutableListIterator(RegularImmutableList.EMPTY, 0);

  @Override
  @Deprecated
  public final void add(int i, Object obj) {
    throw new UnsupportedOperationException();
  }

  @Override
  @Deprecated
  public final boolean addAll(int i, Collection collection) {
    throw new UnsupportedOperationException();
  }

  @Override
  public final boolean contains(Object object) {
    // Null is never reported as contained, because indexOf returns -1 for null.
    return indexOf(object) >= 0;
  }

  @Override
  public final boolean equals(Object obj) {
    if (obj == this) {
      return true;
    }
    if (!(obj instanceof List)) {
      return false;
    }
    List list = (List) obj;
    int size = size();
    if (size != list.size()) {
      return false;
    }
    // Random-access lists are compared index by index. Otherwise the other list is walked with its
    // own iterator, and the final check rejects it if it still has elements left.
    if (list instanceof RandomAccess) {
      for (int index = 0; index < size; index++) {
        if (!i.a_2.e(get(index), list.get(index))) {
          return false;
        }
      }
      return true;
    }
    ImmutableListIterator listIterator = listIterator(0);
    Iterator it = list.iterator();
    while (listIterator.hasNext()) {
      if (!it.hasNext() || !i.a_2.e(listIterator.next(), it.next())) {
        return false;
      }
    }
    return !it.hasNext();
  }

  @Override
  public void fillArray(Object[] objArr) {
    int size = size();
    for (int i = 0; i < size; i++) {
      objArr[i] = get(i);
    }
  }

  @Override
  public final int hashCode() {
    int size = size();
    int i = 1;
    for (int i2 = 0; i2 < size; i2++) {
      // Same formula as List.hashCode: elements with hashes 2 and 3 give (1*31+2)*31+3 = 1026. A
      // null from get would throw here.
      i = (i * 31) + get(i2).hashCode();
    }
    return i;
  }

  @Override
  public final int indexOf(Object obj) {
    if (obj == null) {
      return -1;
    }
    int size = size();
    for (int i = 0; i < size; i++) {
      if (obj.equals(get(i))) {
        return i;
      }
    }
    return -1;
  }

  @Override
  public final Iterator iterator() {
    return listIterator(0);
  }

  @Override
  @Deprecated
  public final ImmutableList getView() {
    return this;
  }

  @Override
  public final int lastIndexOf(Object obj) {
    if (obj == null) {
      return -1;
    }
    // Counts down from size-1 to 0, so the highest matching index is returned.
    for (int size = size(); size-- > 0; ) {
      if (obj.equals(get(size))) {
        return size;
      }
    }
    return -1;
  }

  @Override
  public final ListIterator listIterator() {

    return listIterator(0);
  }



  @Override
  public final ImmutableListIterator createIterator() {

    return listIterator(0);
  }

  @Override
  @Deprecated
  public final Object remove(int i) {
    throw new UnsupportedOperationException();
  }



  @Override
  @Deprecated
  public final Object set(int i, Object obj) {
    throw new UnsupportedOperationException();
  }

  @Override
  public ImmutableList subList(int i, int i2) {
    ue.b_2.i(i, i2, size());
    // For a list of 5, subList(1,4) gives i3 = 3 and a SubList at offset 1. The full range returns
    // this, and an empty range returns the shared EMPTY.
    int i3 = i2 - i;
    if (i3 == size()) {
      return this;
    }
    if (i3 == 0) {
      return RegularImmutableList.EMPTY;
    }
    return new SubList(this, i, i3);
  }


  @Override
  public final ImmutableListIterator listIterator(int i) {
    int size = size();
    // An index equal to size is allowed; it places the cursor after the last element.
    if (i < 0 || i > size) {
      throw new IndexOutOfBoundsException(ue.b_2.j(i, size, "index"));
    } else if (isEmpty()) {
      return EMPTY_ITERATOR;
    } else {
      return new ImmutableListIterator(this, i);
    }
  }
}
