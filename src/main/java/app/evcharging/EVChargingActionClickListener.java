/*
 * Handles clicks on the EV charging screen's main action button. It reads the current button state
 * from the view model and chooses by its action: open the QR scanner with translated texts, launch
 * a background view model task, send the wallet deeplink and clear the error code, or refresh. A
 * missing state or action always ends in refresh.
 */
package app.evcharging;

import kotlin.Pair;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelKt;

import kotlin.collections.MapsKt;

import app.deeplink4.NavigationViewKt;
import app.resources2.ResourceIds;
import app.trip.items.NavigationHelper;
import app.ui4.LiveDataExtensionsKt;
import app.ui4.LiveDataMergeKt;
import app.ui4.CoroutineErrorHandler;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineStart;

import androidx.navigation.fragment.FragmentKt;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineScope;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

import androidx.core.os.BundleKt;

import java.util.Map;

import net.zallerel.driver.app.ui.main.fragment.ev_charging.EVChargingFragment;
import net.zallerel.driver.app.ui.main.fragment.ev_charging.EVChargingViewModel;

public final class EVChargingActionClickListener implements View.OnClickListener {
    public final EVChargingFragment fragment;

    public EVChargingActionClickListener(EVChargingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        EVChargingFragment fragment = this.fragment;
        EVChargingViewModel.ButtonState state = (EVChargingViewModel.ButtonState) fragment.getViewModel().buttonState.getValue();
        EVChargingViewModel.ButtonState.Action action;
        // The button state LiveData may hold no value yet; then action stays null and the click
        // refreshes.
        if (state != null) {
            action = state.action;
        } else {
            action = null;
        }
        // Position of the action in the compiler's enum mapping; -1 when there is no state
        int i;
        if (action == null) {
            i = -1;
        } else {
            // The enum lists SCAN_QR, COMPLETE, TOP_UP, REFRESH in the mapping's order
            i = action.ordinal() + 1;
        }
        // With ordinal plus one, 1 opens the scanner, 2 launches the task and 3 opens the wallet;
        // for example, ordinal 2 gives 3 and sends the wallet deeplink, while -1 or any higher
        // value refreshes.
        if (i != 1) {
            if (i != 2) {
                if (i != 3) {
                    fragment.getViewModel().refresh();
                } else {
                    NavigationViewKt.sendDeeplink("sampleapp://wallet", null);
                    // Clearing errorCode after the deeplink is sent drops the stored code, so its
                    // observers no longer see it.
                    fragment.getViewModel().errorCode.setValue(null);
                }
            } else {
                EVChargingViewModel model = fragment.getViewModel();
                CoroutineScope scope = ViewModelKt.getViewModelScope(model);
                CoroutineErrorHandler errorHandler = LiveDataMergeKt.exceptionHandler;
                CoroutineDispatcher defaultDispatcher = Dispatchers.getDefault();
                CoroutineDispatcher io = Dispatchers.getIO();
                // The task runs in the view model scope, so it is cancelled with the view model;
                // it uses the IO dispatcher and has the shared exception handler added to its
                // context.
                BuildersKt.launch(scope, errorHandler.plus(io), CoroutineStart.DEFAULT, new EVChargingActionTask(model));
            }
        } else {
            Map<String, String> map = fragment.getViewModel().translations.getValue();
            Map emptyMap = MapsKt.emptyMap();
            // A null translations map is replaced by an empty one, so a missing title or message
            // goes into the bundle as null instead of throwing.
            Object title = (map == null ? emptyMap : map).get("charging_scan_header");
            Pair titlePair = new Pair<>("TITLE", title);
            Map<String, String> map1 = fragment.getViewModel().translations.getValue();
            Object message = (map1 != null ? map1 : emptyMap).get("charging_scan_des");
            Bundle bundle = BundleKt.bundleOf(titlePair, new Pair<>("MESSAGE", message), new Pair<>("KEY_REQUEST", "SCAN_QR"));
            NavigationHelper.navigate(FragmentKt.findNavController(fragment), ResourceIds.action_global_scanFragment, bundle);
        }
    }
}
