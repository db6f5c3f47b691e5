/*
 * Supplies CreationExtras for a lazily resolved ViewModelStoreOwner: its default extras when it
 * implements HasDefaultViewModelProviderFactory, otherwise the empty extras.
 */
package app.trip.view;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import androidx.lifecycle.viewmodel.CreationExtras;

public final class ViewModelExtrasProvider extends Lambda implements Function0 {
	public final Object ownerLazy;

	public ViewModelExtrasProvider(Lazy lazy) {
		super(0);
		this.ownerLazy = lazy;
	}

	@Override
	public final Object invoke() {
		ViewModelStoreOwner viewModelStoreOwner = (ViewModelStoreOwner)((Lazy) ownerLazy).getValue();
		HasDefaultViewModelProviderFactory factoryOwner;

		if (viewModelStoreOwner instanceof HasDefaultViewModelProviderFactory) {
			factoryOwner = (HasDefaultViewModelProviderFactory) viewModelStoreOwner;
		} else {
			factoryOwner = null;
		}

		// An owner that only implements ViewModelStoreOwner lands here and gets
		// CreationExtras.Empty instead of null.
		if (factoryOwner == null) {
			return CreationExtras.Empty.INSTANCE;
		}
		
		return factoryOwner.getDefaultViewModelCreationExtras();
	}
}
