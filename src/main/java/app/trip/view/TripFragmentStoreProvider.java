/*
 * Supplies the host activity's ViewModel inputs to a TripFragment. Kind 0 returns the activity's
 * ViewModelStore, and any other kind returns its default creation extras, so view models resolved
 * with these are shared at activity scope.
 */
package app.trip.view;

import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import net.zallerel.driver.app.ui.trip.fragment.TripFragment;
import kotlin.jvm.internal.Intrinsics;


public final class TripFragmentStoreProvider extends Lambda implements Function0 {

	public final TripFragment fragment;
	public final int kind;

	public TripFragmentStoreProvider(TripFragment fragment, int kind) {
		super(0);
		this.fragment = fragment;
		this.kind = kind;
	}

	@Override
	public final Object invoke() {
		switch(kind) {
			case 0:
				ViewModelStore viewModelStore = fragment.requireActivity().getViewModelStore();
				Intrinsics.checkNotNullExpressionValue(viewModelStore, "requireActivity().viewModelStore");
				return viewModelStore;
			default:
				return fragment.requireActivity().getDefaultViewModelCreationExtras();
		}
	}
}
