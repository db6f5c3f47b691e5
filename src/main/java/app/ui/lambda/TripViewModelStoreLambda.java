/*
 * Zero-argument callback with two behaviours. Kind 0 reports 1.2f to a TripMarkerCallback, which
 * is how OptionCard's second option is selected. Any other kind returns the ViewModelStore of the
 * TripFragment's activity.
 */
package app.ui.lambda;

import al.Unit;

import androidx.lifecycle.ViewModelStore;

import app.ui.callbacks.TripMarkerCallback;

import net.zallerel.driver.app.ui.trip.fragment.TripFragment;

import ol.Lambda;

import nl.Function0;

import ol.Intrinsics;

public final class TripViewModelStoreLambda extends Lambda implements Function0 {
    public final int kind;
    public final Object target;

    public TripViewModelStoreLambda(int kind, Object target) {
        super(0);
        this.kind = kind;
        this.target = target;
    }

    @Override // nl.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                ((TripMarkerCallback) this.target).invoke(Float.valueOf(1.2f));
                return Unit.INSTANCE;
            default:
                TripFragment tripFragment = (TripFragment) this.target;
                // requireActivity throws IllegalStateException if the fragment is detached, so
                // this branch must run while the fragment has an activity.
                ViewModelStore viewModelStore = tripFragment.requireActivity().getViewModelStore();
                Intrinsics.f("requireActivity().viewModelStore", viewModelStore);
                return viewModelStore;
        }
    }
}
