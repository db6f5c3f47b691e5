/*
 * Walks a list by index with a cursor that sits between elements. next reads at the cursor and
 * then moves it forward, while previous moves it back and then reads. The size is captured at
 * construction, and every modifying call throws.
 */
package app.location.internal;

import java.util.Iterator;
import java.util.ListIterator;
import java.util.NoSuchElementException;

/**
 * A read-only {@link ListIterator} that walks an {@link ImmutableList} by index.
 */
public final class ImmutableListIterator implements ListIterator, Iterator {
  public final int size;
  /**
   * Position of the next element, from 0 to size. previousIndex is always cursor - 1.
   */
  public int cursor;

  public final ImmutableList list;

  public ImmutableListIterator(ImmutableList list, int i) {
    this.list = list;
    int size = list.size();
    if (i < 0 || i > size) {
      throw new IndexOutOfBoundsException(
          ue.b_2.j(i, size, "index"));
    }
    this.size = size;
    cursor = i;
  }

  public final Object getElement(int i) {
    return list.get(i);
  }

  @Override
  @Deprecated
  public final void add(Object obj) {
    throw new UnsupportedOperationException();
  }

  @Override
  public final boolean hasNext() {
    return cursor < size;
  }

  @Override
  public final boolean hasPrevious() {
    return cursor > 0;
  }

  @Override
  public final Object next() {
    if (!hasNext()) {
      throw new NoSuchElementException();
    }
    // Post-increment: with cursor 2 this returns element 2 and leaves the cursor at 3.
    return getElement(cursor++);
  }

  @Override
  public final int nextIndex() {
    return cursor;
  }

  @Override
  public final Object previous() {
    if (!hasPrevious()) {
      throw new NoSuchElementException();
    }
    // Pre-decrement: with cursor 3 this moves to 2 and returns element 2, so next followed by
    // previous yields the same element.
    return getElement(--cursor);
  }

  @Override
  public final int previousIndex() {
    return cursor - 1;
  }

  @Override
  @Deprecated
  public final void remove() {
    throw new UnsupportedOperationException();
  }

  @Override
  @Deprecated
  public final void set(Object obj) {
    throw new UnsupportedOperationException();
  }
}
