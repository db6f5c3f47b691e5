/*
 * Function0 whose kind picks what it returns. Kind 0 returns a ViewModel factory: the lazily
 * resolved owner's default factory when it supplies one, otherwise the TripFragment's own. Any
 * other kind calls y() on the stored object, passes the receiver and that result to k_2.g, then
 * returns source.q.b built from the receiver's lazy value and those annotations.
 */
package app.trip.view;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import em.g_2;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import net.zallerel.driver.app.ui.trip.fragment.TripFragment;

import ol.k_2;

import qm.b_2;
import qm.f_2;

import nm.w_2;

public final class TripFragmentCreationProvider extends Lambda implements Function0 {
	public final Object fragment;
	public final int kind;
	public final Object viewModelLazy;

	public TripFragmentCreationProvider(Object fragment, int kind, Object viewModelLazy) {
		super(0);
		this.kind = kind;
		this.fragment = fragment;
		this.viewModelLazy = viewModelLazy;
	}

	@Override
	public final Object invoke() {
		switch (kind) {
			case 0:
				// getValue resolves the lazy owner, which may create it on the first call.
				ViewModelStoreOwner viewModelStoreOwner = (ViewModelStoreOwner)((Lazy) viewModelLazy).getValue();
				HasDefaultViewModelProviderFactory factoryOwner;
				ViewModelProvider.Factory factory;

				if (viewModelStoreOwner instanceof HasDefaultViewModelProviderFactory) {
					factoryOwner = (HasDefaultViewModelProviderFactory) viewModelStoreOwner;
				} else {
					factoryOwner = null;
				}

				if (factoryOwner != null) {
					factory = factoryOwner.getDefaultViewModelProviderFactory();

					// A null factory from the owner falls through to the fragment's factory, the
					// same as an owner without a default factory.
					if (factory != null) {
						return factory;
					}
				}

				factory = ((TripFragment) fragment).getDefaultViewModelProviderFactory();
				return factory;
			default:
				fm.f_2 annotations = ((g_2) viewModelLazy).y();
				f_2 receiver = (f_2) fragment;

				k_2.g("<this>", receiver);
				k_2.g("additionalAnnotations", annotations);
				b_2 source = receiver.a;
				w_2 value = (w_2) ((Lazy) receiver.d).getValue();

				return source.q.b(value, annotations);
		}
	}
}
