/*
 * Base for data-bound fragments that wires them into Hilt and injects them through VietQrInjector.
 * On the first attach, the fragment's context is wrapped by FragmentComponentManager, the
 * component is built lazily in generatedComponent, and inject is called on the fragment.
 * getContext, the layout inflater and the default ViewModel factory go through the Hilt wrapper or
 * factory. componentContext is created once and shared by onAttach and getContext, and the
 * injected flag keeps injection to a single run.
 */
package payment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;


import net.zallerel.driver.base.ui.BaseFragment;
import net.zallerel.driver.app.ui.trip.fragment.payment.qr_viet.VietQrPaymentFragment;

import android.content.ContextWrapper;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class PaymentHiltFragment<DataBinding extends ViewDataBinding> extends BaseFragment<DataBinding> implements GeneratedComponentManager<Object> {
    public ContextWrapper componentContext;
    public boolean disableGetContext;
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper componentContextWrapper = this.componentContext;
        // When an earlier attach already created the wrapper, it must belong to this same
        // activity, otherwise the precondition fails.
        Preconditions.checkState(componentContextWrapper == null || FragmentComponentManager.findActivity(componentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        // The Activity and Context attach paths share this flag, so only the first attach to reach
        // here performs injection.
        if (this.injected) {
            return;
        }
        // The flag is set before inject runs. The casts require the component to implement
        // VietQrInjector and the subclass to be a VietQrPaymentFragment.
        this.injected = true;
        ((VietQrInjector) generatedComponent()).inject((VietQrPaymentFragment) this);
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        if (this.injected) {
            return;
        }
        // This repeats the Activity path for the Context overload, with the same flag guarding a
        // single injection.
        this.injected = true;
        ((VietQrInjector) generatedComponent()).inject((VietQrPaymentFragment) this);
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater original = super.onGetLayoutInflater(savedInstanceState);
        // The cloned inflater carries the Hilt wrapper, so views inflated by this fragment receive
        // the wrapped context.
        return original.cloneInContext(FragmentComponentManager.createContextWrapper(original, this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking on componentManagerLock builds the manager at most once. The
        // volatile field publishes it safely to other threads.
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
        // When detached this returns null, unless the flag captured at initialization is set. In
        // that case the cached wrapper is still returned.
        if (super.getContext() == null && !this.disableGetContext) {
            return null;
        }
        initializeComponentContext();
        return this.componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void initializeComponentContext() {
        // The wrapper and flag are computed once from the first available context and reused on
        // later calls.
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }
}
