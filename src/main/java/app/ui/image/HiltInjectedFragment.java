/*
 * Base fragment that wires Hilt dependency injection into a data-bound fragment. It lazily builds
 * one FragmentComponentManager and wraps the fragment's context and layout inflater with it. On
 * attach it runs the injection step once, guarded by the injected flag. getContext returns the
 * wrapped context, and the default ViewModel factory is routed through Hilt's fragment factory.
 * inject must run before the wrapped context is handed out, and the only path that returns
 * componentManager calls it first.
 */
package app.ui.image;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import net.zallerel.driver.app.ui.trip.fragment.confirm_cancel.image.SelectImageFragment;
import net.zallerel.driver.base.ui.BaseFragment;

import android.content.ContextWrapper;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class HiltInjectedFragment<DataBinding extends ViewDataBinding> extends BaseFragment<DataBinding> implements GeneratedComponentManager<Object> {
    /**
     * volatile so the unlocked null check in generatedComponent sees a manager published by
     * another thread.
     */
    public volatile FragmentComponentManager generatedComponentHolder;
    public final Object componentLock = new Object();
    /**
     * Set by the first attach that runs the injection step; later attaches skip that step.
     */
    public boolean injected = false;
    public ContextWrapper componentManager;
    /**
     * Flag read from FragmentGetContextFix; while it is false, getContext returns null whenever
     * the base context is null.
     */
    public boolean injectionEnabled;

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentManager;

        // A repeat attach must come from the same activity the wrapper was built for; a different
        // one fails this check with the message below.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");

        inject();
        boolean shouldInject;
        if (!this.injected) {
            shouldInject = true;
        } else {
            shouldInject = false;
        }

        if (shouldInject) {
            this.injected = true;
            SelectImageInjector component = (SelectImageInjector) this.generatedComponent();
            SelectImageFragment fragment = (SelectImageFragment) this;
            component.getClass();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // Same steps as the Activity overload, without the check for a changed context.
        this.inject();

        boolean shouldInject;
        if (!this.injected) {
            shouldInject = true;
        } else {
            shouldInject = false;
        }

        if (shouldInject) {
            this.injected = true;
            SelectImageInjector component = (SelectImageInjector) generatedComponent();
            SelectImageFragment fragment = (SelectImageFragment) this;
            component.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // The clone is bound to a context wrapper tied to this fragment, so views inflated through
        // it get the Hilt-wrapped context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // Lazily create the component manager, guarded by componentLock
        if (this.generatedComponentHolder == null) {
            Object lock = this.componentLock;
            synchronized (lock) {
                // Second check under the lock, so two threads that both pass the first check
                // create only one manager.
                if (this.generatedComponentHolder == null) {
                    this.generatedComponentHolder = new FragmentComponentManager(this);
                }
            }
        }

        return this.generatedComponentHolder.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // When the fragment is detached and the fix flag is false, null is returned instead of a
        // wrapper built on a null base.
        if (super.getContext() == null && !this.injectionEnabled) {
            return null;
        }
        inject();
        return this.componentManager;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void inject() {
        // Only the first call builds the wrapper; later calls keep it even if the base context has
        // changed since.
        if (this.componentManager == null) {
            Context baseContext = super.getContext();
            this.componentManager = FragmentComponentManager.createContextWrapper(baseContext, this);
            // The flag is read from the base context at the same moment the wrapper is built.
            this.injectionEnabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }
}
