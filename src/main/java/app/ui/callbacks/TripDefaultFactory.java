/*
 * Lazily supplies the trip fragment's hosting-activity defaults: kind 0 returns the activity's
 * default ViewModel factory, and any other kind returns its default creation extras.
 */
package app.ui.callbacks;

import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import net.zallerel.driver.app.ui.trip.fragment.TripFragment;
import kotlin.jvm.internal.Intrinsics;

public final class TripDefaultFactory extends Lambda implements Function0 {
    /**
     * Zero picks the factory; every other value picks the creation extras.
     */
    public final int kind;
    public final TripFragment fragment;

    public TripDefaultFactory(TripFragment tripFragment, int i) {
        super(0);
        this.kind = i;
        this.fragment = tripFragment;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // requireActivity throws IllegalStateException while the fragment is not attached,
                // so invoke must run only after attachment.
                ViewModelProvider.Factory defaultViewModelProviderFactory = this.fragment.requireActivity().getDefaultViewModelProviderFactory();
                Intrinsics.checkNotNullExpressionValue(defaultViewModelProviderFactory, "requireActivity().defaultViewModelProviderFactory");
                return defaultViewModelProviderFactory;
            default:
                return this.fragment.requireActivity().getDefaultViewModelCreationExtras();
        }
    }
}
