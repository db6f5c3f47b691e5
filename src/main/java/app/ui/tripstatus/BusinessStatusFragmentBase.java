/*
 * Adds Hilt dependency-injection wiring to a fragment base: a fragment component created on
 * demand, a context wrapper bound to that component, and a ViewModel factory resolved through
 * Hilt. Attaching builds the wrapper through ensureComponentContext and then looks up the
 * component only once, tracked by hiltInjected. Both getContext and onGetLayoutInflater return
 * component-aware wrappers, so later lookups and inflated views see the component. One
 * lock-guarded manager serves every generatedComponent call.
 */
package app.ui.tripstatus;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;


import net.zallerel.driver.app.ui.trip.fragment.business.status.BusinessStatusFragment;

import net.zallerel.driver.base.ui.BaseFragment;

import android.content.ContextWrapper;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Concrete subclasses have to be BusinessStatusFragment, since onAttach casts this to it and
 * throws ClassCastException for any other type.
 */
public abstract class BusinessStatusFragmentBase<DataBinding extends ViewDataBinding> extends BaseFragment<DataBinding> implements GeneratedComponentManager<Object> {
    /**
     * Set from the first attached context and not reset anywhere in this class, so getContext
     * returns the same wrapper for the fragment's lifetime.
     */
    public ContextWrapper componentContext;


    /**
     * Taken from the Hilt flag when the wrapper is created; when true, getContext still returns
     * the wrapper after the underlying context is gone.
     */
    public boolean componentContextReady;


    /**
     * Volatile so that a thread passing the unlocked check reads a completely constructed manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Flipped before the component lookup, so a repeated attach through either overload does not
     * fetch the component again.
     */
    public boolean hiltInjected = false;

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentContext;
        // Fails with this message when a wrapper already exists and belongs to an activity other
        // than the one now attaching.
        Preconditions.checkState((contextWrapper == null) || (FragmentComponentManager.findActivity(contextWrapper) == activity), "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.ensureComponentContext();
        if (!this.hiltInjected) {
            this.hiltInjected = true;
            BusinessStatusFragmentComponent component = (BusinessStatusFragmentComponent) this.generatedComponent();
            BusinessStatusFragment BusinessStatusFragment = (BusinessStatusFragment)this;
            // Fails fast when the component is missing.
            component.getClass();

        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        this.ensureComponentContext();
        if (!this.hiltInjected) {
            this.hiltInjected = true;
            BusinessStatusFragmentComponent component = (BusinessStatusFragmentComponent) this.generatedComponent();
            BusinessStatusFragment BusinessStatusFragment = (BusinessStatusFragment)this;
            // Fails fast when the component is missing.
            component.getClass();

        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater super_layoutInflater = super.onGetLayoutInflater(bundle);
        // The clone inflates views against a wrapper that exposes this fragment's component.
        ContextWrapper componentContextWrapper = FragmentComponentManager.createContextWrapper(super_layoutInflater, this);
        return super_layoutInflater.cloneInContext(componentContextWrapper);
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: one thread builds the manager inside componentLock, and every
        // later call reads the volatile field without locking.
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
        // While the fragment is unattached, super.getContext() is null, and null is returned
        // unless the flag marked the wrapper ready earlier.
        if ((super.getContext() == null) && (!this.componentContextReady)) {
            return null;
        }
        this.ensureComponentContext();
        return this.componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The superclass factory is passed in as the fallback for Hilt's fragment factory.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void ensureComponentContext() {
        if (this.componentContext == null) {
            ContextWrapper componentContextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.componentContext = componentContextWrapper;
            this.componentContextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }
}
