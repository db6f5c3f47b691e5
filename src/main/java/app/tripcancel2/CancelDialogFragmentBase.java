package app.tripcancel2;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.ui.dialog.ConfirmVerticalDialogFragment;

import dk.e_2;
import dk.g_2;

/**
 * Attach setup for TripCancelDialogFragment only: injectIfNeeded casts this to that type and
 * throws ClassCastException for any other subclass.
 */
public abstract class CancelDialogFragmentBase extends ConfirmVerticalDialogFragment {
    public g_2 componentManager3;
    public boolean contextChecked;
    public boolean injected7 = false;

    @Override
    public final void B(Activity activity) {
        super.B(activity);
        g_2 componentContextWrapper = componentManager3;
        // A second attach with a different activity fails here, because componentManager3 is built
        // once and keeps the first context.
        a4.f_2.f(
                componentContextWrapper == null || e_2.b(componentContextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        ensureComponent();
        injectIfNeeded();

    }

    @Override
    public final void C(Context context) {
        super.C(context);
        ensureComponent();
        injectIfNeeded();
    }


    @Override
    public final LayoutInflater J(Bundle savedInstanceState) {
        LayoutInflater dlg = super.J(savedInstanceState);
        return dlg.cloneInContext(new g_2(dlg, this));
    }

    @Override
    public final Context k() {
        // stays null while detached unless the context fix is disabled
        if (super.k() == null && !contextChecked) {
            return null;
        } else {
            ensureComponent();
            return componentManager3;
        }
    }

    @Override
    public final void injectIfNeeded() {
        if (!injected7) {
            // The flag is set before the casts, so if a cast throws, later attaches do not retry
            // it.
            injected7 = true;
            // nothing is injected; only the component and fragment types are checked
            TripCancelDialogFragment_GENERATED_Internal internal = (TripCancelDialogFragment_GENERATED_Internal) f();
            TripCancelDialogFragment fragment = (TripCancelDialogFragment) this;
            internal.getClass();
        }
    }


    public final void ensureComponent() {
        // Built only on first use; later calls to B, C or k reuse this wrapper and the
        // contextChecked value taken with it.
        if (componentManager3 == null) {
            Context context = super.k();
            componentManager3 = new g_2(context, this);
            contextChecked = ak.a_2.a(super.k());
        }
    }
}
