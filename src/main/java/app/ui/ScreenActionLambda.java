/*
 * Zero-argument action whose kind picks the work done on target. Kind 0 runs a GraphicsLambda and
 * returns Unit, and 1 returns the TripFragmentProviderLambda result cast to ViewModelStoreOwner.
 * Kind 2 returns v() of a lazily resolved owner, and any other kind returns the view-model store
 * reached through the TripFragment's Y().
 */
package app.ui;

import al.Lazy;
import al.Unit;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import app.core2.GraphicsLambda;
import app.ui.callbacks.TripFragmentProviderLambda;

import net.zallerel.driver.app.ui.trip.fragment.TripFragment;

import nl.Function0;

import ol.Intrinsics;
import ol.Lambda;

public final class ScreenActionLambda extends Lambda implements Function0 {

    public final int kind;
    /**
     * Must be of the type that kind expects, or invoke throws ClassCastException; TripTopBar
     * passes its back-click GraphicsLambda with kind 0.
     */
    public final Object target;

    public ScreenActionLambda(int kind, Object target) {
        super(0);
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                ((GraphicsLambda) this.target).invoke();
                return Unit.a;
            case 1:
                return (ViewModelStoreOwner) ((TripFragmentProviderLambda) this.target).invoke();
            case 2:
                return ((ViewModelStoreOwner) ((Lazy) this.target).getValue()).v();
            default:
                ViewModelStore viewModelStore_ = ((TripFragment) this.target).Y().v();
                Intrinsics.f("requireActivity().viewModelStore", viewModelStore_);
                return viewModelStore_;
        }
    }
}
