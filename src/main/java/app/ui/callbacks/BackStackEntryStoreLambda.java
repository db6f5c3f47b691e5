package app.ui.callbacks;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;

public final class BackStackEntryStoreLambda extends ol.m_2 implements nl.a_2 {
    public final Object $backStackEntry;

    public BackStackEntryStoreLambda(al.i_2 lazy) {
        super(0);
        this.$backStackEntry = lazy;
    }

    @Override
    public final Object e() {
        // Reading the lazy value here forces it on the first call.
        ViewModelStoreOwner value = (ViewModelStoreOwner) ((al.i_2) this.$backStackEntry).getValue();
        HasDefaultViewModelProviderFactory hasDefaultViewModelProviderFactory = value instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) value : null;
        // Owners that offer no default factory fall back to the fixed extras object instead of
        // null.
        return hasDefaultViewModelProviderFactory != null ? hasDefaultViewModelProviderFactory.getDefaultViewModelCreationExtras() : d6.a_2.a_3.b;
    }
}
