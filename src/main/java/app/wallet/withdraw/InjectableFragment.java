package app.wallet.withdraw;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.k_2;
import androidx.lifecycle.ViewModelProvider;

import app.support.f_2;
import dk.e_2;
import dk.g_2;
import gk.b_2;

import java.util.Objects;

import net.zallerel.driver.app.ui.wallet.fragment.withdraw.WithdrawFragment;
import net.zallerel.driver.base.ui.BaseFragment;

/**
 * Base for WithdrawFragment that wraps its context in a g_2 and builds one e_2 component manager
 * lazily. Injection is guarded by a flag so it runs at most once per instance.
 */
public abstract class InjectableFragment<DataBinding extends k_2> extends BaseFragment<DataBinding> implements b_2 {
    public g_2 _component_wrapper;
    public final Object __component_lock = new Object();
    public volatile e_2 _component_manager;
    public boolean _component_injectionDone = false;

    public boolean hiltInjectionDisabled;

    /**
     * Activity-based attach path. It does not call super, unlike C, and shares the same once-only
     * injection guard.
     */
    @Override
    public final void B(Activity activity) {
        R = true;
        g_2 contextWrapper = this._component_wrapper;
        // The wrapper from the first attach is kept, so a later attach must resolve to the same
        // activity or this check fails.
        f_2.f(contextWrapper == null || e_2.b(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentContext();
        if (!_component_injectionDone) {
            _component_injectionDone = true;
            FragmentComponent component = (FragmentComponent) f();
            WithdrawFragment fragment = (WithdrawFragment) this;
            Objects.requireNonNull(component);
        }
    }

    @Override
    public final void C(Context context) {
        super.C(context);
        ensureComponentContext();
        if (!_component_injectionDone) {
            _component_injectionDone = true;
            FragmentComponent component = (FragmentComponent) f();
            WithdrawFragment fragment = (WithdrawFragment) this;
            Objects.requireNonNull(component);
        }
    }

    public final void ensureComponentContext() {
        if (_component_wrapper == null) {
            // This must be super.k(), because this class's own k() returns the wrapper and calls
            // back into this method.
            Context context = super.k();
            _component_wrapper = new g_2(context, this);
            hiltInjectionDisabled = ak.a_2.a(super.k());
        }
    }

    @Override
    public final LayoutInflater J(Bundle savedInstanceState) {
        LayoutInflater inflater = super.J(savedInstanceState);
        // Cloning the inflater makes the inflated views see the g_2 wrapper as their context.
        return inflater.cloneInContext(new g_2(inflater, this));
    }

    @Override
    public final Context k() {
        // With no host context this returns null, unless hiltInjectionDisabled is set, in which
        // case the wrapper is still built.
        if (super.k() == null && !hiltInjectionDisabled) {
            return null;
        }
        ensureComponentContext();
        return _component_wrapper;
    }

    @Override
    public final Object f() {
        // Double-checked locking. The volatile field lets other threads see the manager once it is
        // assigned.
        if (_component_manager == null) {
            synchronized (__component_lock) {
                if (_component_manager == null) {
                    _component_manager = new e_2(this);
                }
            }
        }
        return _component_manager.f();
    }

    @Override
    public final ViewModelProvider.Factory l() {
        return ck.a_2.b(this, super.l());
    }
}
