/*
 * Kind 0 returns the owner supplied by a FragmentSupplier; any other kind resolves a package view
 * through the module's package fragment provider, as ViewModelProviderSupplier kind 1 does but
 * through y_2.d.
 */
package obvovia;

import androidx.compose.foundation.lazy.layout.y_2;
import androidx.lifecycle.ViewModelStoreOwner;

import app.descriptors.fragment.CompositePackageFragmentProvider;
import app.descriptors.fragment.LazyPackageViewDescriptorImpl;
import app.descriptors.fragment.ModuleDescriptorImpl;

import nl.Function0;

import ol.Lambda;

public final class ViewModelStoreSupplier extends Lambda implements Function0 {
    public final int kind;
    public final Object target;

    public ViewModelStoreSupplier(int i, Object obj) {
        super(0);
        kind = i;
        target = obj;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                // target must be a FragmentSupplier of kind 0, whose result is the TripFragment;
                // its other kinds return creation extras, which this cast rejects.
                return (ViewModelStoreOwner) ((FragmentSupplier) target).invoke();
            default:
                LazyPackageViewDescriptorImpl packageView = (LazyPackageViewDescriptorImpl) this.target;
                ModuleDescriptorImpl module = packageView.p;
                module.Y0();
                return y_2.d((CompositePackageFragmentProvider) module.x.getValue(), packageView.q);
        }
    }
}
