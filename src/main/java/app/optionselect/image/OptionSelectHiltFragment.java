package app.optionselect.image;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import hiltmanagers.ComponentContextWrapper;
import hiltmanagers.ComponentManager;

import hiltcomponents.GeneratedComponentOwner;

import net.zallerel.driver.base.ui.BaseBindingFragment;

import hiltcontext.ContextCheck;

import hiltfactories.ActivityViewModelFactoryHelper;

import app.support.Preconditions;

/**
 * Base fragment that creates the Hilt component lazily and hands out a wrapped context, so views,
 * inflation and ViewModel factories resolve through that component.
 */
public abstract class OptionSelectHiltFragment<DataBinding extends ViewDataBinding> extends BaseBindingFragment<DataBinding> implements GeneratedComponentOwner {
    public ComponentContextWrapper hiltContextWrapper;
    public boolean disableGetContextFix;
    public volatile ComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ComponentContextWrapper hiltContextWrapper = this.hiltContextWrapper;
        // This passes on first attach, when there is no wrapper yet, or on re-attach to the same
        // activity. A different activity fails the state check.
        Preconditions.checkState(hiltContextWrapper == null || ComponentManager.unwrapActivity(hiltContextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        // The wrapper must exist before generatedComponent is called below.
        injectIfNeeded();
        // The injected flag keeps this block to a single run, even when both onAttach overloads
        // are called.
        if (!this.injected) {
            this.injected = true;
            OptionSelectImageFragment_GeneratedInjector optionSelectImageFragment_GeneratedInjector = (OptionSelectImageFragment_GeneratedInjector) generatedComponent();
            OptionSelectImageFragment optionSelectImageFragment = (OptionSelectImageFragment) this;
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Context context) {
        super.onAttach(context);
        // The same once-only guard as the Activity overload; this overload does not check for a
        // changed activity.
        injectIfNeeded();
        if (!this.injected) {
            this.injected = true;
            OptionSelectImageFragment_GeneratedInjector optionSelectImageFragment_GeneratedInjector = (OptionSelectImageFragment_GeneratedInjector) generatedComponent();
            OptionSelectImageFragment optionSelectImageFragment = (OptionSelectImageFragment) this;
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(bundle);
        // Views inflated through this clone get a context that wraps the fragment, and with it the
        // fragment's component.
        return layoutInflater.cloneInContext(new ComponentContextWrapper(layoutInflater, this));
    }

    @Override // hiltcomponents.GeneratedComponentOwner
    public final Object generatedComponent() {
        // Double-checked locking on a volatile field, so concurrent callers still share one
        // ComponentManager.
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = new ComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override // androidx.fragment.app.Fragment
    public final Context getContext() {
        // Detached fragments return null here, unless the base context was a Hilt context. In that
        // case the earlier wrapper is still returned.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        injectIfNeeded();
        return this.hiltContextWrapper;
    }

    @Override // androidx.fragment.app.Fragment
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ActivityViewModelFactoryHelper.createFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void injectIfNeeded() {
        // The wrapper is created only once. disableGetContextFix is taken from the same base
        // context at that moment.
        if (this.hiltContextWrapper == null) {
            this.hiltContextWrapper = new ComponentContextWrapper(super.getContext(), this);
            this.disableGetContextFix = ContextCheck.isHiltContext(super.getContext());
        }
    }
}
