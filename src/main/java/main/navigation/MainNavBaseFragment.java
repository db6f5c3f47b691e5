package main.navigation;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import dk.e_2;
import dk.g_2;
import net.zallerel.driver.app.ui.main.fragment.main_nav.MainNavFragment;
import net.zallerel.driver.base.ui.BaseFragment;

/**
 * Base for MainNavFragment only: both onAttach overloads cast this to that type, so any other
 * subclass throws ClassCastException on attach.
 */
public abstract class MainNavBaseFragment<DataBinding extends ViewDataBinding> extends BaseFragment<DataBinding> implements gk.b_2 {

    public volatile e_2 generatedComponent;

    public g_2 componentManager;

    public boolean isGetContextFallback;

    public boolean injected = false;

    public final Object componentLock = new Object();

    public MainNavBaseFragment() {
    }
    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        g_2 contextWrapper = this.componentManager;
        // Passes on the first attach, when no wrapper exists yet, or when e_2.b of the existing
        // wrapper is this same activity. The wrapper is built once.
        a4.f_2.f(contextWrapper == null || e_2.b(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.initComponentManager();
        if (!this.injected) {
            this.injected = true;
            MainNavInjector me = (MainNavInjector) this.f();
            me.injectMainNavFragment((MainNavFragment) this);
        }

    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        this.initComponentManager();
        // Both overloads can run for one attach, so the flag limits injection to a single run.
        if (!this.injected) {
            this.injected = true;
            MainNavInjector me = (MainNavInjector) this.f();
            me.injectMainNavFragment((MainNavFragment) this);
        }

    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(new g_2(inflater, this));
    }

    @Override
    public final Object f() {
        // Volatile field plus double check under the lock: concurrent callers share one e_2 per
        // fragment.
        if (this.generatedComponent == null) {
            synchronized(this.componentLock) {
                if (this.generatedComponent == null) {
                    this.generatedComponent = new e_2(this);
                }
            }
        }

        return this.generatedComponent.f();
    }

    @Override
    public final Context getContext() {
        // Null only while detached with the fallback flag unset; otherwise always the wrapper,
        // never the raw host context.
        if (super.getContext() == null && !this.isGetContextFallback) {
            return null;
        } else {
            this.initComponentManager();
            return this.componentManager;
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ck.a_2.b(this, super.getDefaultViewModelProviderFactory());
    }

    public final void initComponentManager() {
        if (this.componentManager == null) {
            this.componentManager = new g_2(super.getContext(), this);
            this.isGetContextFallback = ak.a_2.a(super.getContext());
        }

    }
}
