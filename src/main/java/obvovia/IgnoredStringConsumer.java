/*
 * A shared one-argument function that accepts a string and returns Unit without using it.
 */
package obvovia;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

public final class IgnoredStringConsumer extends Lambda implements Function1 {
    /**
     * Arity 1 goes to the Lambda base; callers share this single instance.
     */
    public static final IgnoredStringConsumer INSTANCE = new IgnoredStringConsumer(1);

    @Override
    public final Object invoke(Object obj) {
        // Only checks the argument type.
        String str = (String) obj;
        return Unit.INSTANCE;
    }

    public IgnoredStringConsumer(int i) {
        super(i);
    }
}
