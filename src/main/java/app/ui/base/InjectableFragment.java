/*
 * A Hilt-style base fragment that lazily creates a FragmentComponentManager and injects the
 * fragment the first time it attaches. It keeps a context wrapper tied to the component and
 * returns that wrapper from getContext and from the layout inflater, so views and lookups see the
 * component's bindings. Injection goes through WalletDetailInjector with a cast to
 * WalletTransactionDetailFragment, so attaching only succeeds for subclasses of that fragment.
 */
package app.ui.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;





import net.zallerel.driver.app.ui.wallet.fragment.detail_transaction.WalletTransactionDetailFragment;
import net.zallerel.driver.base.ui.BaseFragment;


import android.content.ContextWrapper;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class InjectableFragment<DataBinding extends ViewDataBinding> extends BaseFragment<DataBinding> implements GeneratedComponentManager<Object> {

    /**
     * Null until injectIfNeeded runs; after that the first wrapper is kept for the fragment's
     * lifetime.
     */
    @Nullable
    public ContextWrapper componentContext;
    /**
     * Set from the FragmentGetContextFix flag; when true, getContext keeps returning the wrapper
     * even while the fragment is detached.
     */
    public boolean parentInjected;

    /**
     * Volatile so the unlocked null check in generatedComponent sees a fully built manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final void onAttach(@NonNull Activity activity) {
        super.onAttach(activity);
        // Allows the first attach, where no wrapper exists yet, and any later attach to the same
        // activity; a different activity fails because the stored wrapper is bound to the first
        // one.
        Preconditions.checkState(
                componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not"
                      + " be retained.");
        injectIfNeeded();
        // Inject only once, on the first attach.
        if (!injected) {
            injected = true;
            ((WalletDetailInjector) generatedComponent()).inject((WalletTransactionDetailFragment) this);
        }
    }

    @Override
    public final void onAttach(@NonNull Context context) {
        super.onAttach(context);
        injectIfNeeded();
        // Both onAttach overloads share this flag, so whichever runs first performs the single
        // injection.
        if (!injected) {
            injected = true;
            ((WalletDetailInjector) generatedComponent()).inject((WalletTransactionDetailFragment) this);
        }
    }

    @NonNull
    @Override
    public final LayoutInflater onGetLayoutInflater(@Nullable Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The cloned inflater carries the component wrapper, so views inflated from it get the
        // injecting context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the check inside the lock ensures concurrent first calls create
        // only one manager.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Nullable
    @Override
    public final Context getContext() {
        // Return null while not attached, unless parentInjected is set.
        if (super.getContext() == null && !parentInjected) {
            return null;
        }
        // Makes sure the wrapper exists even if getContext is called before onAttach.
        injectIfNeeded();
        return componentContext;
    }

    @NonNull
    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory superFactory = super.getDefaultViewModelProviderFactory();
        // Wraps the default factory so Hilt-provided view models can be created for this fragment.
        return DefaultViewModelFactories.getFragmentFactory(this, superFactory);
    }

    public final void injectIfNeeded() {
        if (componentContext == null) {
            Context context = super.getContext();
            componentContext = FragmentComponentManager.createContextWrapper(context, this);
            // Reads the flag from the unwrapped fragment context captured at the same moment as
            // the wrapper.
            parentInjected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }
}
