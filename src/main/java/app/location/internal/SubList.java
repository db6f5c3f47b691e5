/*
 * Presents a window of length elements, starting at offset, into another immutable list without
 * copying. Each index is shifted by offset before it reaches source.
 */
package app.location.internal;

public final class SubList extends ImmutableList {
  public final transient int length;
  public final transient int offset;
  public final ImmutableList source;

  @Override
  public final int getEndIndex() {
    // Adds the source's own start, so nested windows report positions in the shared backing array.
    return source.getStartIndex() + offset + length;
  }

  @Override
  public final Object get(int i) {
    ue.b_2.h(i, length);
    return source.get(i + offset);
  }

  @Override
  public final int getStartIndex() {
    return source.getStartIndex() + offset;
  }

  @Override
  public final boolean isPartial() {
    return true;
  }

  @Override
  public final Object[] getBackingArray() {
    return source.getBackingArray();
  }

  @Override
  public final ImmutableList subList(int i, int i2) {
    ue.b_2.i(i, i2, length);
    // Delegates with shifted bounds instead of nesting views: on a SubList at offset 2,
    // subList(1,3) asks source for 3 to 5.
    return source.subList(i + offset, i2 + offset);
  }

  public SubList(ImmutableList generalImmutableList, int i, int i2) {
    this.source = generalImmutableList;
    this.offset = i;
    this.length = i2;
  }

  @Override
  public final int size() {
    return length;
  }
}
