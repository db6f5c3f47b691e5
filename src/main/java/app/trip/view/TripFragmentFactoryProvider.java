/*
 * Supplies activity-scoped ViewModel inputs for a TripFragment. Kind 0 returns the activity's
 * default creation extras, and any other kind returns its default factory. requireActivity throws
 * IllegalStateException when the fragment is not attached.
 */
package app.trip.view;

import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import net.zallerel.driver.app.ui.trip.fragment.TripFragment;
import kotlin.jvm.internal.Intrinsics;


public final class TripFragmentFactoryProvider extends Lambda implements Function0 {
	public final TripFragment fragment;
	public final int kind;

	public TripFragmentFactoryProvider(TripFragment fragment, int kind) {
		super(0);
		this.fragment = fragment;
		this.kind = kind;
	}

	@Override
	public final Object invoke() {
		switch(kind) {
			case 0:
				return fragment.requireActivity().getDefaultViewModelCreationExtras();
		}

		ViewModelProvider.Factory viewModelProviderFactory = fragment.requireActivity().getDefaultViewModelProviderFactory();
		// Throws NullPointerException naming the expression if the activity returns a null
		// factory.
		Intrinsics.checkNotNullExpressionValue(viewModelProviderFactory, "requireActivity().defaultViewModelProviderFactory");
		return viewModelProviderFactory;
	}
}
