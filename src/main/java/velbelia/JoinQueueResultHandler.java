/*
 * Reacts to the result of joining an airport queue, given as a pair of a success flag and a
 * message. On success it sends a local JOINED_AIRPORT_QUEUE_ACTION broadcast with a true extra and
 * finishes the host activity. On failure it shows a confirm dialog. The dialog's title and button
 * text come from the view model's text map and its body is the pair's message. A null pair is
 * ignored.
 */
package velbelia;

import android.app.Activity;
import android.content.Intent;

import app.ui.dialog.ConfirmVerticalDialogFragment;

import java.util.Map;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.reflect.KProperty;

import net.zallerel.driver.app.ui.parking.home.HomeParkingFragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

public final class JoinQueueResultHandler extends Lambda implements Function1 {
    public final HomeParkingFragment $fragment;

    public JoinQueueResultHandler(HomeParkingFragment homeParkingFragment) {
        super(1);
        this.$fragment = homeParkingFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        Pair pair = (Pair) obj;
        if (pair != null) {
            // The first element is unboxed here, so it must be a non-null Boolean.
            boolean booleanValue = (Boolean) pair.getFirst();
            HomeParkingFragment homeParkingFragment = this.$fragment;
            if (booleanValue) {
                KProperty<Object>[] properties = HomeParkingFragment.delegatedProperties;
                // requireContext throws if the fragment is no longer attached.
                LocalBroadcastManager broadcastManager = LocalBroadcastManager.getInstance(homeParkingFragment.requireContext());
                Intent intent = new Intent("JOINED_AIRPORT_QUEUE_ACTION");
                intent.putExtra("JOINED_AIRPORT_QUEUE", true);
                broadcastManager.sendBroadcast(intent);
                Activity activity = homeParkingFragment.getActivity();
                if (activity != null) {
                    // With no activity, finishing is skipped; the broadcast has already gone out.
                    activity.finish();
                }
            } else {
                Map<String, String> texts = homeParkingFragment.getViewModelOwner().getTextMap().getValue();
                String buttonText = null;
                String failureText;
                if (texts != null) {
                    failureText = texts.get("airport_join_queue_failure");
                } else {
                    failureText = null;
                }
                // A missing text map or key gives an empty title rather than null.
                String title = failureText == null ? "" : failureText;
                String message = (String) pair.getSecond();
                Map<String, String> buttonTexts = homeParkingFragment.getViewModelOwner().getTextMap().getValue();
                if (buttonTexts != null) {
                    buttonText = buttonTexts.get("airport_join_queue_failure_btn");
                }
                // The dialog goes on the child fragment manager, using KEY_REQUEST_CANCEL_TRIP as
                // both tag and request key; an absent button text becomes an empty string.
                ConfirmVerticalDialogFragment.ConfirmVerticalDialogArgs.INSTANCE.newInstance(false, "KEY_REQUEST_CANCEL_TRIP", "", null, title, message, null, buttonText == null ? "" : buttonText, null, null,
                        false).show(homeParkingFragment.getChildFragmentManager(), "KEY_REQUEST_CANCEL_TRIP");
            }
        }
        return Unit.INSTANCE;
    }
}
