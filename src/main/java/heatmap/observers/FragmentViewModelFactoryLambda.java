/*
 * Picks the view-model factory for a lazily resolved owner. It uses the owner's own default
 * factory when the owner offers one, and the fragment's default factory otherwise.
 */
package heatmap.observers;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import net.zallerel.driver.app.ui.main.fragment.main_nav.MainNavFragment;

public final class FragmentViewModelFactoryLambda extends Lambda implements Function0 {
    public final MainNavFragment fragment;
    public final Object liveData;

    public FragmentViewModelFactoryLambda(MainNavFragment mainNavFragment, Lazy lazy) {
        super(0);
        this.fragment = mainNavFragment;
        this.liveData = lazy;
    }

    @Override
    public final Object invoke() {
        // Reading the Lazy here forces the owner to resolve at factory lookup time, not at
        // construction.
        ViewModelStoreOwner liveData = (ViewModelStoreOwner) ((Lazy) this.liveData).getValue();
        // A failed instanceof leaves the interface reference null instead of throwing.
        HasDefaultViewModelProviderFactory hasDefaultViewModelProviderFactory = liveData instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) liveData : null;
        ViewModelProvider.Factory defaultViewModelProviderFactory = hasDefaultViewModelProviderFactory != null ? hasDefaultViewModelProviderFactory.getDefaultViewModelProviderFactory() : null;
        // This branch is reached when the owner does not implement the interface; the fragment's
        // factory then stands in.
        if (defaultViewModelProviderFactory == null) {
            defaultViewModelProviderFactory = this.fragment.getDefaultViewModelProviderFactory();
        }
        return defaultViewModelProviderFactory;
    }
}
