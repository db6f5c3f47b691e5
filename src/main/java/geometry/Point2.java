/*
 * Immutable 2D point of doubles with value equality, a hash built from both coordinates, and a
 * truncated integer text form.
 */
package geometry;

public final class Point2 {
    public final double x;
    public final double y;

    public Point2() {
        this(0.0d, 0.0d);
    }

    @Override // java.lang.Object
    public final Object clone() {
        return new Point2(this.x, this.y);
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Point2)) {
            return false;
        }
        Point2 point2 = (Point2) obj;
        if (this.x == point2.x && this.y == point2.y) {
            return true;
        }
        return false;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        long doubleToLongBits = Double.doubleToLongBits(this.y);
        // Each coordinate's 64 bits are folded to 32 by XOR of the two halves. y is combined
        // first, then x, with factor 31.
        int i = ((int) (doubleToLongBits ^ (doubleToLongBits >>> 32))) + 31;
        long doubleToLongBits2 = Double.doubleToLongBits(this.x);
        return (i * 31) + ((int) (doubleToLongBits2 ^ (doubleToLongBits2 >>> 32)));
    }

    @Override // java.lang.Object
    public final String toString() {
        // The casts truncate toward zero, so (3.9, -2.7) prints as 3x-2.
        return ((int) this.x) + "x" + ((int) this.y);
    }

    public Point2(double d, double d2) {
        this.x = d;
        this.y = d2;
    }
}
