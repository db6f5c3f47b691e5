package net.zallerel.driver.app.ui.trip.fragment.view;

import al.w_2;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import net.zallerel.driver.app.ui.trip.fragment.TripFragment;
import net.zallerel.driver.app.ui.trip.fragment.adapter.ContactTripViewItem;

import nl.p_2;

import ol.k_2;
import ol.m_2;

import app.ui4.PhoneIntents;

/**
 * Tracks a "call user" event and then dials the customer's number.
 */
public final class CallCustomerHandler extends m_2 implements p_2 {
    public final TripFragment $this_with;

    public CallCustomerHandler(TripFragment tripFragment) {
        super(2);
        this.$this_with = tripFragment;
    }

    @Override
    public final Object B(Object viewObject, Object itemObject) {
        View view = (View) viewObject;
        ContactTripViewItem item = (ContactTripViewItem) itemObject;
        k_2.g("<anonymous parameter 0>", view);
        k_2.g("item", item);
        TripFragment tripFragment = this.$this_with;
        FragmentActivity activity = tripFragment.getActivity();
        // The event is logged only when an activity is present, so a click while detached neither
        // logs nor dials.
        if (activity != null) {
            tripFragment.trackOrderEvent("call user", "call button");
            PhoneIntents.dialPhone(activity, item.getPhoneNumber());
        }

        return w_2.a;
    }
}
