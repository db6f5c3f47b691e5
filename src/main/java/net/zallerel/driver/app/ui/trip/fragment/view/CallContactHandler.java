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
 * Dials the clicked contact's number straight away, with no tracking event.
 */
public final class CallContactHandler extends m_2 implements p_2 {
    public final TripFragment $this_apply;

    public CallContactHandler(TripFragment tripFragment) {
        super(2);
        this.$this_apply = tripFragment;
    }

    @Override
    public final Object B(Object v, Object i) {
        View view = (View) v;
        ContactTripViewItem item = (ContactTripViewItem) i;
        k_2.g("<anonymous parameter 0>", view);
        k_2.g("item", item);
        FragmentActivity activity = this.$this_apply.getActivity();
        // A click while the fragment is detached from its activity is ignored.
        if (activity != null) {
            PhoneIntents.dialPhone(activity, item.getPhoneNumber());
        }

        return w_2.a;
    }
}
