package app.ui.account;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import dk.g_2;

import net.zallerel.driver.base.ui.BaseDialogFragment;

/**
 * Base for the logout confirm dialog. Both attach paths call initializeComponentContext and then a
 * guarded injection step, so injection runs at most once per instance.
 */
public abstract class HiltFragment<DataBinding extends ViewDataBinding> extends BaseDialogFragment<DataBinding> implements gk.b_2 {
    public g_2 componentContext;
    public boolean disableGetContext;
    public volatile dk.e_2 componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    @Override
    public final void B(Activity activity) {
        R = true;
        g_2 context = componentContext;
        // Re-attaching to a different activity fails here. The wrapper built on the first attach
        // is kept, so it would otherwise point at the old activity.
        a4.f_2.f(context == null || dk.e_2.b(context) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        if (injected) {
            return;
        }
        injected = true;
        LogoutConfirmDialogComponent component = (LogoutConfirmDialogComponent) f();
        LogoutConfirmDialogFragment fragment = (LogoutConfirmDialogFragment) this;
        component.getClass();
    }

    @Override
    public final void C(Context context) {
        super.C(context);
        initializeComponentContext();
        if (injected) {
            return;
        }
        injected = true;
        LogoutConfirmDialogComponent component = (LogoutConfirmDialogComponent) f();
        LogoutConfirmDialogFragment fragment = (LogoutConfirmDialogFragment) this;
        component.getClass();
    }

    @Override
    public final LayoutInflater J(Bundle savedInstanceState) {
        LayoutInflater original = super.J(savedInstanceState);
        // Inflated views get a context that wraps this fragment rather than the plain host
        // context.
        return original.cloneInContext(new g_2(original, this));
    }

    @Override
    public final Object f() {
        // componentManager is volatile, so the second null check under the lock sees another
        // thread's write. Exactly one manager is ever created.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new dk.e_2(this);
                }
            }
        }
        return componentManager.f();
    }

    @Override
    public final Context k() {
        // With no base context and disableGetContext unset, return null instead of building a
        // wrapper over null.
        if (super.k() == null && !disableGetContext) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

    @Override
    public final ViewModelProvider.Factory l() {
        return ck.a_2.b(this, super.l());
    }

    public final void initializeComponentContext() {
        // Built only once. Later calls keep the first wrapper and flag, and the same-activity
        // check in B relies on that.
        if (componentContext == null) {
            componentContext = new g_2(super.k(), this);
            disableGetContext = ak.a_2.a(super.k());
        }
    }
}
