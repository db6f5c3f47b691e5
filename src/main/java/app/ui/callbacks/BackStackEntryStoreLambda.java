/*
 * Supplies view-model creation extras from a lazily resolved store owner. Each invoke reads the
 * Lazy. If that owner also implements HasDefaultViewModelProviderFactory, its default extras are
 * returned; otherwise CreationExtras.Empty is returned.
 */
package app.ui.callbacks;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;
import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import androidx.lifecycle.viewmodel.CreationExtras;

public final class BackStackEntryStoreLambda extends Lambda implements Function0 {
    /**
     * Declared as Object, but the constructor only ever stores the Lazy here. invoke casts it
     * back, so the first invoke forces the lazy value.
     */
    public final Object $backStackEntry;

    public BackStackEntryStoreLambda(Lazy lazy) {
        super(0);
        this.$backStackEntry = lazy;
    }

    @Override
    public final Object invoke() {
        ViewModelStoreOwner value = (ViewModelStoreOwner) ((Lazy) this.$backStackEntry).getValue();
        HasDefaultViewModelProviderFactory hasDefaultViewModelProviderFactory = value instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) value : null;
        return hasDefaultViewModelProviderFactory != null ? hasDefaultViewModelProviderFactory.getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
    }
}
