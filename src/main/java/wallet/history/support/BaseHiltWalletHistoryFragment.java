/*
 * Hilt support base for the wallet history fragment. Both onAttach overloads and getContext go
 * through initComponentManager, which builds the context wrapper once from the parent's context.
 * generatedComponent creates the FragmentComponentManager on first use with double-checked locking
 * under componentLock. The inflater is cloned into a wrapped context and the view-model factory is
 * routed through Hilt's fragment factories. The injectionDone flag limits the component lookup in
 * onAttach to the first attach.
 */
package wallet.history.support;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import net.zallerel.driver.app.ui.wallet.fragment.history.WalletHistoryFragment;
import net.zallerel.driver.base.ui.BaseFragment;



import android.content.ContextWrapper;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Hilt base of {@link WalletHistoryFragment}: wraps the fragment context and lazily
 * creates the component manager.
 */
public abstract class BaseHiltWalletHistoryFragment<DataBinding extends ViewDataBinding> extends BaseFragment<DataBinding> implements GeneratedComponentManager<Object> {

    // Manager of the generated component
    public volatile FragmentComponentManager componentManager;
    // Component creation lock
    public final Object componentLock = new Object();

    // True once attaching has been handled
    public boolean injectionDone = false;

    // Fields used to lazy-load the context in getContext()
    public ContextWrapper componentManagerContext;
    /**
     * Read once from FragmentGetContextFix; when true, getContext still returns the stored wrapper
     * after the parent context has gone null.
     */
    public boolean parentIsHilt;

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper componentManagerContext = this.componentManagerContext;
        // Fails with the given message if a wrapper already exists and belongs to a different
        // activity, that is, the fragment is being reattached to a new host.
        Preconditions.checkState(componentManagerContext == null
                        || FragmentComponentManager.findActivity(componentManagerContext) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        // Builds the wrapper on the first attach; later attaches keep the existing one.
        initComponentManager();
        if (!injectionDone) {  // Run only once
            injectionDone = true;
            // Resolves the component and checks the fragment type
            FragmentComponent component = (FragmentComponent) generatedComponent();
            WalletHistoryFragment fragment = (WalletHistoryFragment) this;
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // Unlike the Activity overload, this one makes no same-activity check before reusing the
        // wrapper.
        initComponentManager();
        if (!injectionDone) {  // Run only once
            injectionDone = true;
            // Resolves the component and checks the fragment type
            FragmentComponent component = (FragmentComponent) generatedComponent();
            WalletHistoryFragment fragment = (WalletHistoryFragment) this;
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated through this inflater get the fragment-wrapped context instead of the
        // plain parent context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the volatile field lets later calls skip the lock once set, and
        // the second check under componentLock keeps two threads from each creating a manager.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // While detached this returns null, unless parentIsHilt was set at first initialisation.
        if (super.getContext() == null && !parentIsHilt) {
            return null;
        }
        initComponentManager();
        // Callers receive the wrapper, not the raw parent context.
        return componentManagerContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the base factory so view models are created through Hilt's fragment factory, with
        // the base one as its delegate.
        return DefaultViewModelFactories.getFragmentFactory(BaseHiltWalletHistoryFragment.this,super.getDefaultViewModelProviderFactory());
    }

    /** Lazily creates the fragment context wrapper */
    public final void initComponentManager() {
        // Only the first call with no wrapper does work; both fields are set together so later
        // calls reuse them.
        if (componentManagerContext == null) {
            Context context = super.getContext();

            componentManagerContext = FragmentComponentManager.createContextWrapper(context, this);
            // Taken from the parent context at the same moment and never recomputed afterwards.
            parentIsHilt = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }
}
