/*
 * Supplies the ViewModelProvider.Factory for a view model scoped to a lazily resolved owner held
 * in the Lazy. On invoke it resolves the owner, uses that owner's default factory when the owner
 * offers one, and otherwise uses the fragment's default factory.
 */
package app.charge.refresh;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import kotlin.Lazy;

import net.zallerel.driver.app.ui.main.fragment.main_nav.MainNavFragment;

public final class ViewModelFactoryLambda extends Lambda
    implements Function0 {

    public final MainNavFragment $fragment;
    public final Object $backStackEntry;

    public ViewModelFactoryLambda(MainNavFragment fragment, Lazy lazy) {
        super(0);
        this.$fragment = fragment;
        this.$backStackEntry = lazy;
    }

    @Override
    public final Object invoke() {
        // Reading the Lazy here rather than in the constructor defers resolving the owner until a
        // factory is first asked for.
        final ViewModelStoreOwner owner = (ViewModelStoreOwner)((Lazy)this.$backStackEntry).getValue();
        HasDefaultViewModelProviderFactory factoryOwner = owner instanceof HasDefaultViewModelProviderFactory
                ? (HasDefaultViewModelProviderFactory)owner
                : null;
        ViewModelProvider.Factory factory;
        if (factoryOwner != null) {
            factory = factoryOwner.getDefaultViewModelProviderFactory();
            // A null factory from the owner also falls through to the fragment's factory.
            if (factory != null) {
                return factory;
            }
        }
        factory = this.$fragment.getDefaultViewModelProviderFactory();
        return factory;
    }
}
