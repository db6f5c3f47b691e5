/*
 * Connects a data-binding fragment to Hilt. On attach it wraps the base context once in
 * componentManager and then runs a one-time injection step guarded by injectionDone.
 * generatedComponent builds its FragmentComponentManager lazily, using double-checked locking on
 * componentLock. getContext and the layout inflater both hand out Hilt-wrapped contexts, and the
 * view-model factory is routed through Hilt's default factories. Because injectIfNeeded runs
 * before generatedComponent in each onAttach, the wrapper exists before the component is
 * requested. The casts to WalletFragment mean the concrete subclass must be WalletFragment.
 */
package app.wallet.hilt;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import net.zallerel.driver.app.ui.wallet.fragment.WalletFragment;
import net.zallerel.driver.base.ui.BaseFragment;

import android.content.ContextWrapper;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class HiltWalletFragment<DataBinding extends ViewDataBinding> extends BaseFragment<DataBinding>
        implements GeneratedComponentManager<Object> {
    public ContextWrapper componentManager;

    public boolean hasHiltContext;
    public volatile FragmentComponentManager generatedComponentManager;
    public final Object componentLock = new Object();

    public boolean injectionDone = false;

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper componentContextWrapper = componentManager;
        // If a wrapper already exists from an earlier attach, its activity must be the same as the
        // new one; otherwise checkState fails. This stops a retained fragment from keeping a
        // context that points at an old activity.
        Preconditions.checkState(componentContextWrapper == null || FragmentComponentManager.findActivity(componentContextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        injectIfNeeded();
        // Both onAttach overloads can run for one fragment, and injectionDone ensures the
        // component is fetched and checked only on the first of them.
        if (!injectionDone) {
            injectionDone = true;
            WalletFragmentInjector walletFragmentInjector = (WalletFragmentInjector) generatedComponent();
            WalletFragment walletFragment = (WalletFragment) this;
            // The injector has nothing to inject here; only its presence is checked.
            walletFragmentInjector.getClass();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        injectIfNeeded();
        if (!injectionDone) {
            injectionDone = true;
            WalletFragmentInjector walletFragmentInjector = (WalletFragmentInjector) generatedComponent();
            WalletFragment walletFragment = (WalletFragment) this;
            // The injector has nothing to inject here; only its presence is checked.
            walletFragmentInjector.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {

        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // The inflater is cloned with a Hilt context wrapper, so views inflated through it see
        // this fragment's component.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    // Lazily creates the component manager, guarded by the lock.
    @Override
    public final Object generatedComponent() {
        // Because the field is volatile, the unlocked first check sees a fully built manager. The
        // second check inside the lock stops two threads from each creating one.
        if (generatedComponentManager == null) {
            synchronized (componentLock) {
                if (generatedComponentManager == null) {
                    generatedComponentManager = new FragmentComponentManager(this);
                }
            }
        }

        return generatedComponentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // When the base context is null and hasHiltContext is false, this returns null. Otherwise
        // it builds the wrapper if needed and returns it, so callers never get the raw base
        // context.
        if (super.getContext() == null && !hasHiltContext) {
            return null;
        }
        injectIfNeeded();
        return componentManager;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory so that Hilt can supply view models, with the base factory as
        // its fallback.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void injectIfNeeded() {
        if (componentManager == null) {
            // This reads super.getContext() rather than this class's getContext, which itself
            // calls injectIfNeeded and would recurse while componentManager is still null.
            this.componentManager = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.hasHiltContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }
}
