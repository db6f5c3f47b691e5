package app.cyrotra;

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

import net.zallerel.driver.app.ui.home.input_phone.provider_sms.OTPProviderBottomSheetFragment;
import net.zallerel.driver.base.ui.BaseBindingFragment;

/**
 * Fragment base that builds its component lazily and wraps its context; any subclass other than
 * OTPProviderBottomSheetFragment fails the cast on first attach.
 */
public abstract class CyroTraHiltBase<DataBinding extends ViewDataBinding> extends BaseBindingFragment<DataBinding> implements b_2 {

    /**
     * Volatile so the unlocked null check in f() sees a holder fully published by another thread.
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
        // A repeat attach must come from the same activity the existing wrapper holds; a null
        // wrapper means this is the first attach.
        f_2.f(wrapper == null || e_2.b(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");

        initializeComponentContext();
        // Both B and C reach this block, so the flag limits the component lookup to once per
        // instance.
        if (!injected) {
            injected = true;
            // The component has no members to inject into this fragment.
            CyroTraInjector injector = (CyroTraInjector) f();
            OTPProviderBottomSheetFragment fragment = (OTPProviderBottomSheetFragment) this;
        }
    }

    @Override
    public final void C(Context context) {
        super.C(context);
        initializeComponentContext();
        if (!injected) {
            injected = true;
            // The component has no members to inject into this fragment.
            CyroTraInjector injector = (CyroTraInjector) f();
            OTPProviderBottomSheetFragment fragment = (OTPProviderBottomSheetFragment) this;
        }
    }

    @Override
    public final LayoutInflater J(Bundle savedInstanceState) {
        LayoutInflater inflater = super.J(savedInstanceState);
        return inflater.cloneInContext(new g_2(inflater, this));
    }

    @Override
    public final Object f() {
        // Double-checked locking creates the holder at most once; later calls skip the lock.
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
        // Null only when the base has no context and the recorded flag is false; otherwise the
        // cached wrapper is returned.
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
        // Built once; the flag comes from the context at that moment and is not refreshed later.
        if (componentManager == null) {
            componentManager = new g_2(super.k(), this);
            contextFromParent = ak.a_2.a(super.k());
        }
    }
}
