/*
 * Supplies either the TripFragment itself or its activity's default view-model creation extras,
 * chosen by kind.
 */
package obvovia;

import net.zallerel.driver.app.ui.trip.fragment.TripFragment;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class FragmentSupplier extends Lambda implements Function0 {
    public final int kind;
    public final TripFragment fragment;

    public FragmentSupplier(TripFragment tripFragment, int i) {
        super(0);
        kind = i;
        fragment = tripFragment;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return fragment;
            default:
                // requireActivity throws IllegalStateException when the fragment is not attached,
                // so this kind must run only while it is.
                return fragment.requireActivity().getDefaultViewModelCreationExtras();
        }
    }
}
