/*
 * Gives a fragment base Hilt's dependency-injection plumbing: a fragment component built lazily, a
 * context wrapper tied to that component, and a ViewModel factory that goes through Hilt. Each
 * onAttach overload first runs ensureComponentContext and then fetches the component once, guarded
 * by hiltInjected. getContext and onGetLayoutInflater both hand out component-aware wrappers, so
 * later lookups and inflated views see the component. The component manager is created under a
 * lock on first use and shared by every later call.
 */
package app.ui.income;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;


import net.zallerel.driver.app.ui.main.fragment.income.IncomeFragment;

import net.zallerel.driver.base.ui.BaseFragment;

import android.content.ContextWrapper;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Any concrete subclass must be an IncomeFragment, because onAttach casts this to that type and
 * would throw ClassCastException otherwise.
 */
public abstract class IncomeFragmentBase<DataBinding extends ViewDataBinding> extends BaseFragment<DataBinding> implements GeneratedComponentManager<Object> {
    /**
     * Built once from the first attached context and never cleared in this class, so later
     * getContext calls keep returning this same wrapper.
     */
    public ContextWrapper componentContext;


    /**
     * Copied from the Hilt flag when the wrapper is built; when true, getContext keeps returning
     * the wrapper even after the base context has gone.
     */
    public boolean componentContextReady;


    /**
     * Volatile so that the unlocked null check in generatedComponent sees a fully built manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Set before the component is fetched, so a second attach through either overload skips the
     * lookup.
     */
    public boolean hiltInjected = false;

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentContext;
        // Rejects a re-attach to another activity: once a wrapper exists, its activity must be the
        // one passed in, or checkState fails with this message.
        Preconditions.checkState((contextWrapper == null) || (FragmentComponentManager.findActivity(contextWrapper) == activity), "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.ensureComponentContext();
        if (!this.hiltInjected) {
            this.hiltInjected = true;
            IncomeFragmentComponent component = (IncomeFragmentComponent) this.generatedComponent();
            IncomeFragment incomeFragment = (IncomeFragment)this;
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
            IncomeFragmentComponent component = (IncomeFragmentComponent) this.generatedComponent();
            IncomeFragment incomeFragment = (IncomeFragment)this;
            // Fails fast when the component is missing.
            component.getClass();

        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater super_layoutInflater = super.onGetLayoutInflater(bundle);
        // Views inflated through the cloned inflater get a context wrapper that carries this
        // fragment's component.
        ContextWrapper componentContextWrapper = FragmentComponentManager.createContextWrapper(super_layoutInflater, this);
        return super_layoutInflater.cloneInContext(componentContextWrapper);
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: only the first caller builds the manager inside componentLock,
        // and later callers skip the lock.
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
        // Before attach, super.getContext() is null, so null is returned unless the flag already
        // marked the wrapper ready.
        if ((super.getContext() == null) && (!this.componentContextReady)) {
            return null;
        }
        this.ensureComponentContext();
        return this.componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's fragment factory keeps the superclass factory as its fallback.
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
