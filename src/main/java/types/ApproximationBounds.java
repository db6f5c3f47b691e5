/*
 * Pairs a lower bound and an upper bound of any type as an immutable value, with equality, hash
 * and string form based on both fields.
 */
package types;

import kotlin.jvm.internal.Intrinsics;


public final class ApproximationBounds<T> {
    public final T lower;
    public final T upper;

    public ApproximationBounds(T lower, T upper) {
        this.lower = lower;
        this.upper = upper;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ApproximationBounds)) {
            return false;
        }
        ApproximationBounds approximationBounds = (ApproximationBounds) obj;
        // Intrinsics.areEqual treats two nulls as equal and otherwise calls equals, so bounds
        // holding null compare without throwing.
        if (!Intrinsics.areEqual(this.lower, approximationBounds.lower)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.upper, approximationBounds.upper)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        T lower = this.lower;
        int upperHash = 0;
        // A null bound counts as 0. For example, a lower hash of 2 and an upper hash of 5 give 2 *
        // 31 + 5 = 67.
        int hashCode = (lower == null ? 0 : lower.hashCode()) * 31;
        T upper = this.upper;
        if (upper != null) {
            upperHash = upper.hashCode();
        }
        return hashCode + upperHash;
    }

    @Override
    public final String toString() {
        return "ApproximationBounds(lower=" + this.lower + ", upper=" + this.upper + ')';
    }
}
