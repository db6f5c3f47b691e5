/*
 * Gives the profile fragment the same attach-time component setup as the other fragment bases. The
 * host context is wrapped once, the component manager is created on first demand, and inflaters
 * and view model factories are routed through the injection library. Both onAttach overloads share
 * one injected flag, so the injection step runs only once. That step fetches the ProfileInjector
 * component and injects nothing.
 */
package app.deeplink2;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;




import net.zallerel.driver.app.ui.main.fragment.profile.ProfileFragment;
import net.zallerel.driver.base.ui.BaseFragment;

import android.content.ContextWrapper;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class ProfileHiltBase<DataBinding extends ViewDataBinding> extends BaseFragment<DataBinding> implements GeneratedComponentManager<Object> {

    /**
     * Read outside the lock in generatedComponent; volatile makes a non-null value seen there
     * fully constructed.
     */
    public volatile FragmentComponentManager componentHolder;

    public final Object componentLock = new Object();

    public ContextWrapper componentManager;

    public boolean contextFromParent;

    /**
     * Guards the injection step across both onAttach overloads and any repeated attach.
     */
    public boolean injected = false;

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);

        ContextWrapper wrapper = componentManager;
        // A null wrapper means this is the first attach. Otherwise the activity the wrapper was
        // built from must equal the new one, or the check throws with the message below.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");

        initializeComponentContext();
        if (!injected) {
            injected = true;
            // The component has no members to inject into this fragment.
            ProfileInjector injector = (ProfileInjector) generatedComponent();
            ProfileFragment fragment = (ProfileFragment) this;
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        if (!injected) {
            injected = true;
            // The component has no members to inject into this fragment.
            ProfileInjector injector = (ProfileInjector) generatedComponent();
            ProfileFragment fragment = (ProfileFragment) this;
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // Only the first caller that finds null under componentLock builds the manager; later
        // callers skip the lock.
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
        // Returns null only when neither the superclass context nor the contextFromParent flag
        // allows a wrapper. Otherwise it makes sure the wrapper exists.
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
        // Runs only while componentManager is null, so the wrapper and contextFromParent are fixed
        // by the first context seen.
        if (componentManager == null) {
            componentManager = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextFromParent = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }
}
