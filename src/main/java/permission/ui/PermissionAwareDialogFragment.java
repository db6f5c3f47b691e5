/*
 * Hilt injection base for the permission dialog fragment: on first attach it wraps the host
 * context, builds the fragment's component manager lazily and injects through
 * PermissionDialogInjector, so later attaches reuse the same component. getContext and the cloned
 * layout inflater both return the wrapped context, and view models are created through Hilt's
 * fragment factory.
 */
package permission.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import net.zallerel.driver.app.ui.common.permission.PermissionDialogFragment;
import net.zallerel.driver.base.ui.BaseBindingFragment;

import android.content.ContextWrapper;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class PermissionAwareDialogFragment<DataBinding extends ViewDataBinding> extends BaseBindingFragment<DataBinding> implements GeneratedComponentManager<Object> {

    public volatile FragmentComponentManager generatedComponent;

    /**
     * Hilt context wrapper around the host context; initComponentManager builds it once and never
     * rebuilds it after it is set.
     */
    public ContextWrapper componentManager;

    public boolean isGetContextFallback;

    public boolean injected = false;

    public final Object componentLock = new Object();

    public PermissionAwareDialogFragment() {
    }
    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentManager;
        // Re-attaching to a different activity throws IllegalStateException; the first attach
        // passes because no wrapper exists yet.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.initComponentManager();
        if (!this.injected) {
            this.injected = true;
            // The casts assume this is a PermissionDialogFragment; any other subclass fails here
            // with ClassCastException.
            PermissionDialogInjector me = (PermissionDialogInjector) this.generatedComponent();
            me.injectPermissionDialog((PermissionDialogFragment) this);
        }

    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // Unlike the Activity overload, this one skips the same-activity check.
        this.initComponentManager();
        if (!this.injected) {
            this.injected = true;
            PermissionDialogInjector me = (PermissionDialogInjector) this.generatedComponent();
            me.injectPermissionDialog((PermissionDialogFragment) this);
        }

    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The clone carries a wrapper tied to this fragment, so views it inflates see the
        // fragment's component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked: only the first caller past the lock creates the manager, and volatile
        // makes the result visible to unlocked reads.
        if (this.generatedComponent == null) {
            synchronized(this.componentLock) {
                if (this.generatedComponent == null) {
                    this.generatedComponent = new FragmentComponentManager(this);
                }
            }
        }

        return this.generatedComponent.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Returns null only when the base context is null and the fallback flag is off; otherwise
        // it makes sure the wrapper exists and returns it.
        if (super.getContext() == null && !this.isGetContextFallback) {
            return null;
        } else {
            this.initComponentManager();
            return this.componentManager;
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the base factory so Hilt-annotated view models get their injected dependencies.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void initComponentManager() {
        if (this.componentManager == null) {
            this.componentManager = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.isGetContextFallback = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }

    }
}
