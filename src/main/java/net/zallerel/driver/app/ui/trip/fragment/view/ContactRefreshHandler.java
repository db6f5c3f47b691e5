package net.zallerel.driver.app.ui.trip.fragment.view;

import al.w_2;

import android.view.View;

import net.zallerel.driver.app.ui.trip.fragment.TripFragment;
import net.zallerel.driver.app.ui.trip.fragment.adapter.ContactTripViewItem;

import nl.p_2;

import ol.k_2;
import ol.m_2;

/**
 * Opens the trip chat on any click. The clicked view and item are not used.
 */
public final class ContactRefreshHandler extends m_2 implements p_2 {
    public final TripFragment $this_with;

    public ContactRefreshHandler(TripFragment tripFragment) {
        super(2);
        this.$this_with = tripFragment;
    }

    @Override
    public final Object B(Object viewObject, Object itemObject) {
        View view = (View) viewObject;
        ContactTripViewItem item = (ContactTripViewItem) itemObject;
        k_2.g("<anonymous parameter 0>", view);
        k_2.g("<anonymous parameter 1>", item);
        this.$this_with.openChat();
        return w_2.a;
    }
}
