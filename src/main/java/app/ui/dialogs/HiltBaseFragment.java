package app.ui.dialogs;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.k_2;
import androidx.lifecycle.ViewModelProvider;

import net.zallerel.driver.app.ui.common.notify_e_receipt.EReceiptDialogFragment;
import net.zallerel.driver.base.ui.BaseDialogFragment;

/**
 * Subclasses must be EReceiptDialogFragment, because both attach paths cast this to it for
 * injection.
 */
public abstract class HiltBaseFragment<DataBinding extends k_2> extends BaseDialogFragment<DataBinding> implements gk.b_2 {
    public dk.g_2 contextWrapper;
    public volatile dk.e_2 componentManager;
    public boolean hasParentContext;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final void B(Activity activity) {
        // Marks the fragment's attach callback as called, as the base implementation does.
        R = true;
        dk.g_2 componentContextWrapper = this.contextWrapper;
        // The condition holds on first attach, when no wrapper exists yet, or on reattach to the
        // same activity that the existing wrapper was built from.
        a4.f_2.f(componentContextWrapper == null || dk.e_2.b(componentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        // B and C can both run; the injected flag keeps injection to one call per instance.
        if (!this.injected) {
            this.injected = true;
            ((EReceiptDialogInjector) f()).injectEReceiptDialog((EReceiptDialogFragment) this);
        }
    }

    @Override
    public final void C(Context context) {
        super.C(context);
        ensureContextWrapper();
        if (!this.injected) {
            this.injected = true;
            ((EReceiptDialogInjector) f()).injectEReceiptDialog((EReceiptDialogFragment) this);
        }
    }

    @Override
    public final LayoutInflater J(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.J(bundle);
        // Later inflations see a dk.g_2 built from this inflater and this fragment rather than the
        // plain context.
        return onGetLayoutInflater.cloneInContext(new dk.g_2(onGetLayoutInflater, this));
    }

    @Override
    public final Object f() {
        // Double-checked locking: componentManager is volatile, so the second check under the lock
        // sees another thread's write and only one dk.e_2 is created.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new dk.e_2(this);
                }
            }
        }
        return this.componentManager.f();
    }

    @Override
    public final Context k() {
        // Null only while super.k() is null and hasParentContext was not set true; once the
        // wrapper exists it is returned from then on.
        if (super.k() == null && !this.hasParentContext) {
            return null;
        }
        ensureContextWrapper();
        return this.contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory l() {
        return ck.a_2.b(this, super.l());
    }

    /**
     * Built once. hasParentContext is computed from super.k() at that moment and is not updated
     * later.
     */
    public final void ensureContextWrapper() {
        if (this.contextWrapper == null) {
            this.contextWrapper = new dk.g_2(super.k(), this);
            this.hasParentContext = ak.a_2.a(super.k());
        }
    }
}
