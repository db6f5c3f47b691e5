/*
 * Function that turns any Number into a boxed Long; BasicText uses the shared TO_LONG as its
 * saver's restore side.
 */
package compose.text;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;


public final class NumberToLong extends Lambda implements Function1 {
    public static final NumberToLong TO_LONG = new NumberToLong(1);

    @Override
    public final Object invoke(Object value) {
        return Long.valueOf(((Number) value).longValue());
    }

    public NumberToLong(int arity) {
        super(arity);
    }
}
