/*
 * Gives a lazy view-model store owner its view model factory. The first invoke resolves the owner.
 * If the owner offers a default factory and it is non-null, that factory is used. Otherwise the
 * fragment's own default factory is used.
 */
package app.ui3;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;


public final class ViewModelFactorySupplier extends Lambda implements Function0 {
    public final Fragment fragment;
    public final Object owner;

    public ViewModelFactorySupplier(Fragment fragment, Lazy owner) {
        // The arity 0 matches Function0, which takes no arguments.
        super(0);
        this.fragment = fragment;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        // If the lazy value is not a ViewModelStoreOwner, this cast throws ClassCastException.
        ViewModelStoreOwner value = (ViewModelStoreOwner) ((Lazy) owner).getValue();
        HasDefaultViewModelProviderFactory factoryOwner;
        if (value instanceof HasDefaultViewModelProviderFactory) {
            factoryOwner = (HasDefaultViewModelProviderFactory) value;
        } else {
            factoryOwner = null;
        }
        ViewModelProvider.Factory factory;
        if (factoryOwner != null) {
            factory = factoryOwner.getDefaultViewModelProviderFactory();
            if (factory != null) {
                return factory;
            }
        }
        // This is reached when the owner has no defaults, or when its factory is null.
        factory = fragment.getDefaultViewModelProviderFactory();
        return factory;
    }
}
