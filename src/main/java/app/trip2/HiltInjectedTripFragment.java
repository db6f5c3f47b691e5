package app.trip2;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import dk.e_2;
import dk.g_2;

import net.zallerel.driver.app.ui.trip.fragment.TripFragment;
import net.zallerel.driver.base.ui.BaseFragment;

/**
 * Hilt-style base for TripFragment. It lazily creates one component per instance and injects the
 * fragment on its first attach.
 */
public abstract class HiltInjectedTripFragment<DataBinding extends ViewDataBinding> extends BaseFragment<DataBinding> implements gk.b_2 {
    public boolean contextIsHilt;
    public boolean injected = false;
    public volatile e_2 componentManager = null;
    public g_2 hiltContext;
    public final Object componentLock = new Object();

    @Override
    public final Object f() {
        // volatile plus the lock guarantees that a single e_2 is built even when several threads
        // race here.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new e_2(this);
                }
            }
        }
        return this.componentManager.f();
    }

    @Override
    public final Context k() {
        // With no base context and contextIsHilt false, this reports no context rather than
        // wrapping null.
        if (super.k() == null && !this.contextIsHilt) {
            return null;
        }
        initializeComponentContext();
        return this.hiltContext;
    }

    @Override
    public final ViewModelProvider.Factory l() {
        return ck.a_2.b(this, super.l());
    }

    @Override
    public final LayoutInflater J(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.J(bundle);
        return onGetLayoutInflater.cloneInContext(new g_2(onGetLayoutInflater, this));
    }

    public final void initializeComponentContext() {
        if (this.hiltContext == null) {
            this.hiltContext = new g_2(super.k(), this);
            this.contextIsHilt = ak.a_2.a(super.k());
        }
    }

    @Override
    public final void B(Activity activity) {
        this.R = true;
        g_2 componentContextWrapper = this.hiltContext;
        // Reattaching to another activity breaks this condition; the fragment must not be retained
        // across activities.
        a4.f_2.f(componentContextWrapper == null || e_2.b(componentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        if (!this.injected) {
            // Set before injecting, so injection is not retried if it throws, and the other attach
            // callback skips it.
            this.injected = true;
            ((TripFragmentInjector) f()).inject((TripFragment) this);
        }
    }

    @Override
    public final void C(Context context) {
        // super first, so the base context exists before the wrapper is built.
        super.C(context);
        initializeComponentContext();
        if (!this.injected) {
            this.injected = true;
            ((TripFragmentInjector) f()).inject((TripFragment) this);
        }
    }
}
