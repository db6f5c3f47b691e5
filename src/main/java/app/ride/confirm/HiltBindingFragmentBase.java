/*
 * Dialog-fragment variant of the same Hilt wiring, built on BaseDialogFragment with data binding.
 * Attaching wraps the host context once through inject(), then looks up the component once, which
 * must be a RideRoadConfirmDialogInjector. generatedComponent creates its FragmentComponentManager
 * lazily behind componentLock. getContext, the layout inflater and the default view model factory
 * all expose the component context or Hilt's factory in place of the plain ones. inject() depends
 * on super.getContext(), so it must run after attach to wrap a real context.
 */
package app.ride.confirm;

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

public abstract class HiltBindingFragmentBase<DataBinding extends ViewDataBinding> extends BaseDialogFragment<DataBinding> implements GeneratedComponentManager<Object> {
    /**
     * Stays null until inject() first runs and is then kept, giving getContext one stable wrapper
     * per instance.
     */
    public ContextWrapper componentContext;
    /**
     * Volatile for the double-checked creation in generatedComponent.
     */
    public volatile FragmentComponentManager generatedComponentManager;
    public final Object componentLock = new Object();
    /**
     * Both onAttach overloads can fire for one attach, since the Context one forwards to the
     * Activity one; this flag keeps the component lookup to a single run.
     */
    public boolean injectedFlag = false;

    /**
     * Comes from FragmentGetContextFix in inject(); while false, getContext gives null whenever
     * super.getContext() is null.
     */
    public boolean injected;

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper componentContextWrapperContext = this.componentContext;
        // Reattaching is only allowed into the activity the existing wrapper belongs to; any other
        // activity fails this check with the message shown.
        Preconditions.checkState(componentContextWrapperContext == null || FragmentComponentManager.findActivity(componentContextWrapperContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        // Must follow super.onAttach, because inject() wraps whatever super.getContext() returns.
        inject();
        if (!injectedFlag) {
            injectedFlag = true;
            // The casts require the component to be a RideRoadConfirmDialogInjector and this
            // object a RideRoadConfirmDialog; anything else throws ClassCastException.
            RideRoadConfirmDialogInjector injector = (RideRoadConfirmDialogInjector) generatedComponent();
            app.ride.confirm.RideRoadConfirmDialog dialog = (app.ride.confirm.RideRoadConfirmDialog) this;
            // The component is only checked for null here.
            injector.getClass();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        inject();
        if (!injectedFlag) {
            injectedFlag = true;
            RideRoadConfirmDialogInjector injector = (RideRoadConfirmDialogInjector) generatedComponent();
            RideRoadConfirmDialog dialog = (RideRoadConfirmDialog) this;
            // The component is only checked for null here.
            injector.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(bundle);
        // Inflated dialog views receive the component-aware context through the cloned inflater.
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // The first check avoids locking once the manager exists; the second, inside the lock,
        // keeps two racing threads from each creating one.
        if (this.generatedComponentManager == null) {
            synchronized (this.componentLock) {
                if (this.generatedComponentManager == null) {
                    this.generatedComponentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.generatedComponentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        if (super.getContext() == null && !this.injected) {
            return null;
        }
        // Builds the wrapper lazily when getContext is reached before onAttach has called
        // inject().
        inject();
        return this.componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The default factory is kept underneath as the fallback for Hilt's fragment factory.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void inject() {
        if (this.componentContext == null) {
            Context context = super.getContext();
            this.componentContext = FragmentComponentManager.createContextWrapper(context, this);
            this.injected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }
}
