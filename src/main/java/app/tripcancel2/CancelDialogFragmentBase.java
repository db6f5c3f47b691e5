/*
 * Attach setup for TripCancelDialogFragment on top of ConfirmVerticalDialogFragment. It keeps its
 * own context wrapper in componentManager3 but inherits generatedComponent and the injectIfNeeded
 * hook from that parent chain. Both onAttach overloads build the wrapper first and then call
 * injectIfNeeded, whose injected7 flag limits the type check to one run per instance. getContext
 * returns that wrapper, and the cloned inflater gets a new one.
 */
package app.tripcancel2;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.ui.dialog.ConfirmVerticalDialogFragment;


import android.content.ContextWrapper;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.Preconditions;

public abstract class CancelDialogFragmentBase extends ConfirmVerticalDialogFragment {
    public ContextWrapper componentManager3;
    public boolean contextChecked;
    public boolean injected7 = false;

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper componentContextWrapper = componentManager3;
        // Only the Activity overload compares activities. A wrapper from an earlier attach must
        // point to the same activity; otherwise checkState throws IllegalStateException.
        Preconditions.checkState(
                componentContextWrapper == null || FragmentComponentManager.findActivity(componentContextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        ensureComponent();
        injectIfNeeded();

    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponent();
        injectIfNeeded();
    }


    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater dlg = super.onGetLayoutInflater(savedInstanceState);
        // Dialog views inflated through this inflater see a wrapper that carries the fragment.
        return dlg.cloneInContext(FragmentComponentManager.createContextWrapper(dlg, this));
    }

    @Override
    public final Context getContext() {
        // stays null while detached unless the context fix is disabled
        if (super.getContext() == null && !contextChecked) {
            return null;
        } else {
            ensureComponent();
            return componentManager3;
        }
    }

    @Override
    public final void injectIfNeeded() {
        if (!injected7) {
            // The flag is set before the casts, so a ClassCastException here is not repeated on
            // the next attach.
            injected7 = true;
            // nothing is injected; only the component and fragment types are checked
            TripCancelDialogFragment_GENERATED_Internal internal = (TripCancelDialogFragment_GENERATED_Internal) generatedComponent();
            TripCancelDialogFragment fragment = (TripCancelDialogFragment) this;
            internal.getClass();
        }
    }


    public final void ensureComponent() {
        if (componentManager3 == null) {
            Context context = super.getContext();
            componentManager3 = FragmentComponentManager.createContextWrapper(context, this);
            // Computed once with the wrapper. getContext uses it to decide whether a detached
            // fragment still returns componentManager3.
            contextChecked = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }
}
