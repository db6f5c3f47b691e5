package inputphone;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.k_2;
import androidx.lifecycle.ViewModelProvider;

import dk.e_2;
import dk.g_2;

import gk.b_2;

import net.zallerel.driver.app.ui.home.input_phone.InputPhoneFragment;
import net.zallerel.driver.base.ui.BaseFragment;

/**
 * Builds one component manager and one context wrapper per fragment. It marks the fragment
 * injected once, whichever of B or C runs first.
 */
public abstract class PhoneFragmentBase<DataBinding extends k_2> extends BaseFragment<DataBinding> implements b_2 {

    public volatile e_2 componentManager;
    public final Object componentLock = new Object();
    public g_2 contextWrapper;
    public boolean disableGetContext;
    public boolean injected = false;

    @Override
    public final void B(Activity activity) {
        R = true;
        g_2 contextWrapper = this.contextWrapper;
        // This passes while no wrapper exists yet. After that, the activity must equal e_2.b of
        // the existing wrapper, or the check fails with the retained-fragment message.
        a4.f_2.f(
                contextWrapper == null || e_2.b(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        injectIfNecessary();
        if (!injected) {
            injected = true;
            FragmentComponent component = (FragmentComponent) f();
            InputPhoneFragment fragment = (InputPhoneFragment) this;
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
            FragmentComponent component = (FragmentComponent) f();
            InputPhoneFragment fragment = (InputPhoneFragment) this;
            component.getClass();
        }
    }

    @Override
    public final LayoutInflater J(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.J(savedInstanceState);
        // The inflater is cloned with a g_2 context bound to this fragment, so the inflater from
        // super.J is not altered.
        return layoutInflater.cloneInContext(new g_2(layoutInflater, this));
    }

    @Override
    public final Object f() {
        // Double-checked locking. Because componentManager is volatile, a thread that sees it
        // non-null also sees a fully built instance, and only one is ever created.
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
        // Returns null while the base context is null, unless disableGetContext is set. Otherwise
        // it returns the wrapper, never the base context.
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
        // The wrapper is built once. disableGetContext is read from the same base context at that
        // moment and is never refreshed.
        if (contextWrapper == null) {
            contextWrapper = new g_2(super.k(), this);
            disableGetContext = ak.a_2.a(super.k());
        }
    }
}
