package app.ui.notification;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.k_2;
import androidx.lifecycle.ViewModelProvider;

import net.zallerel.driver.app.ui.notification.list.NotificationListFragment;
import net.zallerel.driver.base.ui.BaseFragment;

/**
 * Both attach overrides run the same one-time setup. The component is built lazily and shared by
 * every caller of f().
 */
public abstract class InjectableNotificationListBaseFragment<DataBinding extends k_2> extends BaseFragment<DataBinding> implements gk.b_2 {
    public dk.g_2 componentManager;
    public volatile dk.e_2 generatedComponent;
    public boolean hasParentContext;
    public final Object componentLock = new Object();
    public boolean injectionDone = false;

    @Override
    public final void B(Activity activity) {
        this.R = true;
        dk.g_2 contextWrapper = this.componentManager;
        // The first attach always passes because componentManager is still null. A later attach
        // passes only if the activity matches the value derived from the existing
        // componentManager.
        boolean sameContext = contextWrapper == null || dk.e_2.b(contextWrapper) == activity;
        String string = "onAttach called multiple times with different Context! Hilt Fragments should not be retained.";
        a4.f_2.f(sameContext, string);
        injectIfNeeded();
        // Both B and C can reach this point, and injectionDone keeps the setup from running twice.
        if (this.injectionDone) {
            return;
        }
        this.injectionDone = true;
        ((NotificationListInjector) f()).getClass();
        NotificationListFragment fragment = (NotificationListFragment) this;
    }

    @Override
    public final void C(Context context) {
        super.C(context);
        injectIfNeeded();
        if (this.injectionDone) {
            return;
        }
        this.injectionDone = true;
        ((NotificationListInjector) f()).getClass();
        NotificationListFragment fragment = (NotificationListFragment) this;
    }

    @Override
    public final LayoutInflater J(Bundle bundle) {
        LayoutInflater inflater = super.J(bundle);
        // Views inflated through this fragment get a context built around the fragment rather than
        // the plain inflater context.
        return inflater.cloneInContext(new dk.g_2(inflater, this));
    }

    @Override
    public final Object f() {
        // Double-checked locking. The field is volatile so that a component built under the lock
        // is fully visible to threads that skip the lock.
        if (this.generatedComponent == null) {
            synchronized (this.componentLock) {
                if (this.generatedComponent == null) {
                    this.generatedComponent = new dk.e_2(this);
                }
            }
        }
        return this.generatedComponent.f();
    }

    @Override
    public final Context k() {
        // With no host context and no parent context recorded, this returns null instead of
        // building componentManager around a null context.
        if (super.k() == null && !this.hasParentContext) {
            return null;
        }
        injectIfNeeded();
        return this.componentManager;
    }

    @Override
    public final ViewModelProvider.Factory l() {
        return ck.a_2.b(this, super.l());
    }

    public final void injectIfNeeded() {
        // Built once only. Later calls keep the first context even if super.k() changes, and
        // hasParentContext is captured at the same moment.
        if (this.componentManager == null) {
            Context context = super.k();
            this.componentManager = new dk.g_2(context, this);
            this.hasParentContext = ak.a_2.a(super.k());
        }
    }
}
