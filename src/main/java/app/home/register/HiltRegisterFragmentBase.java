/*
 * Connects RegisterFragment to Dagger Hilt. A FragmentComponentManager is made lazily, once per
 * instance, and the fragment's context and layout inflater are wrapped so that lookups pass
 * through it. Default ViewModel creation goes through Hilt's fragment factory. Each onAttach
 * overload builds the context wrapper before fetching the component, and componentInjected limits
 * that fetch to the first attach. getContext relies on the same lazy wrapper, so it returns the
 * wrapper rather than the base context whenever one exists.
 */
package app.home.register;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;


import net.zallerel.driver.app.ui.home.register.RegisterFragment;
import net.zallerel.driver.base.ui.BaseFragment;

import android.content.ContextWrapper;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class HiltRegisterFragmentBase<DataBinding extends ViewDataBinding> extends BaseFragment<DataBinding>
        implements GeneratedComponentManager<Object> {
    /**
     * Created on first use by generatedComponent while holding componentLock. It is volatile so
     * that the unlocked null check there sees a fully built manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Set before the component is fetched, so any later attach skips the cast and the fetch.
     */
    public boolean componentInjected = false;

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = hiltContext;
        // A fragment re-attached to another activity would keep a wrapper bound to the old one, so
        // a wrapper whose activity differs is rejected here. The first attach passes because the
        // wrapper is still null.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initHiltContext();
        if (!componentInjected) {
            componentInjected = true;
            RegisterFragmentComponent component = (RegisterFragmentComponent) generatedComponent();
            RegisterFragment fragment = (RegisterFragment) this;
            component.getClass();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initHiltContext();
        if (!componentInjected) {
            componentInjected = true;
            RegisterFragmentComponent component = (RegisterFragmentComponent) generatedComponent();
            RegisterFragment fragment = (RegisterFragment) this;
            component.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    public ContextWrapper hiltContext;
    public boolean contextFromParent;

    @Override
    public final Context getContext() {
        // Returns null when the base has no context, unless the flag recorded at wrapper creation
        // allows serving the wrapper anyway. Otherwise it builds the wrapper if needed and returns
        // it.
        if (super.getContext() == null && !contextFromParent) {
            return null;
        }
        initHiltContext();
        return hiltContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void initHiltContext() {
        if (hiltContext == null) {
            hiltContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextFromParent = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }
}
