/*
 * Data-binding fragment base that ties each instance to a Hilt fragment component. On attach,
 * inject() wraps the host context once, and generatedComponent() lazily builds a
 * FragmentComponentManager under a lock and returns its component. getContext and
 * onGetLayoutInflater hand out that wrapped context instead of the raw one, and
 * getDefaultViewModelProviderFactory sends view model creation through Hilt's fragment factory.
 * inject() reads super.getContext(), so it only yields a real wrapper once the fragment is
 * attached.
 */
package app.cod;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;


import net.zallerel.driver.app.ui.main.fragment.cod.CodFragment;
import net.zallerel.driver.base.ui.BaseFragment;

import android.content.ContextWrapper;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class HiltBindingFragment<DataBinding extends ViewDataBinding> extends BaseFragment<DataBinding> implements GeneratedComponentManager<Object> {
    /**
     * Null until the first inject(); once set it is not replaced, so every later getContext
     * returns the same wrapper.
     */
    public ContextWrapper componentContext;
    /**
     * Volatile so the unlocked null check in generatedComponent sees a manager fully published by
     * another thread.
     */
    public volatile FragmentComponentManager generatedComponentManager;
    public final Object componentLock = new Object();
    /**
     * Set by inject() from FragmentGetContextFix; when false, getContext returns null as soon as
     * the fragment's own context is null.
     */
    public boolean injected;

    /**
     * The Context overload of onAttach forwards to the Activity overload, so both can run for one
     * attach; this flag limits the component lookup to once per instance.
     */
    public boolean injectedFlag = false;

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper componentContextWrapperContext = this.componentContext;
        // A second attach is accepted only into the activity the existing wrapper came from; a
        // retained fragment moved to a new activity fails here with this message.
        Preconditions.checkState(componentContextWrapperContext == null || FragmentComponentManager.findActivity(componentContextWrapperContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        // Runs after super.onAttach so super.getContext() already returns the host context that
        // gets wrapped.
        inject();
        if (!injectedFlag) {
            injectedFlag = true;
            // The component must be a CodFragmentInjector and this instance a CodFragment, or
            // these casts throw ClassCastException.
            CodFragmentInjector injector = (CodFragmentInjector) generatedComponent();
            CodFragment fragment = (CodFragment) this;
            // The component is only checked for null here.
            injector.getClass();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        inject();
        if (!injectedFlag) {
            injectedFlag = true;
            CodFragmentInjector injector = (CodFragmentInjector) generatedComponent();
            CodFragment fragment = (CodFragment) this;
            // The component is only checked for null here.
            injector.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(bundle);
        // Views inflated by this fragment get the component context instead of the plain host
        // context.
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the outer check skips the lock once the manager exists, and the
        // inner one stops two threads that both saw null from creating two managers.
        if (this.generatedComponentManager == null) {
            synchronized (this.componentLock) {
                if (this.generatedComponentManager == null) {
                    this.generatedComponentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.generatedComponentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        if (super.getContext() == null && !this.injected) {
            return null;
        }
        // If the fragment is attached but inject() has not run yet, the wrapper is created here on
        // demand.
        inject();
        return this.componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's fragment factory sits over the default factory, which remains the fallback.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void inject() {
        if (this.componentContext == null) {
            Context context = super.getContext();
            this.componentContext = FragmentComponentManager.createContextWrapper(context, this);
            this.injected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }
}
