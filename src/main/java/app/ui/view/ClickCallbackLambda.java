/*
 * Kotlin lambda wrapper that casts its argument to a View, requires it to be non-null, forwards it
 * to the wrapped one-argument function and then returns Unit. The only constructor fixes variant
 * at 0, so invoke always takes that branch.
 */
package app.ui.view;

import kotlin.Unit;

import android.view.View;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

public final class ClickCallbackLambda extends Lambda implements Function1 {
    public final int variant;
    public final Object delegate;

    public ClickCallbackLambda(Function1 function1) {
        super(1);
        this.variant = 0;
        this.delegate = function1;
    }

    @Override // nl.Function1
    public final Object invoke(Object obj) {
        Object callback = this.delegate;
        switch (this.variant) {
            case 0:
                View view = (View) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "it");
                ((Function1) callback).invoke(view);
                break;
        }
        return Unit.INSTANCE;
    }
}
