/*
 * Mutable four-double value with copying, equality, hashing and printing. clone always yields
 * exactly four values: it pads a null or short array with zeros and truncates a longer one.
 * Equality and hashing compare whole array contents.
 */
package geometry;


import java.util.Arrays;

public final class DoubleQuad {
    public double[] mValues;

    @Override // java.lang.Object
    public final Object clone() {
        DoubleQuad doubleQuad = new DoubleQuad();
        double[] dArr = this.mValues;
        // A null array, or any length other than 4, takes the padding path. For example, {1.5, 2}
        // clones to {1.5, 2, 0, 0}, and a six-value array keeps only its first four values.
        if (dArr == null || dArr.length != 4) {
            double[] dArr2 = new double[4];
            doubleQuad.mValues = dArr2;
            if (dArr != null) {
                dArr2[0] = dArr.length > 0 ? dArr[0] : 0.0d;
                dArr2[1] = dArr.length > 1 ? dArr[1] : 0.0d;
                dArr2[2] = dArr.length > 2 ? dArr[2] : 0.0d;
                dArr2[3] = dArr.length > 3 ? dArr[3] : 0.0d;
            } else {
                dArr2[0] = 0.0d;
                dArr2[1] = 0.0d;
                dArr2[2] = 0.0d;
                dArr2[3] = 0.0d;
            }
        } else {
            // The array is copied so the clone does not share storage with this object.
            doubleQuad.mValues = (double[]) dArr.clone();
        }
        return doubleQuad;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DoubleQuad)) {
            return false;
        }
        // Contents are compared, so {1, 2} and its clone {1, 2, 0, 0} are not equal.
        if (Arrays.equals(this.mValues, ((DoubleQuad) obj).mValues)) {
            return true;
        }
        return false;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // Adding 31 gives the single-field form 31 * 1 + hash. A null array hashes to 0, which
        // gives 31.
        return Arrays.hashCode(this.mValues) + 31;
    }

    @Override // java.lang.Object
    public final String toString() {
        StringBuilder builder = new StringBuilder("[");
        double[] dArr = this.mValues;
        // Requires at least four values; a null or shorter array throws instead of printing.
        builder.append(dArr[0]);
        builder.append(", ");
        builder.append(dArr[1]);
        builder.append(", ");
        builder.append(dArr[2]);
        builder.append(", ");
        builder.append(dArr[3]);
        builder.append("]");
        return builder.toString();
    }
}
