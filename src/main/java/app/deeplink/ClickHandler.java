/*
 * A click listener that acts on the fragment it holds, chosen by switchId. 0 dismisses the
 * share-location confirm dialog, and any other value pops the EV charging fragment's navigation
 * back stack. The cast in each branch throws ClassCastException if the held fragment is of the
 * other type.
 */
package app.deeplink;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.DialogFragment;

import androidx.navigation.fragment.NavHostFragment;

import kotlin.jvm.internal.Intrinsics;

import net.zallerel.driver.app.ui.main.fragment.ev_charging.EVChargingFragment;
import net.zallerel.driver.app.ui.trip.fragment.confirm_share_location.ConfirmShareLocationDialog;

public final class ClickHandler implements View.OnClickListener {
    public final Fragment fragment;
    public final int switchId;

    public ClickHandler(int switchId, Fragment fragment) {
        this.switchId = switchId;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (switchId) {
            case 0:
                DialogFragment dialog = (ConfirmShareLocationDialog) fragment;
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                dialog.dismiss();
                return;

            default:
                EVChargingFragment evFragment = (EVChargingFragment) fragment;
                Intrinsics.checkNotNullParameter(evFragment, "this$0");
                NavHostFragment.findNavController(evFragment).popBackStack();
                return;
        }
    }
}
