/*
 * Click callback for a contact row on the trip screen: it opens the phone dialer with that
 * contact's number, using the trip fragment's activity as the context.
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

public final class CallContactHandler extends Lambda implements Function2 {
    public final TripFragment $this_apply;

    public CallContactHandler(TripFragment tripFragment) {
        super(2);
        this.$this_apply = tripFragment;
    }

    @Override
    public final Object invoke(Object v, Object i) {
        View view = (View) v;
        ContactTripViewItem item = (ContactTripViewItem) i;
        Intrinsics.checkNotNullParameter(view, "<anonymous parameter 0>");
        Intrinsics.checkNotNullParameter(item, "item");
        FragmentActivity activity = this.$this_apply.getActivity();
        // getActivity is null once the fragment is detached; the click is then ignored and nothing
        // is dialled.
        if (activity != null) {
            PhoneIntents.dialPhone(activity, item.getPhoneNumber());
        }

        return Unit.INSTANCE;
    }
}
