package app.deeplink5;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.k_2;
import androidx.lifecycle.ViewModelProvider;

import dk.e_2;
import dk.g_2;

import net.zallerel.driver.base.ui.BaseDialogFragment;
import net.zallerel.driver.app.ui.trip.fragment.business_delivery_service.ConfirmDeliveryDialog;

/**
 * Dialog base that builds its component lazily and injects its fields once, whichever attach
 * override runs first.
 */
public abstract class HiltBaseFragment<DataBinding extends k_2 > extends BaseDialogFragment<DataBinding> implements gk.b_2 {
    public volatile e_2 componentManager;
    public final Object componentLock = new Object();
    public g_2 componentContext;
    public boolean usesHiltContext;
    public boolean injected = false;

    @Override
    public final void B(Activity activity) {
        R = true;
        g_2 cc = componentContext;
        // Attaching again to a different activity fails here, because componentContext was built
        // from the first context and is never rebuilt.
        a4.f_2.f(
                cc == null || e_2.b(cc) == activity
                ,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        inject();
        // Both attach overrides can run for one fragment, so this flag keeps the injection to a
        // single call.
        if (!injected) {
            injected = true;
            ((ConfirmDeliveryDialogInjector) f()).injectConfirmDeliveryDialog((ConfirmDeliveryDialog) this);
        }
    }

    @Override
    public final void C(Context context) {
        super.C(context);
        inject();
        if (!injected) {
            injected = true;
            ((ConfirmDeliveryDialogInjector) f()).injectConfirmDeliveryDialog((ConfirmDeliveryDialog) this);
        }
    }

    @Override
    public final LayoutInflater J(Bundle savedInstanceState) {
        LayoutInflater inflater = super.J(savedInstanceState);
        // Views inflated through this inflater see the wrapped context instead of the plain one.
        return inflater.cloneInContext(new g_2(inflater, this));
    }

    @Override
    public final Object f() {
        // Double-checked locking: the volatile field makes the unlocked first read see a fully
        // built manager.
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
        // Before any attach this returns null, unless an earlier inject() set usesHiltContext.
        if (super.k() == null && !usesHiltContext) {
            return null;
        }
        inject();
        return componentContext;
    }

    @Override
    public final ViewModelProvider.Factory l() {
        return ck.a_2.b(this, super.l());
    }

    public final void inject() {
        // The context is created only once, so later calls keep the first one.
        if (componentContext == null) {
            componentContext = new g_2(super.k(), this);
            usesHiltContext = ak.a_2.a(super.k());
        }
    }
}
