/*
 * Base fragment that wires Hilt injection into the BaseFragment lifecycle. On attach it wraps the
 * host context, checks that a repeat attach comes from the same activity, and runs a one-time
 * injection step guarded by the injected flag. The fragment's context, layout inflater and default
 * ViewModel factory all go through Hilt's FragmentComponentManager, whose component is created
 * lazily and can be reached from several threads.
 */
package app.deeplink.order;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;


import net.zallerel.driver.app.ui.main.fragment.now.NowFragment;
import net.zallerel.driver.base.ui.BaseFragment;

import android.content.ContextWrapper;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * The injection step casts this instance to NowFragment and the component to NowFragmentComponent,
 * so any other subclass throws ClassCastException on its first attach.
 */
public abstract class InjectableFragment<DataBinding extends ViewDataBinding> extends BaseFragment<DataBinding>
        implements GeneratedComponentManager<Object> {

    /**
     * Hilt context wrapper; null until ensureComponentManager first runs, and afterwards it is
     * what getContext returns.
     */
    public ContextWrapper childComponentManager;
    /**
     * Volatile so that a thread making the unlocked first check in generatedComponent sees a fully
     * built manager.
     */
    public volatile FragmentComponentManager generatedComponentManager;
    /**
     * Taken from Hilt's get-context-fix flag; when true, getContext keeps returning the wrapper
     * even after the base context is gone.
     */
    public boolean hasHiltParent;
    /**
     * Both onAttach overloads can run for one attach, and this flag keeps the injection step to
     * one run.
     */
    public boolean injected = false;
    public final Object componentLock = new Object();

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper componentContextWrapper = this.childComponentManager;
        // On the first attach the wrapper is null and the check passes; a later attach from a
        // different activity throws IllegalStateException.
        Preconditions.checkState(
                componentContextWrapper == null
                        || FragmentComponentManager.findActivity(componentContextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        // The wrapper must exist before the component is requested.
        ensureComponentManager();
        if (!this.injected) {
            this.injected = true;
            NowFragmentComponent nowFragmentComponent = (NowFragmentComponent) generatedComponent();
            NowFragment nowFragment = (NowFragment) this;
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentManager();
        if (!this.injected) {
            this.injected = true;
            NowFragmentComponent nowFragmentComponent = (NowFragmentComponent) generatedComponent();
            NowFragment nowFragment = (NowFragment) this;
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // The cloned inflater gives views inflated by this fragment the Hilt wrapper as their
        // context.
        return onGetLayoutInflater.cloneInContext(
                FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    // Lazily creates the component manager with double-checked locking.
    @Override
    public final Object generatedComponent() {
        if (this.generatedComponentManager == null) {
            synchronized (this.componentLock) {
                if (this.generatedComponentManager == null) {
                    this.generatedComponentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.generatedComponentManager.generatedComponent();
    }

    @Override // androidx.fragment.app.Fragment
    public final Context getContext() {
        // With no host context and the flag off it returns null, as a detached fragment would;
        // otherwise the wrapper is created on demand.
        if (super.getContext() == null && !this.hasHiltParent) {
            return null;
        }
        ensureComponentManager();
        return this.childComponentManager;
    }

    @Override // androidx.fragment.app.Fragment
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hands the framework's default factory to Hilt, which builds the factory actually used
        // for this fragment's view models.
        return DefaultViewModelFactories.getFragmentFactory(
                this, super.getDefaultViewModelProviderFactory());
    }

    public final void ensureComponentManager() {
        // Runs only on first use, so later calls keep the first wrapper and flag even if the base
        // context changes.
        if (this.childComponentManager == null) {
            this.childComponentManager =
                    FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.hasHiltParent = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }
}
