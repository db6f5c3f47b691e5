/*
 * Defines Bearing, an immutable value that pairs a float azimuth with an int accuracy and provides
 * value-based equality, a matching hash and a readable string form.
 */
package app.detect;


public final class Headings {

    public static final class Bearing {
        public final float azimuth;
        public final int accuracy;

        /**
         * Accuracy comes first and azimuth second, the reverse of the field order, so callers must
         * pass the arguments in this order.
         */
        public Bearing(int accuracy, float azimuth) {
            this.azimuth = azimuth;
            this.accuracy = accuracy;
        }

        @Override
        public final String toString() {
            return new StringBuilder("Bearing(azimuth=").append(this.azimuth).append(", accuracy=").append(this.accuracy).append(')').toString();
        }

        @Override
        public final int hashCode() {
            // Hashes the azimuth's bit pattern. This agrees with equals, which uses Float.compare,
            // so 0.0f and -0.0f are unequal and NaN equals NaN.
            return Float.floatToIntBits(this.azimuth) * 31 + this.accuracy;
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Bearing)) {
                return false;
            }
            Bearing bearing = (Bearing) obj;
            if (Float.compare(this.azimuth, bearing.azimuth) != 0) {
                return false;
            }
            return this.accuracy == bearing.accuracy;
        }
    }
}
