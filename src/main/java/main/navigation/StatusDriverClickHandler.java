/*
 * Stateless click handler that null-checks the clicked view and then sends one fixed deep link
 * with a null bundle; the single INSTANCE is shared because the handler holds no fields.
 */
package main.navigation;

import android.view.View;

import app.deeplink4.NavigationViewKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

public final class StatusDriverClickHandler extends Lambda implements Function1 {
    public static final StatusDriverClickHandler INSTANCE = new StatusDriverClickHandler(1);

    public StatusDriverClickHandler(int arity) {
        super(arity);
    }

    @Override
    public final Object invoke(Object p0) {
        View it = (View) p0;
        Intrinsics.checkNotNullParameter(it, "it");
        NavigationViewKt.sendDeeplink("exampledriver://statusDriver", null);
        return Unit.INSTANCE;
    }
}
