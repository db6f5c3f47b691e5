/*
 * Click callback for the customer contact row: it records a call event on the trip fragment and
 * then opens the dialer with the item's phone number.
 */
package net.zallerel.driver.app.ui.trip.fragment.view;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import net.zallerel.driver.app.ui.trip.fragment.TripFragment;
import net.zallerel.driver.app.ui.trip.fragment.adapter.ContactTripViewItem;



import app.ui4.PhoneIntents;
import kotlin.jvm.internal.Intrinsics;

public final class CallCustomerHandler extends Lambda implements Function2 {
    public final TripFragment $this_with;

    public CallCustomerHandler(TripFragment tripFragment) {
        super(2);
        this.$this_with = tripFragment;
    }

    @Override
    public final Object invoke(Object viewObject, Object itemObject) {
        View view = (View) viewObject;
        ContactTripViewItem item = (ContactTripViewItem) itemObject;
        Intrinsics.checkNotNullParameter(view, "<anonymous parameter 0>");
        Intrinsics.checkNotNullParameter(item, "item");
        TripFragment tripFragment = this.$this_with;
        FragmentActivity activity = tripFragment.getActivity();
        // Tracking and dialling both sit inside this check, so a click after the fragment has
        // detached neither logs an event nor dials.
        if (activity != null) {
            tripFragment.trackOrderEvent("call user", "call button");
            PhoneIntents.dialPhone(activity, item.getPhoneNumber());
        }

        return Unit.INSTANCE;
    }
}
