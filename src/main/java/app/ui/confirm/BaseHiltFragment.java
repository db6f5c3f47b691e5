package app.ui.confirm;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import dk.e_2;
import dk.g_2;

import net.zallerel.driver.base.ui.BaseDialogFragment;

/**
 * Hilt base that supplies the component and the wrapped context of the fragment.
 */
public abstract class BaseHiltFragment<DataBinding extends ViewDataBinding> extends BaseDialogFragment<DataBinding> implements gk.b_2 {
    public g_2 component;
    public boolean contextInitialized;
    // The lazy component variable used by the f() getter
    public volatile e_2 componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    /**
     * Attach path for the Activity overload. The guard message states the rule: attaching again
     * with a different Context must fail, so this fragment must not be kept across hosts.
     */
    @Override
    public final void B(Activity activity) {
        this.R = true;
        g_2 wrapper = this.component;
        a4.f_2.f(wrapper == null || e_2.b(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.initContext();
        // The injected flag makes this block run once, whichever attach overload is called first.
        if (!this.injected) {
            this.injected = true;
            ConfirmDialogFragmentInjector injector = (ConfirmDialogFragmentInjector) this.f();
            ConfirmDialogFragment fragment = (ConfirmDialogFragment) this;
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
            ConfirmDialogFragmentInjector injector = (ConfirmDialogFragmentInjector) this.f();
            ConfirmDialogFragment fragment = (ConfirmDialogFragment) this;
            // Only null-checks the component
            injector.getClass();
        }
    }

    @Override
    public final LayoutInflater J(Bundle bundle) {
        LayoutInflater inflater = super.J(bundle);
        // The inflater handed to the views is cloned with a wrapper bound to this fragment, not
        // the raw host context.
        inflater = inflater.cloneInContext(new g_2(inflater, this));
        return inflater;
    }

    /**
     * Builds the wrapper only once; later calls keep the first one even if the base context
     * changes.
     */
    public final void initContext() {
        if (this.component == null) {
            Context baseContext = super.k();
            this.component = new g_2(baseContext, this);
            this.contextInitialized = ak.a_2.a(super.k());
        }

    }

    @Override
    public final Object f() {
        // Double-checked creation under componentLock; volatile lets other threads see a fully
        // built manager.
        if (this.componentManager == null) {
            Object lock = this.componentLock;
            synchronized (lock) {
                if (this.componentManager == null) {
                    e_2 manager = new e_2(this);
                    this.componentManager = manager;
                }
            }
        }

        return this.componentManager.f();
    }

    @Override
    public final Context k() {
        // Null only before the first attach; once contextInitialized is set, the wrapper is
        // returned even without a base context.
        if (super.k() == null && !this.contextInitialized) {
            return null;
        } else {
            this.initContext();
            return this.component;
        }
    }

    @Override
    public final ViewModelProvider.Factory l() {
        return ck.a_2.b(this, super.l());
    }

}
