/*
 * Click listener that opens the EV charging history through the global history action on the
 * fragment's navigation controller, passing no arguments.
 */
package app.evcharging;

import android.view.View;

import app.resources2.ResourceIds;
import app.trip.items.NavigationHelper;

import androidx.navigation.fragment.NavHostFragment;

import net.zallerel.driver.app.ui.main.fragment.ev_charging.EVChargingFragment;

public final class EVChargingHistoryClickListener implements View.OnClickListener {
    public final EVChargingFragment fragment;

    public EVChargingHistoryClickListener(EVChargingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        EVChargingFragment fragment = this.fragment;
        // findNavController searches up from the fragment for its navigation host, so the fragment
        // must sit inside one when clicked.
        NavigationHelper.navigate(NavHostFragment.findNavController(fragment), ResourceIds.action_global_historyCharge, null);
    }
}
