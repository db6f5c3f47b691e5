/*
 * Supplies the CreationExtras for a view model scoped to a lazily resolved owner. On invoke it
 * resolves the owner from the Lazy and returns that owner's default creation extras when it
 * implements HasDefaultViewModelProviderFactory.
 */
package app.charge.refresh;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import kotlin.Lazy;

public final class ViewModelStoreLambda extends Lambda
    implements Function0 {

    public final Object $backStackEntry;
    public ViewModelStoreLambda(Lazy lazy) {
        super(0);
        this.$backStackEntry = lazy;
    }

    @Override
    public final Object invoke() {
        final ViewModelStoreOwner owner = (ViewModelStoreOwner)((Lazy)this.$backStackEntry).getValue();
        HasDefaultViewModelProviderFactory factoryOwner = owner instanceof HasDefaultViewModelProviderFactory
                ? (HasDefaultViewModelProviderFactory)owner
                : null;
        // An owner without a default factory yields CreationExtras.Empty, so the caller always
        // gets a non-null extras object.
        CreationExtras defaultViewModelCreationExtras = factoryOwner != null
                ? factoryOwner.getDefaultViewModelCreationExtras()
                : CreationExtras.Empty.INSTANCE;
        return defaultViewModelCreationExtras;
    }
}
