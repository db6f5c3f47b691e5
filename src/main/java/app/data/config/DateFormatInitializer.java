/*
 * Supplies a new SimpleDateFormat in the device's default locale each time it is invoked, for lazy
 * setup of a shared timestamp formatter.
 */
package app.data.config;

import java.text.SimpleDateFormat;
import java.util.Locale;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DateFormatInitializer extends Lambda implements Function0 {
    public static final DateFormatInitializer instance = new DateFormatInitializer(0);

    @Override
    public final Object invoke() {
        return new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZZZZZ", Locale.getDefault());
    }

    /**
     * The int is the lambda's arity; the shared instance passes 0 to match Function0.
     */
    public DateFormatInitializer(int i) {
        super(i);
    }
}
