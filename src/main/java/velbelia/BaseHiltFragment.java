/*
 * Base fragment that wires Hilt injection into a data-binding fragment. On attach it wraps the
 * host context in a Hilt component context once. It then injects the fragment a single time
 * through FragmentInjector, casting itself to HomeParkingFragment. The component manager is
 * created lazily under double-checked locking and then supplies the component. The layout inflater
 * and the default view model factory are wrapped with Hilt's as well. getContext returns the
 * wrapper rather than the raw context.
 */
package velbelia;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import net.zallerel.driver.app.ui.parking.home.HomeParkingFragment;
import net.zallerel.driver.base.ui.BaseFragment;

import android.content.ContextWrapper;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class BaseHiltFragment<DataBinding extends ViewDataBinding> extends BaseFragment<DataBinding> implements GeneratedComponentManager<Object> {
    /**
     * Hilt wrapper around the host context, built once by inject() and returned by getContext.
     */
    public ContextWrapper componentContext;
    /**
     * Volatile, so the double-checked locking in generatedComponent sees a fully built manager.
     */
    public volatile FragmentComponentManager componentManager;
    /**
     * Flag read from FragmentGetContextFix when the wrapper is built; getContext consults it when
     * the base context is null.
     */
    public boolean injected;
    public final Object componentLock = new Object();
    /**
     * Guards the one-time member injection across both onAttach overloads.
     */
    public boolean injectedFlag = false;

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper componentContextWrapper = this.componentContext;
        // Fails if the fragment is attached again to an activity other than the one its wrapper
        // was built for.
        Preconditions.checkState(componentContextWrapper == null || FragmentComponentManager.findActivity(componentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        inject();
        if (!this.injectedFlag) {
            // Set before injecting, so any later onAttach call skips injection.
            this.injectedFlag = true;
            ((FragmentInjector) generatedComponent()).inject((HomeParkingFragment) this);
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        inject();
        if (!this.injectedFlag) {
            this.injectedFlag = true;
            ((FragmentInjector) generatedComponent()).inject((HomeParkingFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Clones the inflater onto the Hilt wrapper, so views inflated for this fragment see the
        // component context.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // The first null check skips locking once the manager exists; the second stops two threads
        // from both creating one.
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
        // While detached this returns null, unless the flag recorded in inject() says to keep
        // returning the wrapper.
        if (super.getContext() == null && !this.injected) {
            return null;
        }
        inject();
        return this.componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory so Hilt can provide view models for this fragment.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void inject() {
        // Only the first call builds the wrapper; later calls keep it, so onAttach and getContext
        // can both call this.
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.injected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

}
