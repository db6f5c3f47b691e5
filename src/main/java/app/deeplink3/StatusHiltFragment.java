package app.deeplink3;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import dk.e_2;
import dk.g_2;

import net.zallerel.driver.app.ui.main.fragment.status_driver.StatusFragment;
import net.zallerel.driver.base.ui.BaseFragment;

public abstract class StatusHiltFragment<DataBinding extends ViewDataBinding> extends BaseFragment<DataBinding> implements gk.b_2 {
    public g_2 context;
    public boolean contextInitialized;
    public volatile e_2 componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final void B(Activity activity) {
        // Attach path for the Activity overload. The guard rejects a second attach to a different
        // activity, so instances must not be retained.
        R = true;
        g_2 wrapper = this.context;
        a4.f_2.f(wrapper == null || e_2.b(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.initContext();
        // Guarded by injected so the component is fetched once, even when both attach overloads
        // run.
        if (!this.injected) {
            this.injected = true;
            StatusFragmentInjector injector = (StatusFragmentInjector) this.f();
            StatusFragment fragment = (StatusFragment) this;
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
            // Fetching the component here also creates the manager, so f() runs no later than the
            // first attach.
            StatusFragmentInjector injector = (StatusFragmentInjector) this.f();
            StatusFragment fragment = (StatusFragment) this;
            // Only null-checks the component
            injector.getClass();
        }

    }

    @Override
    public final LayoutInflater J(Bundle bundle) {
        LayoutInflater inflater = super.J(bundle);
        // Views inflated through this inflater see the fragment-bound wrapper instead of the host
        // context.
        return inflater.cloneInContext(new g_2(inflater, this));
    }

    @Override
    public final Object f() {
        // Double-checked locking; the volatile field makes the single instance visible to every
        // thread.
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
     * Runs once; the wrapper is kept for the fragment's life, even if the base context changes.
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
        // Null only before attach; after contextInitialized is set, the wrapper is always
        // returned.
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
