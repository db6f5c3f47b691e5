/*
 * Counts the bytes written through it without keeping them, adding each write's length to a public
 * running total.
 */
package vision.internal;

import java.io.OutputStream;

public final class ByteCounter extends OutputStream {
    /**
     * The running total of bytes accepted; it is a long, so it can pass the int range of any one
     * array.
     */
    public long count;

    @Override // java.io.OutputStream
    public final void write(int b) {
        this.count++;
    }

    @Override // java.io.OutputStream
    public final void write(byte[] data) {
        this.count += (long) data.length;
    }

    @Override // java.io.OutputStream
    public final void write(byte[] data, int offset, int length) {
        // Bounds are checked before counting. Offset 8 with length 3 on a 10-byte array throws
        // because 11 > 10. The last test catches int overflow: offset 5 with length
        // Integer.MAX_VALUE sums to a negative number that would pass the other checks.
        if (offset < 0 || offset > data.length || length < 0 || offset + length > data.length || offset + length < 0) {
            throw new IndexOutOfBoundsException();
        }
        this.count += (long) length;
    }
}
