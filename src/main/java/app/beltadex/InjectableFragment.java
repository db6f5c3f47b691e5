/*
 * Base dialog fragment that routes attach, layout inflation, getContext and the ViewModel factory
 * through Hilt's fragment component manager. The context wrapper and the component manager are
 * both created on first use and then reused. Either onAttach overload creates the wrapper first
 * and then resolves the component once. getContext then returns that wrapper rather than the host
 * context.
 */
package app.beltadex;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;


import net.zallerel.driver.base.ui.BaseDialogFragment;

import android.content.ContextWrapper;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class InjectableFragment<DataBinding extends ViewDataBinding> extends BaseDialogFragment<DataBinding> implements GeneratedComponentManager<Object> {

    /**
     * Volatile so the double-checked creation in generatedComponent sees a fully built manager
     * without taking the lock on every call.
     */
    public volatile FragmentComponentManager generatedComponent;
    public final Object componentLock = new Object();
    /**
     * Shared by both onAttach overloads, so the component is resolved only on the first attach.
     */
    public boolean injected = false;

    public ContextWrapper componentManager;

    /**
     * When set, {@link #k()} returns the wrapper even if the host context is gone.
     */
    public boolean contextDisabled;

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Passes on the first attach, when no wrapper exists yet; a later attach to a different
        // activity throws IllegalStateException.
        Preconditions.checkState(
                componentManager == null ||
                        FragmentComponentManager.findActivity(componentManager) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        injectOnce();
        if (!injected) {
            injected = true;
            // Nothing is injected; only the component is checked for null.
            ((BeltaDexTimeoutDialogFragmentInjector) generatedComponent())
                    .getClass();
        }
    }
    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        injectOnce();
        if (!injected) {
            injected = true;
            ((BeltaDexTimeoutDialogFragmentInjector) generatedComponent())
                    .getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated with this inflater get the Hilt wrapper as their context, not the raw
        // host context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        if (generatedComponent == null) {
            synchronized (componentLock) {
                if (generatedComponent == null) {
                    generatedComponent = new FragmentComponentManager(this);
                }
            }
        }
        // Every call after the first returns the component from the same manager.
        return generatedComponent.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // After detach, with the fix flag false, this returns null instead of the stale wrapper.
        if (super.getContext() == null && !contextDisabled) {
            return null;
        }
        injectOnce();
        return componentManager;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
    // Creates the context wrapper on first use.
    public final void injectOnce() {
        if (componentManager == null) {
            componentManager = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Read once, together with the wrapper, so the flag stays fixed for the fragment's
            // lifetime.
            contextDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }


}
