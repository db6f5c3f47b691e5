package net.zallerel.driver.app.ui.trip.fragment.view;

import al.w_2;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import net.zallerel.driver.app.ui.trip.fragment.TripFragment;
import net.zallerel.driver.app.ui.trip.fragment.adapter.ActionTripViewItem;

import nl.p_2;

import ol.k_2;
import ol.m_2;

import app.prefs2.AppPreferences;

import app.ui4.JsonHelpers;
import app.ui4.PhoneIntents;

/**
 * Despite its name, this handler dials the hotline stored in the auth preferences. Both click
 * arguments are ignored.
 */
public final class CopyAuthTokenHandler extends m_2 implements p_2 {
    public final TripFragment $this_run;

    public CopyAuthTokenHandler(TripFragment tripFragment) {
        super(2);
        this.$this_run = tripFragment;
    }

    @Override
    public final Object B(Object viewObject, Object itemObject) {
        View view = (View) viewObject;
        ActionTripViewItem item = (ActionTripViewItem) itemObject;
        k_2.g("<anonymous parameter 0>", view);
        k_2.g("<anonymous parameter 1>", item);
        TripFragment tripFragment = this.$this_run;
        AppPreferences appPreferences = tripFragment.authSharedPrefs;
        // A missing authSharedPrefs throws here rather than silently doing nothing.
        if (appPreferences == null) {
            k_2.m("authSharedPrefs");
            throw null;
        }
        String hotline = JsonHelpers.nullIfBlank(appPreferences.getHotline());
        // A blank or absent hotline makes the click do nothing. So does a fragment that is not
        // attached to an activity.
        if (hotline != null) {
            FragmentActivity activity = tripFragment.getActivity();
            if (activity != null) {
                PhoneIntents.dialPhone(activity, hotline);
            }
        }
        return w_2.a;
    }
}
