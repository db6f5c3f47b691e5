package app.ui.submitted;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import dk.e_2;
import dk.g_2;

import net.zallerel.driver.app.ui.home.submitted.SubmittedFragment;
import net.zallerel.driver.base.ui.BaseFragment;

public abstract class SubmittedHiltFragment<DataBinding extends ViewDataBinding> extends BaseFragment<DataBinding> implements gk.b_2 {
    public g_2 context;
    public boolean contextInitialized;
    public volatile e_2 componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final void B(Activity activity) {
        // Same guard as the other attach path: a wrapper that already exists must belong to this
        // same activity.
        R = true;
        g_2 wrapper = this.context;
        a4.f_2.f(wrapper == null || e_2.b(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.initContext();
        // Injection runs once per instance; both attach overloads share this flag, so a second
        // attach skips it.
        if (!this.injected) {
            this.injected = true;
            ((SubmittedFragmentInjector) this.f()).injectFragment((SubmittedFragment) this);
        }

    }

    @Override
    public final void C(Context context) {
        super.C(context);
        this.initContext();
        if (!this.injected) {
            this.injected = true;
            ((SubmittedFragmentInjector) this.f()).injectFragment((SubmittedFragment)this);
        }

    }

    @Override
    public final LayoutInflater J(Bundle bundle) {
        LayoutInflater inflater = super.J(bundle);
        return inflater.cloneInContext(new g_2(inflater, this));
    }

    @Override
    public final Object f() {
        // Lazy, double-checked creation; volatile keeps a half-built manager from being seen.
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
     * The first call fixes the wrapper; contextInitialized is read from the base context at that
     * moment.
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
        // Returns null only while there is no base context and no wrapper has been marked
        // initialized.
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
