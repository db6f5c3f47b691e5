package notifications;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.k_2;
import androidx.lifecycle.ViewModelProvider;

import dk.e_2;
import dk.g_2;

import gk.b_2;

import net.zallerel.driver.app.ui.notification.detail.NotificationDetailFragment;
import net.zallerel.driver.base.ui.BaseFragment;

/**
 * Holds one lazily built component manager and one context wrapper per fragment. The fragment is
 * marked injected once, whether B or C runs first.
 */
public abstract class NotificationFragmentBase<DataBinding extends k_2> extends BaseFragment<DataBinding> implements b_2 {

    public volatile e_2 componentManager;
    public final Object componentLock = new Object();
    public g_2 contextWrapper;
    public boolean disableGetContext;
    public boolean injected = false;

    @Override
    public final void B(Activity activity) {
        R = true;
        g_2 contextWrapper = this.contextWrapper;
        // The first attach passes because no wrapper exists yet. A later attach must equal e_2.b
        // of the current wrapper, or it fails with the retained-fragment message.
        a4.f_2.f(
                contextWrapper == null || e_2.b(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        injectIfNecessary();
        if (!injected) {
            injected = true;
            NotificationDetailComponent component = (NotificationDetailComponent) f();
            NotificationDetailFragment fragment = (NotificationDetailFragment) this;
            // nothing to inject; only the component's presence is checked
            component.getClass();
        }
    }

    @Override
    public final void C(Context context) {
        super.C(context);
        injectIfNecessary();
        if (!injected) {
            injected = true;
            NotificationDetailComponent component = (NotificationDetailComponent) f();
            NotificationDetailFragment fragment = (NotificationDetailFragment) this;
            component.getClass();
        }
    }

    @Override
    public final LayoutInflater J(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.J(savedInstanceState);
        // Cloning leaves the inflater from super.J untouched. Views inflated here get a g_2
        // context that wraps this fragment.
        return layoutInflater.cloneInContext(new g_2(layoutInflater, this));
    }

    @Override
    public final Object f() {
        // componentManager is volatile and is rechecked under componentLock, so concurrent callers
        // share exactly one instance.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new e_2(this);
                }
            }
        }
        return componentManager.f();
    }

    @Override
    public final Context k() {
        // A null base context gives null unless disableGetContext is true. In every other case the
        // caller gets the wrapper.
        if (super.k() == null && !disableGetContext) {
            return null;
        }
        injectIfNecessary();
        return contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory l() {
        return ck.a_2.b(this, super.l());
    }

    public final void injectIfNecessary() {
        // Only the first call creates the wrapper and sets disableGetContext. Later calls keep
        // both values even if the base context changes.
        if (contextWrapper == null) {
            contextWrapper = new g_2(super.k(), this);
            disableGetContext = ak.a_2.a(super.k());
        }
    }
}
