/*
 * A value type holding the safety warning's vertical offset and whether it may appear above, with
 * value-based equality and hashing.
 */
package net.zallerel.driver.app.ui.trip.fragment.view.safety;

public final class SafetyMotionHolder {

    public static final class SafetyMotion {
        public final float motion;
        public final boolean canShowAbove;

        /**
         * Parameter order is (canShowAbove, motion), the reverse of the field order.
         */
        public SafetyMotion(boolean canShowAbove, float motion) {
            this.motion = motion;
            this.canShowAbove = canShowAbove;
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof SafetyMotion)) {
                return false;
            }
            SafetyMotion safetyMotion = (SafetyMotion) obj;
            // Float.compare treats NaN as equal to itself and 0.0 and -0.0 as different, which
            // matches floatToIntBits in hashCode.
            if (Float.compare(this.motion, safetyMotion.motion) != 0) {
                return false;
            }
            return this.canShowAbove == safetyMotion.canShowAbove;
        }

        @Override
        public final String toString() {
            return "SafetyMotion(motion=" + this.motion + ", isCanShowAbove=" + this.canShowAbove + ')';
        }

        @Override
        public final int hashCode() {
            // 1231 and 1237 are the values Boolean.hashCode gives for true and false.
            return (Float.floatToIntBits(this.motion) * 31) + (this.canShowAbove ? 1231 : 1237);
        }

        /**
         * Defaults to a zero offset with canShowAbove false.
         */
        public SafetyMotion() {
            this(false, 0.0f);
        }
    }
}
