package app.ui.view;

import al.Unit;

import android.view.View;

import nl.Function1;
import nl.Function2;

import ol.Intrinsics;
import ol.Lambda;

import z0.k_2;
import z0.v1_2;
import z0.w1_2;

/**
 * Adapts a one- or two-argument callback to Function1. The constructor used fixes variant, and
 * invoke always returns Unit.
 */
public final class ClickCallbackLambda extends Lambda implements Function1 {
    public final int variant;
    public final Lambda delegate;

    public ClickCallbackLambda(Function1 function1) {
        super(1);
        this.variant = 0;
        // The callback must extend Lambda, or this cast throws ClassCastException.
        this.delegate = (Lambda) function1;
    }

    @Override // nl.Function1
    public final Object invoke(Object obj) {
        Object callback = this.delegate;
        switch (this.variant) {
            case 0:
                // Variant 0 hands the clicked view on unchanged.
                View view = (View) obj;
                Intrinsics.g("it", view);
                ((Function1) callback).invoke(view);
                break;
            default:
                k_2 entry = (k_2) obj;
                Object value = entry.e.getValue();
                v1_2 sharedEntry = w1_2.a_5;
                ((Function2) callback).invoke(value, w1_2.f.o.invoke(entry.f));
                break;
        }
        return Unit.INSTANCE;
    }

    public ClickCallbackLambda(Function2 function2) {
        super(1);
        this.variant = 1;
        v1_2 sharedEntry = w1_2.a_5;
        this.delegate = (Lambda) function2;
    }
}
