package app.deeplink2;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import app.support.f_2;

import dk.e_2;
import dk.g_2;

import gk.b_2;

import net.zallerel.driver.app.ui.main.fragment.profile.ProfileFragment;
import net.zallerel.driver.base.ui.BaseFragment;

/**
 * Profile fragment base; lazily builds its component and hands out a wrapped context instead of
 * the raw one.
 */
public abstract class ProfileHiltBase<DataBinding extends ViewDataBinding> extends BaseFragment<DataBinding> implements b_2 {

    /**
     * Volatile so a holder written under the lock is visible to the unlocked check in f().
     */
    public volatile e_2 componentHolder;

    public final Object componentLock = new Object();

    public g_2 componentManager;

    public boolean contextFromParent;

    public boolean injected = false;

    @Override
    public final void B(Activity activity) {
        this.R = true;

        g_2 wrapper = componentManager;
        // Attaching again is allowed only with the activity the current wrapper was built from; no
        // wrapper yet means first attach.
        f_2.f(wrapper == null || e_2.b(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");

        initializeComponentContext();
        // Reached from both attach paths; the flag makes the lookup run a single time.
        if (!injected) {
            injected = true;
            // The component has no members to inject into this fragment.
            ProfileInjector injector = (ProfileInjector) f();
            ProfileFragment fragment = (ProfileFragment) this;
        }
    }

    @Override
    public final void C(Context context) {
        super.C(context);
        initializeComponentContext();
        if (!injected) {
            injected = true;
            // The component has no members to inject into this fragment.
            ProfileInjector injector = (ProfileInjector) f();
            ProfileFragment fragment = (ProfileFragment) this;
        }
    }

    @Override
    public final LayoutInflater J(Bundle savedInstanceState) {
        LayoutInflater inflater = super.J(savedInstanceState);
        return inflater.cloneInContext(new g_2(inflater, this));
    }

    @Override
    public final Object f() {
        // Checked twice, outside and inside the lock, so concurrent first calls still create just
        // one holder.
        if (componentHolder == null) {
            synchronized (componentLock) {
                if (componentHolder == null) {
                    componentHolder = new e_2(this);
                }
            }
        }
        return componentHolder.f();
    }

    @Override
    public final Context k() {
        // Without a base context, a wrapper is returned only if the earlier recorded flag is set.
        if (super.k() == null && !contextFromParent) {
            return null;
        }
        initializeComponentContext();
        return componentManager;
    }

    @Override
    public final ViewModelProvider.Factory l() {
        return ck.a_2.b(this,
                super.l());
    }

    public final void initializeComponentContext() {
        // Created once; contextFromParent reflects the context at first creation.
        if (componentManager == null) {
            componentManager = new g_2(super.k(), this);
            contextFromParent = ak.a_2.a(super.k());
        }
    }
}
