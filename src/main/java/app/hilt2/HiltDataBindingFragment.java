package app.hilt2;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.k_2;
import androidx.lifecycle.ViewModelProvider;

import dk.g_2;

import net.zallerel.driver.app.ui.trip.fragment.confirm_payment_failed.ConfirmPaymentFailedDialog;
import net.zallerel.driver.base.ui.BaseDialogFragment;

/**
 * Subclasses must be ConfirmPaymentFailedDialog. Both onAttach overloads cast this to it on first
 * attach and throw ClassCastException for any other subclass.
 */
public abstract class HiltDataBindingFragment<DataBinding extends k_2> extends BaseDialogFragment<DataBinding> implements gk.b_2 {
    public volatile dk.e_2 componentManager;
    public final Object componentLock = new Object();
    public g_2 contextWrapper;
    public boolean contextInjected;

    public boolean injected = false;

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        g_2 contextWrapper = this.contextWrapper;
        // The condition holds on first attach, when no wrapper exists yet. On a later attach,
        // dk.e_2.b of the existing wrapper must return this same activity.
        a4.f_2.f(contextWrapper == null || dk.e_2.b(contextWrapper) == activity, "onAttach called multiple times with different Context! "
                + "Hilt Fragments should not be retained.");
        injectIfNeeded();
        // This flag makes the block run only once, even when both onAttach overloads are invoked.
        if (!injected) {
            injected = true;
            // The component has nothing to inject into this dialog.
            ConfirmPaymentFailedDialogInjector injector = (ConfirmPaymentFailedDialogInjector) f();
            ConfirmPaymentFailedDialog dialog = (ConfirmPaymentFailedDialog) this;
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        injectIfNeeded();
        if (!injected) {
            injected = true;
            ConfirmPaymentFailedDialogInjector injector = (ConfirmPaymentFailedDialogInjector) f();
            ConfirmPaymentFailedDialog dialog = (ConfirmPaymentFailedDialog) this;
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        return layoutInflater.cloneInContext(new g_2(layoutInflater, this));
    }

    @Override
    public final Context getContext() {
        // Before attach, with no injected context, callers get null and no wrapper is created.
        if (super.getContext() == null && !contextInjected) {
            return null;
        }
        injectIfNeeded();
        return contextWrapper;
    }

    @Override
    public final Object f() {
        // Double-checked locking: a volatile read first, then a recheck under the lock, so
        // concurrent callers create only one dk.e_2.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new dk.e_2(this);
                }
            }
        }
        return componentManager.f();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ck.a_2.b(this, super.getDefaultViewModelProviderFactory());
    }

    public final void injectIfNeeded() {
        // The wrapper is built on first use and never replaced here, so later calls reuse the
        // first context.
        if (contextWrapper == null) {
            contextWrapper = new g_2(super.getContext(), this);
            contextInjected = ak.a_2.a(super.getContext());
        }
    }
}
