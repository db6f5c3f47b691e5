/*
 * Holds a growable list of start/end intervals, starting with room for 16. Each interval checks
 * its bounds when built.
 */
package androidx.compose.foundation.lazy.layout;

public final class h_2 {
    public final s1.b_2<a_2> a = new s1.b_2<>(new a_2[16]);

    public static final class a_2 {
        public final int a;
        public final int b;

        /**
         * Start must be at least 0 and end at least start. So (3,3) is accepted and (4,2) throws.
         */
        public a_2(int start, int end) {
            this.a = start;
            this.b = end;
            if (start < 0) {
                throw new IllegalArgumentException("negative start index");
            }
            if (end < start) {
                throw new IllegalArgumentException("end index greater than start");
            }
        }

        @Override
        public final String toString() {
            StringBuilder builder = new StringBuilder("Interval(start=");
            builder.append(this.a);
            builder.append(", end=");
            // The output reads like Interval(start=2, end=5).
            return c.b_2.a(builder, this.b, ')');
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof a_2)) {
                return false;
            }
            a_2 interval = (a_2) obj;
            return this.a == interval.a && this.b == interval.b;
        }

        @Override
        public final int hashCode() {
            // Equal intervals always share a hash: (2,5) gives 2*31+5 = 67.
            return (this.a * 31) + this.b;
        }
    }
}
