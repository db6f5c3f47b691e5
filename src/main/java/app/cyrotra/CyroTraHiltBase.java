/*
 * Connects a data-binding fragment to a dependency-injection component. On attach it wraps the
 * host context with FragmentComponentManager.createContextWrapper, builds the component lazily
 * under a lock, and runs a one-time injection step that only fetches the component. Inflated views
 * get the same kind of wrapped context, and view models come from the library's fragment factory
 * layered over the superclass factory. initializeComponentContext must run after super.onAttach
 * because it reads super.getContext().
 */
package app.cyrotra;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;




import net.zallerel.driver.app.ui.home.input_phone.provider_sms.OTPProviderBottomSheetFragment;
import net.zallerel.driver.base.ui.BaseBindingFragment;

import android.content.ContextWrapper;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class CyroTraHiltBase<DataBinding extends ViewDataBinding> extends BaseBindingFragment<DataBinding> implements GeneratedComponentManager<Object> {

    /**
     * Volatile so that the double-checked creation in generatedComponent hands a fully built
     * manager to other threads.
     */
    public volatile FragmentComponentManager componentHolder;

    public final Object componentLock = new Object();

    public ContextWrapper componentManager;

    /**
     * Captured once, together with the wrapper; when true, getContext keeps returning the wrapper
     * even while super.getContext() is null.
     */
    public boolean contextFromParent;

    /**
     * Set before the injection step, so a second onAttach call through either overload skips it.
     */
    public boolean injected = false;

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);

        ContextWrapper wrapper = componentManager;
        // The first attach passes because no wrapper exists yet. A later attach to a different
        // activity fails, because the wrapper is never rebuilt and still resolves to the first
        // activity.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");

        initializeComponentContext();
        if (!injected) {
            injected = true;
            // The component has no members to inject into this fragment.
            CyroTraInjector injector = (CyroTraInjector) generatedComponent();
            OTPProviderBottomSheetFragment fragment = (OTPProviderBottomSheetFragment) this;
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        if (!injected) {
            injected = true;
            // The component has no members to inject into this fragment.
            CyroTraInjector injector = (CyroTraInjector) generatedComponent();
            OTPProviderBottomSheetFragment fragment = (OTPProviderBottomSheetFragment) this;
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked: if two threads both see null, they serialize on componentLock and only
        // the first one creates the manager.
        if (componentHolder == null) {
            synchronized (componentLock) {
                if (componentHolder == null) {
                    componentHolder = new FragmentComponentManager(this);
                }
            }
        }
        return componentHolder.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Before the first attach, with no parent context and contextFromParent still false, this
        // returns null instead of building a wrapper.
        if (super.getContext() == null && !contextFromParent) {
            return null;
        }
        initializeComponentContext();
        return componentManager;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this,
                super.getDefaultViewModelProviderFactory());
    }

    public final void initializeComponentContext() {
        if (componentManager == null) {
            componentManager = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextFromParent = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }
}
