/*
 * Base fragment that follows the Hilt component pattern. It wraps the host context in a
 * component-aware ContextWrapper, builds the FragmentComponentManager lazily and only once, and on
 * the first attach fetches the generated component. componentManager and hasInjectedContext are
 * set together on first use and then kept. The injected flag makes the attach-time step run at
 * most once per instance. Every subclass must be a PromotionDetailFragment, or that first attach
 * throws on the cast.
 */
package fragments;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;


import net.zallerel.driver.app.ui.trip.fragment.promotion.detail.PromotionDetailFragment;
import net.zallerel.driver.base.ui.BaseFragment;

import android.content.ContextWrapper;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class HiltFragment<DataBinding extends ViewDataBinding> extends BaseFragment<DataBinding> implements GeneratedComponentManager<Object> {
    public volatile FragmentComponentManager generatedComponentCache;
    public final Object componentLock = new Object();
    public ContextWrapper componentManager;
    public boolean hasInjectedContext;
    public boolean injected = false;

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentManager;
        // The first attach always passes, because componentManager is still null. A later attach
        // to a different activity fails, since the wrapper stays bound to the first context.
        Preconditions.checkState(
            contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments "
                + "should not be retained.");
        initComponentManager();
        // Both onAttach overloads can run for a single attach, so this flag stops the component
        // fetch from repeating.
        if (!this.injected) {
            this.injected = true;
            // Nothing is injected; only the component and the fragment type are checked.
            FragmentComponent component = (FragmentComponent) generatedComponent();
            // Any subclass other than PromotionDetailFragment throws ClassCastException here.
            PromotionDetailFragment fragment = (PromotionDetailFragment) this;
            component.getClass();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initComponentManager();
        if (!this.injected) {
            this.injected = true;
            // Nothing is injected; only the component and the fragment type are checked.
            FragmentComponent component = (FragmentComponent) generatedComponent();
            PromotionDetailFragment fragment = (PromotionDetailFragment) this;
            component.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated through the returned inflater see the component-aware context rather than
        // the plain host context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking. The volatile field lets the unlocked first check see a fully
        // built manager, and the lock stops two threads from each creating one.
        if (this.generatedComponentCache == null) {
            synchronized (this.componentLock) {
                if (this.generatedComponentCache == null) {
                    this.generatedComponentCache = new FragmentComponentManager(this);
                }
            }
        }
        return this.generatedComponentCache.generatedComponent();
    }

    public final void initComponentManager() {
        // Only the first call builds the wrapper, so every later call reuses the context from the
        // first attach.
        if (this.componentManager == null) {
            this.componentManager = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.hasInjectedContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // A detached fragment returns null, unless the fix-disabled flag was true at first init;
        // in that case the old wrapper keeps being returned.
        if (super.getContext() == null && !this.hasInjectedContext) {
            return null;
        }
        initComponentManager();
        return this.componentManager;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory with Hilt's fragment factory, so ViewModels obtained by
        // default go through it.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
