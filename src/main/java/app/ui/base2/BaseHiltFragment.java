/*
 * Base class for data-binding fragments that get their dependencies from a Hilt-generated
 * component. On attach it builds a context wrapper for the component and injects once. getContext
 * and the layout inflater then hand out that wrapper so that views can reach the component. The
 * component manager is created lazily under a lock, and the default view model factory goes
 * through Hilt's fragment factory.
 */
package app.ui.base2;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;





import net.zallerel.driver.base.ui.BaseFragment;


import android.content.ContextWrapper;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class BaseHiltFragment<DataBinding extends ViewDataBinding>  extends BaseFragment<DataBinding> implements GeneratedComponentManager<Object> {

    /**
     * volatile so that the double-checked creation in generatedComponent makes a fully built
     * manager visible to other threads.
     */
    public volatile FragmentComponentManager componentManager;
    public ContextWrapper componentContext;

    public boolean contextInitialized;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public BaseHiltFragment() {}

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper componentContextWrapper = this.componentContext;
        // A wrapper left from an attach to another activity would point at the old activity, so
        // that case fails here.
        Preconditions.checkState(
            componentContextWrapper == null
                || FragmentComponentManager.findActivity(componentContextWrapper) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be"
                + " retained.");
        this.initComponentContext();
        this.inject();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.initComponentContext();
        this.inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Cloning the inflater over the component wrapper lets views inflated by this fragment
        // reach its component.
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked: the lock is taken only while no manager exists yet, and the check is
        // repeated inside so that racing threads build only one manager.
        if (this.componentManager == null) {
            Object objSynchronized = this.componentLock;
            synchronized (objSynchronized) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public Context getContext() {
        // Before attach, with no base context and the fix flag clear, returns null instead of
        // wrapping a null context.
        if (super.getContext() == null && !this.contextInitialized) {
            return null;
        }
        this.initComponentContext();
        return this.componentContext;
    }

    public final void initComponentContext() {
        // The wrapper is built only once; later attaches reuse it, which is why onAttach(Activity)
        // checks that it belongs to the same activity.
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // When set, this flag lets getContext keep returning the wrapper even after the
            // fragment's base context is gone.
            this.contextInitialized = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public void inject() {
        // The flag makes sure repeated onAttach calls inject at most once.
        if (!this.injected) {
            this.injected = true;
            ((FragmentInjector) generatedComponent()).inject((ScanFragment2) this);
        }
    }
}
