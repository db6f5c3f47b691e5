/*
 * Provides Hilt injection for BannedFragment by wrapping the fragment's context and lazily
 * creating its component. On the first attach, inject builds the context wrapper, and then the
 * generated component injects the fragment once per instance. getContext, the layout inflater and
 * the default ViewModel factory all go through the same component, so views and view models see
 * the injected graph.
 */
package callbacks;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;





import net.zallerel.driver.app.ui.home.banned.BannedFragment;
import net.zallerel.driver.base.ui.BaseFragment;


import android.content.ContextWrapper;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class HiltFragmentBase<DataBinding extends ViewDataBinding> extends BaseFragment<DataBinding> implements GeneratedComponentManager<Object> {
    public ContextWrapper contextWrapper;
    public boolean contextFromParent;
    public final Object componentLock = new Object();
    /**
     * Volatile, so the double-checked creation in generatedComponent shows a fully built manager
     * to other threads.
     */
    public volatile FragmentComponentManager componentManager;
    /**
     * Guards the one-time field injection across both onAttach overloads.
     */
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Before attach this returns null like a plain fragment, unless the context fix flag
        // recorded by inject allows the wrapper to be returned anyway.
        if (super.getContext() == null && !this.contextFromParent) {
            return null;
        }
        inject();
        return this.contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Cloning the inflater into a component context wrapper lets views inflated by this
        // fragment reach its component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        inject();
        if (!this.injected) {
            this.injected = true;
            ((BannedFragmentInjector) generatedComponent()).injectFragment((BannedFragment) this);
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper componentContextWrapper = this.contextWrapper;
        // Attaching again to a different activity is rejected, because the wrapper stays bound to
        // the first one; a first attach has no wrapper yet and always passes.
        Preconditions.checkState(componentContextWrapper == null || FragmentComponentManager.findActivity(componentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        inject();
        if (!this.injected) {
            this.injected = true;
            ((BannedFragmentInjector) generatedComponent()).injectFragment((BannedFragment) this);
        }
    }

    public final void inject() {
        // Runs only once: later calls keep the first wrapper and the flag read with it.
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextFromParent = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }
}
