/*
 * A shared one-argument function that accepts a map and returns Unit without using it.
 */
package obvovia;

import kotlin.Unit;

import java.util.Map;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

public final class IgnoredMapConsumer extends Lambda implements Function1 {
    /**
     * Arity 1 goes to the Lambda base; callers share this single instance.
     */
    public static final IgnoredMapConsumer INSTANCE = new IgnoredMapConsumer(1);

    @Override
    public final Object invoke(Object obj) {
        // Only checks the argument type.
        Map map = (Map) obj;
        return Unit.INSTANCE;
    }

    public IgnoredMapConsumer(int i) {
        super(i);
    }
}
