/*
 * Click callback on a contact row that opens the trip fragment's chat, in the same way as the
 * other contact handler that calls openChat.
 */
package net.zallerel.driver.app.ui.trip.fragment.view;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import android.view.View;

import net.zallerel.driver.app.ui.trip.fragment.TripFragment;
import net.zallerel.driver.app.ui.trip.fragment.adapter.ContactTripViewItem;
import kotlin.jvm.internal.Intrinsics;



public final class TripRefreshHandler extends Lambda implements Function2 {
    public final TripFragment $this_apply;

    public TripRefreshHandler(TripFragment tripFragment) {
        super(2);
        this.$this_apply = tripFragment;
    }

    @Override
    public final Object invoke(Object viewObject, Object itemObject) {
        View view = (View) viewObject;
        ContactTripViewItem item = (ContactTripViewItem) itemObject;
        Intrinsics.checkNotNullParameter(view, "<anonymous parameter 0>");
        Intrinsics.checkNotNullParameter(item, "<anonymous parameter 1>");
        // Only the fragment is used and both arguments are just null-checked, so any contact row
        // leads to the same chat.
        this.$this_apply.openChat();
        return Unit.INSTANCE;
    }
}
