/*
 * Shared zero-argument function that always yields null. Used as a FragmentProperty factory, it
 * would never store a value.
 */
package app.ui4;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class NullSupplier extends Lambda implements Function0 {

    public static final NullSupplier instance = new NullSupplier(0);

    @Override // nl.Function0
    public final Object invoke() {
        return null;
    }

    public NullSupplier(int arity) {
        super(arity);
    }
}
