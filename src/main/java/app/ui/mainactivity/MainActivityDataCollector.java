/*
 * Collector for Bundles. It reads "DATA" as a Long and, when that differs from the view model's
 * current settingLiveData value, runs a new ObserveDataSuspendLambda through j0_2.a with the
 * activity's lifecycle field q. It returns the suspended marker upward when that call suspends.
 */
package app.ui.mainactivity;

import android.os.Bundle;

import androidx.lifecycle.j0_2;
import androidx.lifecycle.w_2;

import net.zallerel.driver.app.ui.main.MainActivity;

public final class MainActivityDataCollector<T> implements lo.h_2 {
    public final MainActivity activity;

    public MainActivityDataCollector(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final Object a(Object obj, el.d_2 continuation) {
        // Values that are not Bundles throw ClassCastException here.
        return a((Bundle) obj, continuation);
    }

    public final Object a(Bundle bundle, el.d_2 continuation) {
        Long longOrNull;
        // A missing DATA gives null; e.g. "42" gives 42, while a non-numeric string throws
        // NumberFormatException out of this method.
        String data = bundle.getString("DATA");
        if (data != null) {
            longOrNull = new Long(Long.parseLong(data));
        } else {
            longOrNull = null;
        }
        MainActivity mainActivity = this.activity;
        Object repeatOnLifecycle = al.w_2.a;
        // Reloads only when the received id differs from the current one.
        if (!ol.k_2.b(mainActivity.createViewModel().settingLiveData.d(), longOrNull)) {
            w_2 lifecycle = mainActivity.q;
            repeatOnLifecycle = j0_2.a(lifecycle, new ObserveDataSuspendLambda(mainActivity, null), continuation);
            fl.a_2 coroutineSingletons = fl.a_2.COROUTINE_SUSPENDED;
            if (repeatOnLifecycle != coroutineSingletons) {
                // Any result other than the suspended marker is swapped for al.w_2.a, so only
                // suspension is passed on.
                repeatOnLifecycle = al.w_2.a;
            }
            if (repeatOnLifecycle == coroutineSingletons) {
                return repeatOnLifecycle;
            }
        }
        return al.w_2.a;
    }
}
