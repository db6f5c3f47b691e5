package app.trip.addon;

import androidx.lifecycle.ViewModelProvider;

import net.zallerel.driver.app.ui.trip.fragment.TripFragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

/**
 * A selector of 0 yields the fragment. Any other value yields the hosting activity's default
 * view-model factory.
 */
public final class TripFragmentProvider extends Lambda implements Function0 {
    public final int selector;
    public final TripFragment fragment;

    public TripFragmentProvider(TripFragment tripFragment, int selector) {
        super(0);
        this.selector = selector;
        this.fragment = tripFragment;
    }

    @Override
    public final Object invoke() {
        switch (selector) {
            case 0:
                return fragment;
            default:
                ViewModelProvider.Factory factory = fragment.Y().l();
                Intrinsics.checkNotNullExpressionValue(factory, "requireActivity().defaultViewModelProviderFactory");
                return factory;
        }
    }
}
