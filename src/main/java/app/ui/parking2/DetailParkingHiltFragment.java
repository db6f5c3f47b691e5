package app.ui.parking2;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import dk.e_2;
import dk.g_2;

import net.zallerel.driver.app.ui.parking.detail_parking.DetailParkingFragment;
import net.zallerel.driver.base.ui.BaseFragment;

public abstract class DetailParkingHiltFragment<DataBinding extends ViewDataBinding> extends BaseFragment<DataBinding> implements gk.b_2 {
    public g_2 context;
    public boolean contextInitialized;
    public volatile e_2 componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final void B(Activity activity) {
        // Attach path for the Activity overload. The guard message forbids reattaching to another
        // Context, so this fragment must not be retained.
        R = true;
        g_2 wrapper = this.context;
        a4.f_2.f(wrapper == null || e_2.b(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.initContext();
        // The flag makes injection happen once per instance, whichever attach overload runs first.
        if (!this.injected) {
            this.injected = true;
            DetailParkingFragmentInjector injector = (DetailParkingFragmentInjector) this.f();
            DetailParkingFragment fragment = (DetailParkingFragment) this;
            // Only null-checks the component
            injector.getClass();
        }

    }

    @Override
    public final void C(Context context) {
        super.C(context);
        this.initContext();
        if (!this.injected) {
            this.injected = true;
            // Calling f() here also creates the component manager on first attach.
            DetailParkingFragmentInjector injector = (DetailParkingFragmentInjector) this.f();
            DetailParkingFragment fragment = (DetailParkingFragment) this;
            // Only null-checks the component
            injector.getClass();
        }

    }

    @Override
    public final LayoutInflater J(Bundle bundle) {
        LayoutInflater inflater = super.J(bundle);
        // The inflater is cloned with a wrapper bound to this fragment, so inflated views use it.
        return inflater.cloneInContext(new g_2(inflater, this));
    }

    @Override
    public final Object f() {
        // Double-checked creation under componentLock; volatile keeps a half-built manager from
        // being published.
        if (this.componentManager == null) {
            Object lock = this.componentLock;
            synchronized(lock) {
                if (this.componentManager == null) {
                    this.componentManager = new e_2(this);
                }

            }
        }

        return this.componentManager.f();
    }

    /**
     * Runs once; the first wrapper and the contextInitialized flag are kept from then on.
     */
    public final void initContext() {
        if (this.context == null) {
            Context baseContext = super.k();
            this.context = new g_2(baseContext, this);
            this.contextInitialized = ak.a_2.a(super.k());
        }

    }

    @Override
    public final Context k() {
        // Null only while there is no base context and contextInitialized is false; otherwise the
        // wrapper is built or reused.
        if (super.k() == null && !this.contextInitialized) {
            return null;
        } else {
            this.initContext();
            return this.context;
        }
    }

    @Override
    public final ViewModelProvider.Factory l() {
        return ck.a_2.b(this, super.l());
    }
}
