/*
 * Click callback for an action row: it dials the support hotline stored in the trip fragment's
 * auth preferences.
 */
package net.zallerel.driver.app.ui.trip.fragment.view;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import net.zallerel.driver.app.ui.trip.fragment.TripFragment;
import net.zallerel.driver.app.ui.trip.fragment.adapter.ActionTripViewItem;



import app.prefs2.AppPreferences;

import app.ui4.JsonHelpers;
import app.ui4.PhoneIntents;
import kotlin.jvm.internal.Intrinsics;

public final class CopyAuthTokenHandler extends Lambda implements Function2 {
    public final TripFragment $this_run;

    public CopyAuthTokenHandler(TripFragment tripFragment) {
        super(2);
        this.$this_run = tripFragment;
    }

    @Override
    public final Object invoke(Object viewObject, Object itemObject) {
        View view = (View) viewObject;
        ActionTripViewItem item = (ActionTripViewItem) itemObject;
        Intrinsics.checkNotNullParameter(view, "<anonymous parameter 0>");
        Intrinsics.checkNotNullParameter(item, "<anonymous parameter 1>");
        TripFragment tripFragment = this.$this_run;
        AppPreferences appPreferences = tripFragment.authSharedPrefs;
        // authSharedPrefs is a late-initialised property; a tap before it is set throws an
        // uninitialized-property exception rather than doing nothing.
        if (appPreferences == null) {
            Intrinsics.throwUninitializedPropertyAccessException("authSharedPrefs");
            throw null;
        }
        String hotline = JsonHelpers.nullIfBlank(appPreferences.getHotline());
        // Nothing is dialled when nullIfBlank returns null for the stored hotline, or when the
        // fragment currently has no activity.
        if (hotline != null) {
            FragmentActivity activity = tripFragment.getActivity();
            if (activity != null) {
                PhoneIntents.dialPhone(activity, hotline);
            }
        }
        return Unit.INSTANCE;
    }
}
