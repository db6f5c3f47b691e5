/*
 * Hilt fragment base for OtpFragment. inject builds a component context wrapper once, and the
 * first attach fetches the fragment component and casts it to GeneratedInjector. getContext and
 * the cloned layout inflater hand out that wrapper, and the default ViewModel factory is routed
 * through DefaultViewModelFactories. Both onAttach overloads and getContext call inject before
 * they read componentContext.
 */
package app.otp;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;


import net.zallerel.driver.app.ui.home.otp.OtpFragment;
import net.zallerel.driver.base.ui.BaseFragment;

import android.content.ContextWrapper;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class OtpFragmentBase<DataBinding extends ViewDataBinding> extends BaseFragment<DataBinding> implements GeneratedComponentManager<Object> {
    /**
     * Set once by inject and never cleared, so later attaches and getContext calls reuse the first
     * wrapper.
     */
    public ContextWrapper componentContext;
    public boolean contextCreated;
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    /**
     * Guards the one-time component fetch; androidx's onAttach(Context) also calls
     * onAttach(Activity), so both overloads can run during one attach.
     */
    public boolean injected = false;

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper componentContextWrapper = this.componentContext;
        // A wrapper left from an earlier attach must belong to this same activity; attaching to a
        // different activity fails here, because inject never rebuilds the wrapper.
        Preconditions.checkState(componentContextWrapper == null || FragmentComponentManager.findActivity(componentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        inject();
        if (!this.injected) {
            this.injected = true;
            GeneratedInjector generatedInjector = (GeneratedInjector) generatedComponent();
            OtpFragment otpFragment = (OtpFragment) this;
            // getClass() throws NullPointerException on a null component, and the cast before it
            // throws if the component is not a GeneratedInjector.
            generatedInjector.getClass();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        inject();
        if (!this.injected) {
            this.injected = true;
            GeneratedInjector generatedInjector = (GeneratedInjector) generatedComponent();
            OtpFragment otpFragment = (OtpFragment) this;
            generatedInjector.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the volatile field stops readers outside the lock from seeing a
        // half-built manager, and the lock keeps two threads from each creating one.
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Null comes back only when no host context exists and contextCreated is false; with
        // contextCreated true, the stored wrapper is returned even after detach.
        if (super.getContext() == null && !this.contextCreated) {
            return null;
        }
        inject();
        return this.componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void inject() {
        if (this.componentContext == null) {
            // Reads super.getContext() rather than getContext(), because the override calls inject
            // and would recurse.
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextCreated = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }
}
