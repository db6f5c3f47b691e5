/*
 * Gives a data-binding fragment Hilt support. It builds the component manager lazily and wraps the
 * host context so that lookups go through the fragment component. The inflater and the view-model
 * factory are wrapped the same way. Both onAttach overloads call initContext before fetching the
 * component, and a flag limits that fetch to the first attach. The concrete fragment must be a
 * StatusFragment, because each attach casts this to it.
 */
package app.deeplink3;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;


import net.zallerel.driver.app.ui.main.fragment.status_driver.StatusFragment;
import net.zallerel.driver.base.ui.BaseFragment;

import android.content.ContextWrapper;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class StatusHiltFragment<DataBinding extends ViewDataBinding> extends BaseFragment<DataBinding> implements GeneratedComponentManager<Object> {
    /**
     * Wraps the base context for this fragment. initContext creates it once, and getContext
     * returns it from then on.
     */
    public ContextWrapper context;
    /**
     * Holds the result of the get-context fix flag check. When true, getContext keeps returning
     * the wrapper even after the base context becomes null.
     */
    public boolean contextInitialized;
    /**
     * Volatile so that the double-checked lock in generatedComponent never hands out a half-built
     * manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Shared by both onAttach overloads, so the component fetch runs once even if the framework
     * calls both.
     */
    public boolean injected = false;

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = this.context;
        // Throws IllegalStateException if the fragment was attached before to a different
        // activity, which happens when an instance outlives its activity.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.initContext();
        if (!this.injected) {
            this.injected = true;
            StatusFragmentInjector injector = (StatusFragmentInjector) this.generatedComponent();
            // The cast throws ClassCastException unless the concrete class is StatusFragment.
            StatusFragment fragment = (StatusFragment) this;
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
            StatusFragmentInjector injector = (StatusFragmentInjector) this.generatedComponent();
            StatusFragment fragment = (StatusFragment) this;
            // Only null-checks the component
            injector.getClass();
        }

    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Views inflated through this inflater get a context bound to this fragment, so they can
        // reach its component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            Object lock = this.componentLock;
            // The second null check inside the lock ensures that only one manager is built when
            // two threads both pass the first check.
            synchronized(lock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }

            }
        }

        return this.componentManager.generatedComponent();
    }

    public final void initContext() {
        if (this.context == null) {
            Context baseContext = super.getContext();
            this.context = FragmentComponentManager.createContextWrapper(baseContext, this);
            // Read once, together with the wrapper, and then fixed for the life of the fragment.
            this.contextInitialized = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }

    }

    @Override
    public final Context getContext() {
        // Example: a detached fragment with the fix enabled has a null base context and a false
        // flag, so null is returned, as with a plain fragment.
        if (super.getContext() == null && !this.contextInitialized) {
            return null;
        } else {
            this.initContext();
            return this.context;
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the inherited factory so that Hilt view models can be created for this fragment,
        // with the inherited factory as the delegate.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
