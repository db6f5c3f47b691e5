/*
 * Hilt wiring for the withdraw fragment. It wraps the fragment's context in a component context,
 * creates a FragmentComponentManager the first time one is needed, and supplies Hilt's default
 * ViewModel factory. Either onAttach overload first builds the wrapper through
 * ensureComponentContext. Then, once per instance, it fetches the generated component and casts
 * the fragment to WithdrawFragment. getContext and onGetLayoutInflater both hand out the wrapped
 * context.
 */
package app.wallet.withdraw;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;


import java.util.Objects;

import net.zallerel.driver.app.ui.wallet.fragment.withdraw.WithdrawFragment;
import net.zallerel.driver.base.ui.BaseFragment;

import android.content.ContextWrapper;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class InjectableFragment<DataBinding extends ViewDataBinding> extends BaseFragment<DataBinding> implements GeneratedComponentManager<Object> {
    public ContextWrapper _component_wrapper;
    public final Object __component_lock = new Object();
    public volatile FragmentComponentManager _component_manager;
    public boolean _component_injectionDone = false;

    public boolean hiltInjectionDisabled;

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this._component_wrapper;
        // The check passes on a first attach, when the wrapper is null, or on a re-attach to the
        // same activity; attaching to a different activity fails it.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentContext();
        // The flag keeps the component lookup to one run even if both onAttach overloads are
        // called. The cast means only a WithdrawFragment gets through without a
        // ClassCastException.
        if (!_component_injectionDone) {
            _component_injectionDone = true;
            FragmentComponent component = (FragmentComponent) generatedComponent();
            WithdrawFragment fragment = (WithdrawFragment) this;
            Objects.requireNonNull(component);
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentContext();
        if (!_component_injectionDone) {
            _component_injectionDone = true;
            FragmentComponent component = (FragmentComponent) generatedComponent();
            WithdrawFragment fragment = (WithdrawFragment) this;
            Objects.requireNonNull(component);
        }
    }

    public final void ensureComponentContext() {
        if (_component_wrapper == null) {
            // super.getContext() is needed here because this class's getContext calls
            // ensureComponentContext and would recurse.
            Context context = super.getContext();
            _component_wrapper = FragmentComponentManager.createContextWrapper(context, this);
            hiltInjectionDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Cloning the inflater around a wrapper means views inflated by this fragment get the
        // component context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Context getContext() {
        // Before attach the base context is null, and this returns null unless
        // hiltInjectionDisabled is true; in that case it goes on to build the wrapper from a null
        // context.
        if (super.getContext() == null && !hiltInjectionDisabled) {
            return null;
        }
        ensureComponentContext();
        return _component_wrapper;
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the volatile field makes a built manager visible to the unlocked
        // read, and the lock lets only one thread create it.
        if (_component_manager == null) {
            synchronized (__component_lock) {
                if (_component_manager == null) {
                    _component_manager = new FragmentComponentManager(this);
                }
            }
        }
        return _component_manager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
