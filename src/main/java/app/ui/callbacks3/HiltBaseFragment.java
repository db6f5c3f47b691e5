/*
 * Hilt fragment base that wraps the fragment's context and layout inflater with
 * FragmentComponentManager wrappers, and lazily creates one component manager per fragment. Both
 * onAttach overloads call super first, then build the context wrapper, then do the one-time
 * component step. In that step the casts to DetailMethodFragmentInjector and DetailMethodFragment
 * throw ClassCastException if the component or the subclass is of another type. getContext,
 * onGetLayoutInflater and getDefaultViewModelProviderFactory all go through these wrappers, so
 * ViewModels from the default factory come from Hilt's fragment factory.
 */
package app.ui.callbacks3;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import net.zallerel.driver.app.ui.wallet.fragment.detail_method.DetailMethodFragment;
import net.zallerel.driver.base.ui.BaseFragment;

import android.content.ContextWrapper;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class HiltBaseFragment<DataBinding extends ViewDataBinding> extends BaseFragment<DataBinding>
        implements GeneratedComponentManager<Object> {
    /**
     * Built once by ensureContextWrapper and then kept; onAttach(Activity) requires any later
     * attach to resolve to the same activity.
     */
    public ContextWrapper contextWrapper;
    /**
     * Read from FragmentGetContextFix; when true, getContext returns the wrapper even after the
     * framework context is gone.
     */
    public boolean hiltContextFlag;
    /**
     * Volatile so that the double-checked locking in generatedComponent hands a fully built
     * manager to other threads.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Set by whichever onAttach overload runs first, so the component step happens only once per
     * fragment instance.
     */
    public boolean injectionDone = false;

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // checkState throws IllegalStateException with this message when the fragment is
        // re-attached to a different activity.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        if (!injectionDone) {
            this.injectionDone = true;
            // Nothing is injected into this fragment; the casts only check the component and fragment types
            DetailMethodFragmentInjector injector = (DetailMethodFragmentInjector) generatedComponent();
            DetailMethodFragment fragment = (DetailMethodFragment) this;
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        if (!injectionDone) {
            this.injectionDone = true;
            DetailMethodFragmentInjector injector = (DetailMethodFragmentInjector) generatedComponent();
            DetailMethodFragment fragment = (DetailMethodFragment) this;
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Cloning with a wrapped context lets views inflated by this fragment reach the fragment's
        // Hilt component.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                // The second check inside the lock stops two racing threads from each creating a
                // manager.
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // When the flag is false, a fragment without a framework context reports null, as a plain
        // Fragment would.
        if (super.getContext() == null && !this.hiltContextFlag) {
            return null;
        }
        ensureContextWrapper();
        return this.contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void ensureContextWrapper() {
        if (this.contextWrapper == null) {
            Context context = super.getContext();
            this.contextWrapper = FragmentComponentManager.createContextWrapper(context, this);
            // The flag is read once, when the wrapper is created, and is not refreshed on later
            // calls.
            this.hiltContextFlag = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }
}
