package app.valdevik;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.k_2;
import androidx.lifecycle.ViewModelProvider;

import dk.e_2;
import dk.g_2;

import net.zallerel.driver.app.ui.main.fragment.eye_warning.ValdeVikFragment;
import net.zallerel.driver.base.ui.BaseFragment;

/**
 * Attach setup for ValdeVikFragment only: the injection step casts this to that type and f() to
 * its internal type.
 */
public abstract class ValdeVikFragmentBase<DataBinding extends k_2> extends BaseFragment<DataBinding>
        implements gk.b_2 {
    public volatile e_2 generatedComponent;
    public g_2 componentManager;
    public boolean contextChecked;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final void B(Activity activity) {
        // Unlike C, this does not call super.B; it only sets R.
        R = true;
        g_2 componentContextWrapper = componentManager;
        // Rejects reattaching to another activity, since componentManager is created once and
        // keeps its first context.
        a4.f_2.f(
                componentContextWrapper == null || e_2.b(componentContextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained."
        );
        ensureComponent();
        if (!injected) {
            // Set before the casts, so a failing cast is not retried on the next attach.
            injected = true;
            // nothing is injected; only the component and fragment types are checked
            ValdeVikFragment_GENERATED_Internal internal = (ValdeVikFragment_GENERATED_Internal) f();
            ValdeVikFragment fragment = (ValdeVikFragment) this;
            internal.getClass();
        }
    }

    @Override
    public final void C(Context context) {
        super.C(context);
        ensureComponent();
        if (!injected) {
            injected = true;
            // Shares the injected flag with B, so the check runs once, in whichever of B or C runs
            // first.
            ValdeVikFragment_GENERATED_Internal internal = (ValdeVikFragment_GENERATED_Internal) f();
            ValdeVikFragment fragment = (ValdeVikFragment) this;
            internal.getClass();
        }
    }

    @Override
    public final LayoutInflater J(Bundle savedInstanceState) {
        LayoutInflater dlg = super.J(savedInstanceState);
        return dlg.cloneInContext(new g_2(dlg, this));
    }

    @Override
    public final Object f() {
        // Double-checked creation: the volatile field and componentLock make all threads see a
        // single e_2.
        if (generatedComponent == null) {
            synchronized (componentLock) {
                if (generatedComponent == null) {
                    generatedComponent = new e_2(this);
                }
            }
        }
        return generatedComponent.f();
    }

    @Override
    public final Context k() {
        // stays null while detached unless the context fix is disabled
        if (super.k() == null && !contextChecked) {
            return null;
        } else {
            ensureComponent();
            return componentManager;
        }
    }

    @Override
    public final ViewModelProvider.Factory l() {
        return ck.a_2.b(
                this,
                super.l());
    }


    public final void ensureComponent() {
        // Created once; later calls keep the context captured on first use.
        if (componentManager == null) {
            Context context = super.k();
            componentManager = new g_2(context, this);
            contextChecked = ak.a_2.a(super.k());
        }
    }
}
