/*
 * Click callback for a contact row on the trip detail screen that starts a dial intent for the
 * row's phone number through the fragment's context.
 */
package app.nav.invoice;

import android.content.Context;
import android.view.View;

import app.ui4.PhoneIntents;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import net.zallerel.driver.app.ui.main.fragment.trip_detail.TripDetailFragment;
import net.zallerel.driver.app.ui.trip.fragment.adapter.ContactTripViewItem;
import kotlin.jvm.internal.Intrinsics;

public final class CallPhoneHandler extends Lambda implements Function2 {
    public final TripDetailFragment fragment;

    public CallPhoneHandler(TripDetailFragment tripDetailFragment) {
        super(2);
        this.fragment = tripDetailFragment;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        // The generic entry casts both arguments and delegates to the typed overload.
        invoke((View) p1, (ContactTripViewItem) p2);
        return Unit.INSTANCE;
    }

    public final void invoke(View view, ContactTripViewItem contactTripViewItem) {
        Intrinsics.checkNotNullParameter(view, "<anonymous parameter 0>");
        Intrinsics.checkNotNullParameter(contactTripViewItem, "item");
        Context context = this.fragment.getContext();
        // Without an attached context the tap is dropped, and no analytics event is logged in
        // either case.
        if (context != null) {
            context.startActivity(PhoneIntents.buildDialIntent(contactTripViewItem.getPhoneNumber()));
        }
    }
}
