/*
 * Supplies a view-model factory: the lazily resolved owner's default factory when it has one,
 * otherwise the payment fragment's own default factory.
 */
package viewmodel;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import net.zallerel.driver.app.ui.trip.fragment.payment.PaymentFragment;

public final class ViewModelFactoryProvider extends Lambda implements Function0 {

    public final PaymentFragment fragment;
    public final Object owner;

    public ViewModelFactoryProvider(PaymentFragment fragment, Lazy owner) {
        super(0);
        this.fragment = fragment;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        // The owner is resolved only when a factory is asked for, not when this supplier is built.
        ViewModelStoreOwner storeOwner = (ViewModelStoreOwner) ((Lazy) owner).getValue();
        boolean z = storeOwner instanceof HasDefaultViewModelProviderFactory;
        HasDefaultViewModelProviderFactory hasDefaultViewModelProviderFactory = null;
        if (z) {
            hasDefaultViewModelProviderFactory = (HasDefaultViewModelProviderFactory) storeOwner;
        }
        ViewModelProvider.Factory l = hasDefaultViewModelProviderFactory != null ?
                hasDefaultViewModelProviderFactory.getDefaultViewModelProviderFactory() : null;
        // The fallback applies in two cases: the owner does not implement
        // HasDefaultViewModelProviderFactory, or it returns null.
        return l != null ? l : fragment.getDefaultViewModelProviderFactory();
    }
}
