/*
 * Rounds a float up to an int, so 2.1 gives 3 and -2.1 gives -2.
 */
package compose.text;

public final class FloatCeilKt {
    public static final int ceilToInt(float value) {
        return Math.round((float) Math.ceil(value));
    }
}
