/*
 * Backs an immutable list with an array and a logical length, which may be shorter than the array.
 * size and fillArray use only the first length slots.
 */
package app.location.internal;

public final class RegularImmutableList extends ImmutableList {

  /**
   * Shared empty instance, also returned by ImmutableList.subList for empty ranges.
   */
  public static final RegularImmutableList EMPTY = new RegularImmutableList(0, new Object[0]);

  public final transient Object[] elements;

  public final transient int length;

  public RegularImmutableList(int i, Object[] objArr) {
    this.elements = objArr;
    this.length = i;
  }

  @Override
  public final void fillArray(Object[] objArr) {
    // Copies only the first length slots into the target, starting at index 0.
    System.arraycopy(elements, 0, objArr, 0, length);
  }

  @Override
  public final int getEndIndex() {
    return length;
  }

  @Override
  public final Object get(int i) {
    ue.b_2.h(i, length);
    Object obj = elements[i];
    // Throws NullPointerException if the slot holds null.
    obj.getClass();
    return obj;
  }

  @Override
  public final int getStartIndex() {
    return 0;
  }

  @Override
  public final boolean isPartial() {
    return false;
  }

  @Override
  public final Object[] getBackingArray() {
    return elements;
  }

  @Override
  public final int size() {
    return length;
  }
}
