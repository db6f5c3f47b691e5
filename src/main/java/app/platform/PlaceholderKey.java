/*
 * Defines a field-less key whose equals accepts only PlaceholderKey instances and otherwise
 * returns the outcome of two ol.k_2.b checks called with null arguments. hashCode returns a
 * constant, so hash-based collections place every instance in one bucket.
 */
package app.platform;

public final class PlaceholderKey {

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PlaceholderKey)) {
            return false;
        }
        PlaceholderKey placeholderKey = (PlaceholderKey) other;
        placeholderKey.getClass();
        if (!ol.k_2.b(null, null)) {
            return false;
        }
        placeholderKey.getClass();
        if (!ol.k_2.b(null, null)) {
            return false;
        }
        placeholderKey.getClass();
        return true;
    }

    @Override
    public final int hashCode() {
        // All instances are equal, so they share one hash code.
        return 0;
    }
}
