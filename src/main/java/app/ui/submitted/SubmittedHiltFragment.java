/*
 * Gives a data-binding fragment Hilt support and injects it through SubmittedFragmentInjector. The
 * concrete class must be SubmittedFragment, because each attach casts this to it. Both onAttach
 * overloads build the context wrapper first, then fetch the lazily created component and inject
 * the fragment, once per instance. getContext and the inflater share the fragment-bound wrapper,
 * and the view-model factory is wrapped so that Hilt view models resolve.
 */
package app.ui.submitted;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;


import net.zallerel.driver.app.ui.home.submitted.SubmittedFragment;
import net.zallerel.driver.base.ui.BaseFragment;

import android.content.ContextWrapper;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class SubmittedHiltFragment<DataBinding extends ViewDataBinding> extends BaseFragment<DataBinding> implements GeneratedComponentManager<Object> {
    /**
     * The fragment-bound context wrapper. It is set once by initContext.
     */
    public ContextWrapper context;
    /**
     * True when the get-context fix is disabled. Then getContext keeps returning the wrapper after
     * detach.
     */
    public boolean contextInitialized;
    /**
     * Volatile so that the double-checked lock never exposes a half-built manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Shared by both attach overloads, so injection runs exactly once.
     */
    public boolean injected = false;

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = this.context;
        // Throws IllegalStateException if the fragment is attached again to a different activity
        // than its wrapper was built for.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.initContext();
        if (!this.injected) {
            this.injected = true;
            ((SubmittedFragmentInjector) this.generatedComponent()).injectFragment((SubmittedFragment) this);
        }

    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        this.initContext();
        if (!this.injected) {
            this.injected = true;
            ((SubmittedFragmentInjector) this.generatedComponent()).injectFragment((SubmittedFragment)this);
        }

    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Inflated views get a context bound to this fragment, so they can reach its component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            Object lock = this.componentLock;
            // The second check inside the lock ensures a single manager even when two threads
            // race.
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
            // Read only once, together with the wrapper.
            this.contextInitialized = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }

    }

    @Override
    public final Context getContext() {
        // Example: after detach with the fix enabled, the base context is null and the flag is
        // false, so null is returned.
        if (super.getContext() == null && !this.contextInitialized) {
            return null;
        } else {
            this.initContext();
            return this.context;
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The inherited factory becomes the delegate of the Hilt-aware factory.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
