/*
 * Adds Hilt support to a data-binding dialog fragment whose concrete class must be
 * ConfirmDialogFragment. Both attach paths build the context wrapper first and then fetch the
 * fragment component once, guarded by the injected flag. The component manager is created lazily
 * under a lock. The same fragment-bound wrapper backs getContext and the inflater, and the
 * view-model factory is wrapped so that Hilt view models resolve.
 */
package app.ui.confirm;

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

/**
 * Hilt base that supplies the component and the wrapped context of the fragment.
 */
public abstract class BaseHiltFragment<DataBinding extends ViewDataBinding> extends BaseDialogFragment<DataBinding> implements GeneratedComponentManager<Object> {
    /**
     * Holds the fragment-bound context wrapper. initContext sets it once, and getContext returns
     * it afterwards.
     */
    public ContextWrapper component;
    /**
     * True when the get-context fix flag is disabled. In that case getContext keeps returning the
     * wrapper after the base context becomes null.
     */
    public boolean contextInitialized;
    // The lazy component variable used by the f() getter
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Shared by both onAttach overloads, so the component fetch runs once per instance.
     */
    public boolean injected = false;

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = this.component;
        // Throws IllegalStateException if the wrapper was already built for a different activity,
        // which stops one instance from being reused across activities.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.initContext();
        if (!this.injected) {
            this.injected = true;
            ConfirmDialogFragmentInjector injector = (ConfirmDialogFragmentInjector) this.generatedComponent();
            // The cast throws ClassCastException unless the concrete class is
            // ConfirmDialogFragment.
            ConfirmDialogFragment fragment = (ConfirmDialogFragment) this;
            // Only null-checks the component
            injector.getClass();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        this.initContext();
        if (!this.injected) {
            this.injected = true;
            ConfirmDialogFragmentInjector injector = (ConfirmDialogFragmentInjector) this.generatedComponent();
            ConfirmDialogFragment fragment = (ConfirmDialogFragment) this;
            // Only null-checks the component
            injector.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Views inflated for this dialog get a context bound to this fragment, so they can reach
        // its component.
        inflater = inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
        return inflater;
    }

    public final void initContext() {
        if (this.component == null) {
            Context baseContext = super.getContext();
            this.component = FragmentComponentManager.createContextWrapper(baseContext, this);
            // Read only once, when the wrapper is first built.
            this.contextInitialized = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }

    }

    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            Object lock = this.componentLock;
            // Double-checked locking together with the volatile field ensures a single manager,
            // even under concurrent first calls.
            synchronized (lock) {
                if (this.componentManager == null) {
                    FragmentComponentManager manager = new FragmentComponentManager(this);
                    this.componentManager = manager;
                }
            }
        }

        return this.componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Example: after detach with the fix enabled, the base context is null and the flag is
        // false, so null is returned.
        if (super.getContext() == null && !this.contextInitialized) {
            return null;
        } else {
            this.initContext();
            return this.component;
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The inherited factory becomes the delegate of the Hilt-aware factory.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

}
