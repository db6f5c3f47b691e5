/*
 * Zero-argument action that invokes a TripDelegate callback for any kind except 0, where it does
 * nothing; it returns Unit in both cases.
 */
package app.ui;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import trip.ui.TripDelegate;

public final class DismissActionLambda extends Lambda implements Function0 {

    public final int kind;
    /**
     * Must be non-null whenever kind is not 0, since invoke calls it without a check.
     */
    public final TripDelegate callback;

    public DismissActionLambda(int kind, TripDelegate callback) {
        super(0);
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                break;
            default:
                TripDelegate demoSheetCustomizationSettingsFragmentCallback = this.callback;
                demoSheetCustomizationSettingsFragmentCallback.invoke();
                break;
        }
        return Unit.INSTANCE;
    }
}
