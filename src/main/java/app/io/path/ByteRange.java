/*
 * Holds an immutable pair of start and end offsets; the int constructor argument is ignored.
 */
package app.io.path;

public final class ByteRange {
    public final long start;
    public final long end;

    public ByteRange(int unused, long start, long end) {
        this.start = start;
        this.end = end;
    }
}
