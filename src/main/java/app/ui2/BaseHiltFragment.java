package app.ui2;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.k_2;
import androidx.lifecycle.ViewModelProvider;

import app.support.f_2;

import dk.e_2;
import dk.g_2;

import gk.b_2;

import net.zallerel.driver.app.ui.trip.fragment.safety_warning.SafetyWarningBottomSheetFragment;
import net.zallerel.driver.base.ui.BaseBindingFragment;

/**
 * Subclasses must be SafetyWarningBottomSheetFragment instances. Both attach paths cast this to
 * that type, and any other subclass fails there with ClassCastException.
 */
public abstract class BaseHiltFragment<DataBinding extends k_2> extends BaseBindingFragment<DataBinding> implements b_2 {

    public g_2 componentContext;
    public boolean contextInjected;
    public volatile e_2 generatedComponentManager;
    public final Object componentLock = new Object();
    public boolean injectionDone = false;

    @Override
    public final Object f() {
        // Double-checked locking: the volatile field makes a manager built under componentLock
        // visible to every thread, so at most one e_2 is created.
        if (generatedComponentManager == null) {
            synchronized (componentLock) {
                if (generatedComponentManager == null) {
                    generatedComponentManager = new e_2(this);
                }
            }
        }
        return generatedComponentManager.f();
    }

    @Override
    public final void B(Activity activity) {
        R = true;
        // The check accepts a first attach, or a repeat whose activity matches what e_2.b returns
        // for componentContext. The message covers the other case.
        f_2.f(
                componentContext == null || e_2.b(componentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be"
                        + " retained."
        );
        injectIfNeeded();
        // injectionDone lets whichever of B or C runs first resolve the component once. The later
        // call skips this block.
        if (!injectionDone) {
            injectionDone = true;
            // Resolves the component; no members are injected into this fragment.
            FragmentComponent component = (FragmentComponent) f();
            SafetyWarningBottomSheetFragment fragment = (SafetyWarningBottomSheetFragment) this;
            component.getClass();
        }
    }

    @Override
    public final void C(Context context) {
        super.C(context);
        injectIfNeeded();
        if (!injectionDone) {
            injectionDone = true;
            // Resolves the component; no members are injected into this fragment.
            FragmentComponent component = (FragmentComponent) f();
            SafetyWarningBottomSheetFragment fragment = (SafetyWarningBottomSheetFragment) this;
            component.getClass();
        }
    }

    @Override
    public final LayoutInflater J(Bundle savedInstanceState) {
        LayoutInflater inflater = super.J(savedInstanceState);
        // Views inflated through the returned inflater see a g_2 built from the inflater and this
        // fragment.
        return inflater.cloneInContext(new g_2(inflater, this));
    }

    @Override
    public final Context k() {
        // If there is no base context and no earlier injection, this returns null instead of
        // building a wrapper.
        if (super.k() == null && !contextInjected) {
            return null;
        }
        injectIfNeeded();
        return componentContext;
    }

    @Override
    public final ViewModelProvider.Factory l() {
        return ck.a_2.b(this, super.l());
    }

    public final void injectIfNeeded() {
        // componentContext is built only once, so later calls keep the first wrapper even if
        // super.k() changes.
        if (componentContext == null) {
            Context superContext = super.k();
            componentContext = new g_2(superContext, this);
            contextInjected = ak.a_2.a(super.k());
        }
    }
}
