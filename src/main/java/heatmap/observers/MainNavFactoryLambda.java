/*
 * Returns the view-model factory for a lazily resolved owner. It takes the owner's default factory
 * when the owner provides one, and the main-nav fragment's default factory otherwise.
 */
package heatmap.observers;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import net.zallerel.driver.app.ui.main.fragment.main_nav.MainNavFragment;

public final class MainNavFactoryLambda extends Lambda implements Function0 {
    public final MainNavFragment fragment;
    public final Object liveData;

    public MainNavFactoryLambda(MainNavFragment mainNavFragment, Lazy lazy) {
        super(0);
        this.fragment = mainNavFragment;
        this.liveData = lazy;
    }

    @Override
    public final Object invoke() {
        // getValue resolves the Lazy on the first invoke and reuses the result after that.
        ViewModelStoreOwner liveData = (ViewModelStoreOwner) ((Lazy) this.liveData).getValue();
        // Owners that don't implement the interface give null here rather than an exception.
        HasDefaultViewModelProviderFactory hasDefaultViewModelProviderFactory = liveData instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) liveData : null;
        ViewModelProvider.Factory defaultViewModelProviderFactory = hasDefaultViewModelProviderFactory != null ? hasDefaultViewModelProviderFactory.getDefaultViewModelProviderFactory() : null;
        // The fragment's factory is the fallback for that null case.
        if (defaultViewModelProviderFactory == null) {
            defaultViewModelProviderFactory = this.fragment.getDefaultViewModelProviderFactory();
        }
        return defaultViewModelProviderFactory;
    }
}
