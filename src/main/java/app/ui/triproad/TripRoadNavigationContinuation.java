/*
 * Holds the suspended state of the deep link's navigation suspend function. The activity, bundle,
 * label and last result are kept in fields across suspension. Each resume re-enters handle with
 * this object so it can continue from the stored label.
 */
package app.ui.triproad;

import android.os.Bundle;

import androidx.activity.ComponentActivity;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "net.zallerel.driver.app.ui.main.fragment.trip_road.TripRoadNavigationDeepLink", f = "TripRoadFragment.kt", l = 231, m = "navigation")
public final class TripRoadNavigationContinuation extends ContinuationImpl {
    public ComponentActivity activity;
    public Bundle bundle;
    public int label;
    public Object result;
    public final OnRoadTripDeepLink deepLink;

    public TripRoadNavigationContinuation(OnRoadTripDeepLink onRoadTripDeepLink, ContinuationImpl continuation) {
        super(continuation);
        this.deepLink = onRoadTripDeepLink;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // The result of the awaited call is stored first so that handle can read it on re-entry.
        this.result = obj;
        // sign bit tells the suspend function it is being resumed
        this.label |= 0x80000000;
        // The null arguments mean that on resume handle must take its inputs from this object's
        // fields, not from its parameters.
        return this.deepLink.handle(null, null, null, this);
    }
}
