/*
 * A shared, stateless one-argument callback that returns Unit for any Boolean it is given.
 */
package app.faceid.coroutine;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class IdentityCallback extends Lambda implements Function1 {
    /**
     * Since the instance holds no state, one copy can be reused everywhere.
     */
    public static final IdentityCallback INSTANCE = new IdentityCallback(1);

    public IdentityCallback(int arity) {
        super(arity);
    }

    // Accepts a Boolean and ignores it.
    @Override
    public final Object invoke(Object obj) {
        // Any argument that is not a Boolean throws ClassCastException here.
        Boolean value = (Boolean) obj;
        return Unit.INSTANCE;
    }
}
