/*
 * Connects a Hilt fragment component to a data-binding fragment. On attach, it wraps the host
 * context once, creates the component manager lazily, and sets a flag so that a later attach skips
 * the injection step. getContext and the layout inflater both return the wrapped context, so
 * lookups made through them resolve against this fragment's component. The default ViewModel
 * factory goes through Hilt's fragment factories. All methods share componentContext,
 * hasBaseContext, componentManager and injected, and initComponentContext is the only place the
 * wrapper is built.
 */
package app.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import net.zallerel.driver.base.ui.BaseBindingFragment;

import android.content.ContextWrapper;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class HiltComponentFragment<DataBinding extends ViewDataBinding> extends BaseBindingFragment<DataBinding>
        implements GeneratedComponentManager<Object> {
    /**
     * Built on the first call to initComponentContext and kept for the fragment's lifetime, so it
     * always wraps the first host it saw.
     */
    public ContextWrapper componentContext;
    /**
     * True when the library's getContext fix is disabled. getContext then returns the wrapper even
     * when the fragment has no base context.
     */
    public boolean hasBaseContext;
    /**
     * Volatile so the unlocked null check in generatedComponent sees a manager fully built by
     * another thread.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Shared by both onAttach overloads, so injection work runs at most once per instance.
     */
    public boolean injected = false;

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = componentContext;
        // A second attach is only allowed to the same activity. The wrapper is never rebuilt, so
        // attaching elsewhere would keep a context tied to the old activity.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        initComponentContext();
        // The flag is set before the component is fetched, so a later call through either overload
        // takes the skip path.
        if (!injected) {
            injected = true;
            HiltComponent component = (HiltComponent) generatedComponent();
            InputCustomerOtpDialog dialog = (InputCustomerOtpDialog) this;
            // The injection itself is empty; only the component is null-checked.
            component.getClass();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initComponentContext();
        if (!injected) {
            injected = true;
            HiltComponent component = (HiltComponent) generatedComponent();
            InputCustomerOtpDialog dialog = (InputCustomerOtpDialog) this;
            // The injection itself is empty; only the component is null-checked.
            component.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The inflater is cloned around the component wrapper, so views inflated for this fragment
        // get the wrapped context instead of the plain host.
        return inflater.cloneInContext(
                FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking. The outer check avoids taking the lock once the manager exists,
        // and the inner check stops two threads from each creating a manager.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Before attach there is no base context. Unless hasBaseContext is set, this returns null
        // instead of building a wrapper.
        if (super.getContext() == null && !hasBaseContext) {
            return null;
        }
        initComponentContext();
        return componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the superclass factory so Hilt-provided ViewModels can be built, with the
        // superclass factory passed in as the fallback.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void initComponentContext() {
        // Only the first call builds the wrapper. Later calls leave it as is, which is why
        // onAttach checks that the activity has not changed.
        if (componentContext == null) {
            Context context = super.getContext();
            componentContext = FragmentComponentManager.createContextWrapper(context, this);
            hasBaseContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }
}
