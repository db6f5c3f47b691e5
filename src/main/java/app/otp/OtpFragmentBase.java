package app.otp;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import dk.e_2;
import dk.g_2;

import net.zallerel.driver.app.ui.home.otp.OtpFragment;
import net.zallerel.driver.base.ui.BaseFragment;

/**
 * Lazily builds one component manager per fragment and wraps the context and inflater so lookups
 * go through it.
 */
public abstract class OtpFragmentBase<DataBinding extends ViewDataBinding> extends BaseFragment<DataBinding> implements gk.b_2 {
    public g_2 componentContext;
    public boolean contextCreated;
    public volatile e_2 componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    @Override
    public final void B(Activity activity) {
        this.R = true;
        g_2 componentContextWrapper = this.componentContext;
        // Fails when the fragment is attached again to a different activity than its wrapped
        // context's.
        a4.f_2.f(componentContextWrapper == null || e_2.b(componentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        inject();
        // Both attach paths reach this block; the flag makes the injector step run once.
        if (!this.injected) {
            this.injected = true;
            GeneratedInjector generatedInjector = (GeneratedInjector) f();
            OtpFragment otpFragment = (OtpFragment) this;
            generatedInjector.getClass();
        }
    }

    @Override
    public final void C(Context context) {
        super.C(context);
        inject();
        if (!this.injected) {
            this.injected = true;
            GeneratedInjector generatedInjector = (GeneratedInjector) f();
            OtpFragment otpFragment = (OtpFragment) this;
            generatedInjector.getClass();
        }
    }

    @Override
    public final LayoutInflater J(Bundle savedInstanceState) {
        LayoutInflater inflater = super.J(savedInstanceState);
        // The clone makes views inflated here see the wrapped context.
        return inflater.cloneInContext(new g_2(inflater, this));
    }

    @Override
    public final Object f() {
        // Volatile plus the second check under the lock leave exactly one e_2 per fragment.
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = new e_2(this);
                }
            }
        }
        return this.componentManager.f();
    }

    @Override
    public final Context k() {
        // Returns null until a base context exists or the wrapper was created.
        if (super.k() == null && !this.contextCreated) {
            return null;
        }
        inject();
        return this.componentContext;
    }

    @Override
    public final ViewModelProvider.Factory l() {
        return ck.a_2.b(this, super.l());
    }

    public final void inject() {
        // Runs only once; later calls keep the first wrapper.
        if (this.componentContext == null) {
            this.componentContext = new g_2(super.k(), this);
            this.contextCreated = ak.a_2.a(super.k());
        }
    }
}
