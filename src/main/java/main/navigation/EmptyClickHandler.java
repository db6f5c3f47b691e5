/*
 * Stateless no-op click handler: invoke only checks that the clicked view is non-null and returns
 * Unit, so the single INSTANCE can be shared.
 */
package main.navigation;

import android.view.View;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

public final class EmptyClickHandler extends Lambda implements Function1 {
    public static final EmptyClickHandler INSTANCE = new EmptyClickHandler(1);

    public EmptyClickHandler(int arity) {
        super(arity);
    }

    @Override
    public final Object invoke(Object p0) {
        View it = (View) p0;
        Intrinsics.checkNotNullParameter(it, "it");
        return Unit.INSTANCE;
    }
}
