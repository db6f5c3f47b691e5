/*
 * Runs one of four actions by kind: the view-model store of a lazily held owner, a package-view
 * lookup through the module's package fragment provider, a deferred refresh of a dots indicator,
 * or the ViewModelStoreOwner produced by a TripFragmentProvider.
 */
package obvovia;

import al.Lazy;
import al.Unit;

import androidx.compose.foundation.lazy.layout.y_2;
import androidx.lifecycle.ViewModelStoreOwner;

import com.tbuonomo.viewpagerdotsindicator.BaseDotsIndicator;

import app.descriptors.fragment.CompositePackageFragmentProvider;
import app.descriptors.fragment.LazyPackageViewDescriptorImpl;
import app.descriptors.fragment.ModuleDescriptorImpl;

import lj.IndicatorRefresh;

import nl.Function0;

import ol.Lambda;

import app.trip.addon.TripFragmentProvider;

public final class ViewModelProviderSupplier extends Lambda implements Function0 {
    public final int kind;
    public final Object target;

    public ViewModelProviderSupplier(int i, Object obj) {
        super(0);
        kind = i;
        target = obj;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return ((ViewModelStoreOwner) ((Lazy) target).getValue()).getViewModelStore();
            case 1:
                LazyPackageViewDescriptorImpl packageView = (LazyPackageViewDescriptorImpl) this.target;
                ModuleDescriptorImpl module = packageView.p;
                module.Y0();
                return y_2.g((CompositePackageFragmentProvider) module.x.getValue(), packageView.q);
            case 2:
                BaseDotsIndicator baseDotsIndicator = (BaseDotsIndicator) target;
                // View.post queues the refresh on the indicator's message queue, so it runs after
                // this call returns rather than inline.
                baseDotsIndicator.post(new IndicatorRefresh(baseDotsIndicator));
                return Unit.a;
            default:
                // The cast throws ClassCastException if the provider's result is not a
                // ViewModelStoreOwner.
                return (ViewModelStoreOwner) ((TripFragmentProvider) target).invoke();
        }
    }
}
