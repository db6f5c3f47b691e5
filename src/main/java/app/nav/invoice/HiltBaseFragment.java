/*
 * Base fragment that wires Hilt dependency injection into a data-binding fragment. On attach it
 * wraps the base context for the fragment's component. Then, once per instance, it asks the lazily
 * created component to inject the fragment, and that cast requires the fragment to be a
 * TripDetailFragment. getContext and the layout inflater both go through the component-aware
 * wrapper. The default view model factory is wrapped by Hilt's fragment factory.
 */
package app.nav.invoice;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

import net.zallerel.driver.app.ui.main.fragment.trip_detail.TripDetailFragment;
import net.zallerel.driver.base.ui.BaseFragment;

import android.content.ContextWrapper;
import dagger.hilt.internal.Preconditions;

public abstract class HiltBaseFragment<DataBinding extends ViewDataBinding> extends BaseFragment<DataBinding> implements GeneratedComponentManager<Object> {

    /**
     * Created lazily under componentLock. It is volatile so that the unlocked first check in
     * generatedComponent sees a fully built manager.
     */
    public volatile FragmentComponentManager generatedComponentManager;
    public final Object componentLock;
    /**
     * Set before the first injection, so later onAttach calls do not inject again.
     */
    public boolean injected;
    /**
     * Wrapper around the base context, built once by injectIfNecessary and then reused.
     */
    public ContextWrapper componentManager;
    public boolean hasActivityContext;

    public HiltBaseFragment() {
        super();
        this.componentLock = new Object();
        this.injected = false;
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        injectIfNecessary();
        if (!injected) {
            injected = true;
            ((TripDetailCallback) generatedComponent()).accept((TripDetailFragment) this);
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = componentManager;
        // A retained fragment reattached to a different activity would keep a wrapper bound to the
        // old one, so this check fails fast in that case.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        injectIfNecessary();
        if (!injected) {
            injected = true;
            ((TripDetailCallback) generatedComponent()).accept((TripDetailFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater superInflater = super.onGetLayoutInflater(savedInstanceState);
        return superInflater.cloneInContext(FragmentComponentManager.createContextWrapper(superInflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked lazy creation of the component manager
        if (generatedComponentManager == null) {
            synchronized (componentLock) {
                if (generatedComponentManager == null) {
                    generatedComponentManager = new FragmentComponentManager(this);
                }
            }
        }
        return generatedComponentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Before attach, with no base context, this returns null like a plain fragment, unless
        // hasActivityContext was set from Hilt's getContext-fix flag.
        if (super.getContext() == null && !hasActivityContext) {
            return null;
        }
        injectIfNecessary();
        return componentManager;
    }


    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super
                .getDefaultViewModelProviderFactory());
    }

    public final void injectIfNecessary() {
        if (componentManager == null) {
            componentManager = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Records whether Hilt's getContext fix is disabled. When it is, getContext keeps
            // returning the wrapper even after the base context becomes null.
            hasActivityContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }
}
