package app.qr.scan;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.k_2;
import androidx.lifecycle.ViewModelProvider;

import dk.g_2;

import net.zallerel.driver.app.ui.common.qr.ScanFragment;
import net.zallerel.driver.base.ui.BaseFragment;

/**
 * Builds its component lazily and injects once. It casts itself to ScanFragment, so it works only
 * as that subclass.
 */
public abstract class DataBindingHiltFragment<DataBinding extends k_2> extends BaseFragment<DataBinding> implements gk.b_2 {
    public volatile dk.e_2 componentManager;
    public g_2 componentContext;
    public final Object componentLock = new Object();
    public boolean injectionDone = false;
    public boolean hasParentInjector;

    @Override
    public final Object f() {
        // Double-checked locking: the volatile field lets other threads see a fully built manager
        // without taking the lock.
        if (this.componentManager == null) {
            Object lock = this.componentLock;
            synchronized (lock) {
                if (this.componentManager == null) {
                    this.componentManager = new dk.e_2(this);
                }
            }
        }
        return this.componentManager.f();
    }

    @Override
    public final Context k() {
        // Returns null before attach unless a parent injector was found.
        if (super.k() == null && !this.hasParentInjector) {
            return null;
        }
        initComponentContext();
        return this.componentContext;
    }

    @Override
    public final void B(Activity activity) {
        R = true;
        g_2 contextWrapper = this.componentContext;
        // Fails if attached again to a different activity, because a retained fragment would keep
        // the old component context.
        a4.f_2.f(contextWrapper == null || dk.e_2.b(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentContext();
        // Both attach callbacks can run, and the flag keeps injection to a single pass.
        if (!this.injectionDone) {
            this.injectionDone = true;
            ((ScanFragmentInjector) f()).injectScanFragment((ScanFragment) this);
        }
    }

    @Override
    public final void C(Context context) {
        super.C(context);
        initComponentContext();
        if (!this.injectionDone) {
            this.injectionDone = true;
            ((ScanFragmentInjector) f()).injectScanFragment((ScanFragment) this);
        }
    }

    @Override
    public final LayoutInflater J(Bundle bundle) {
        LayoutInflater inflater = super.J(bundle);
        // Views inflated through this inflater see the component context instead of the plain host
        // context.
        return inflater.cloneInContext(new g_2(inflater, this));
    }

    public final void initComponentContext() {
        if (this.componentContext == null) {
            this.componentContext = new g_2(super.k(), this);
            this.hasParentInjector = ak.a_2.a(super.k());
        }
    }

    @Override
    public final ViewModelProvider.Factory l() {
        return ck.a_2.b(this, super.l());
    }
}
