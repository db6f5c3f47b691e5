package app.ui3;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.k_2;
import androidx.lifecycle.ViewModelProvider;

import dk.g_2;

import net.zallerel.driver.base.ui.BaseFragment;

/**
 * Subclasses must be ChildQrOrderFragment, or the cast on attach fails.
 */
public abstract class HiltFragmentBase<DataBinding extends k_2> extends BaseFragment<DataBinding> implements gk.b_2 {
    public g_2 componentContext;
    public boolean hasCustomContext;
    public volatile dk.e_2 componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        g_2 componentContext = this.componentContext;
        // Attaching to a different activity is rejected, because the cached component context
        // still wraps the first one.
        a4.f_2.f(componentContext == null || dk.e_2.b(componentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentContext();
        // The flag limits injection to the first attach, even when both onAttach overloads run.
        if (!injected) {
            injected = true;
            ((FragmentInjector) f()).injectFragment((ChildQrOrderFragment) this);
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initComponentContext();
        if (!injected) {
            injected = true;
            ((FragmentInjector) f()).injectFragment((ChildQrOrderFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Inflated views get the component context instead of the plain one.
        return inflater.cloneInContext(new g_2(inflater, this));
    }

    // Lazily creates the component manager with double-checked locking.
    @Override
    public final Object f() {
        if (componentManager == null) {
            Object lock = this.componentLock;
            synchronized (lock) {
                if (componentManager == null) {
                    componentManager = new dk.e_2(this);
                }
            }
        }
        return componentManager.f();
    }

    @Override
    public final Context getContext() {
        // Returns null while detached unless hasCustomContext was set earlier.
        if (super.getContext() == null && !hasCustomContext) {
            return null;
        }
        initComponentContext();
        return componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ck.a_2.b(this, super.getDefaultViewModelProviderFactory());
    }

    public final void initComponentContext() {
        // Built once; later calls keep the first context, even after detaching.
        if (componentContext == null) {
            Context context = super.getContext();
            componentContext = new g_2(context, this);
            hasCustomContext = ak.a_2.a(super.getContext());
        }
    }
}
