package app.confirmreceive.observer;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import net.zallerel.driver.app.ui.trip.fragment.confirm_receive.ConfirmReceiveFragment;
import net.zallerel.driver.base.ui.BaseFragment;

/**
 * Lazily builds the component manager and a wrapped context, and attaches at most once per
 * fragment.
 */
public abstract class HiltFragmentBase<DataBinding extends androidx.databinding.k_2> extends BaseFragment<DataBinding>
        implements gk.b_2 {
    public volatile dk.e_2 generatedComponentManager;
    public final Object componentLock;
    public boolean injected;
    public dk.g_2 componentManager;
    public boolean injectedFlag;

    public HiltFragmentBase() {
        this.componentLock = new Object();
        this.injectedFlag = false;
    }

    /**
     * Double-checked lock. The volatile field makes the instance built inside the lock visible to
     * other threads, so only one is ever built.
     */
    @Override
    public final Object f() {
        if (generatedComponentManager == null) {
            synchronized (componentLock) {
                if (generatedComponentManager == null) {
                    generatedComponentManager = new dk.e_2(this);
                }
            }
        }
        return generatedComponentManager.f();
    }

    /**
     * Attaching to a different activity than the one already wrapped fails the check. injectedFlag
     * keeps both attach paths from running twice.
     */
    @Override
    public final void B(Activity activity) {
        R = true;
        dk.g_2 componentManager = this.componentManager;
        a4.f_2.f(componentManager == null || dk.e_2.b(componentManager) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentManager();
        if (!injectedFlag) {
            injectedFlag = true;
            InjectorComponent injector = (InjectorComponent) f();
            ConfirmReceiveFragment confirmReceiveFragment = (ConfirmReceiveFragment) this;
        }
    }

    @Override
    public final void C(Context context) {
        super.C(context);
        ensureComponentManager();
        if (!injectedFlag) {
            injectedFlag = true;
            InjectorComponent injector = (InjectorComponent) f();
            ConfirmReceiveFragment confirmReceiveFragment = (ConfirmReceiveFragment) this;
        }
    }

    /**
     * Inflation uses a clone whose context is built from the original inflater and this fragment.
     */
    @Override
    public final LayoutInflater J(Bundle bundle) {
        LayoutInflater layoutInflater = super.J(bundle);
        return layoutInflater.cloneInContext(new dk.g_2(layoutInflater, this));
    }

    /**
     * Before attach, gives null unless injected is set. After that, it always returns the wrapped
     * componentManager.
     */
    @Override
    public final Context k() {
        if (super.k() == null && !injected) {
            return null;
        }
        ensureComponentManager();
        return componentManager;
    }

    @Override
    public final ViewModelProvider.Factory l() {
        return ck.a_2.b(this, super.l());
    }

    /**
     * Built once from the base context. injected is computed from that same context.
     */
    public final void ensureComponentManager() {
        if (componentManager == null) {
            componentManager = new dk.g_2(super.k(), this);
            injected = ak.a_2.a(super.k());
        }
    }
}
