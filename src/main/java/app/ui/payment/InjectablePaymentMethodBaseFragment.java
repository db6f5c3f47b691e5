/*
 * Hilt base fragment for the payment method screen, giving it a component-aware Context, layout
 * inflater and ViewModel factory. The component manager is made lazily, at most once, with
 * double-checked locking. injectIfNeeded builds the wrapped Context on the first attach or the
 * first getContext call. Both onAttach overloads call injectIfNeeded and then set injectionDone,
 * so the component lookup runs only on the first attach.
 */
package app.ui.payment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import net.zallerel.driver.app.ui.trip.fragment.payment.method.PaymentMethodFragment;
import net.zallerel.driver.base.ui.BaseFragment;

import android.content.ContextWrapper;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class InjectablePaymentMethodBaseFragment<DataBinding extends ViewDataBinding> extends BaseFragment<DataBinding> implements GeneratedComponentManager<Object> {
    public ContextWrapper componentManager;
    /**
     * Volatile so the unlocked check in generatedComponent sees a completely built manager from
     * another thread.
     */
    public volatile FragmentComponentManager generatedComponent;
    public boolean hasParentContext;
    /**
     * Lock object used only to guard creation of generatedComponent.
     */
    public final Object componentLock = new Object();
    /**
     * Flipped on first attach; later attaches return before the component lookup.
     */
    public boolean injectionDone = false;

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentManager;
        // If the fragment is reattached to another activity, the activity behind the existing
        // wrapper no longer matches and checkState throws IllegalStateException.
        boolean sameContext = contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity;
        String string = "onAttach called multiple times with different Context! Hilt Fragments should not be retained.";
        Preconditions.checkState(sameContext, string);
        injectIfNeeded();
        if (this.injectionDone) {
            return;
        }
        this.injectionDone = true;
        ((PaymentMethodInjector) generatedComponent()).getClass();
        PaymentMethodFragment fragment = (PaymentMethodFragment) this;
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        injectIfNeeded();
        if (this.injectionDone) {
            return;
        }
        this.injectionDone = true;
        ((PaymentMethodInjector) generatedComponent()).getClass();
        PaymentMethodFragment fragment = (PaymentMethodFragment) this;
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // The inflater is cloned against a component-aware wrapper, so views inflated for this
        // fragment resolve against the same component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // Outer null check avoids taking the lock after the manager exists; the inner check stops
        // two threads from both creating one.
        if (this.generatedComponent == null) {
            synchronized (this.componentLock) {
                if (this.generatedComponent == null) {
                    this.generatedComponent = new FragmentComponentManager(this);
                }
            }
        }
        return this.generatedComponent.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Null when the base fragment has no context and the flag saved by injectIfNeeded is
        // false; otherwise it returns the wrapper, creating it first if missing.
        if (super.getContext() == null && !this.hasParentContext) {
            return null;
        }
        injectIfNeeded();
        return this.componentManager;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory so Hilt-provided ViewModels can be built through it.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void injectIfNeeded() {
        // The wrapper is made only once; later base context changes are ignored, hence the
        // activity comparison in onAttach(Activity).
        if (this.componentManager == null) {
            Context context = super.getContext();
            this.componentManager = FragmentComponentManager.createContextWrapper(context, this);
            this.hasParentContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }
}
