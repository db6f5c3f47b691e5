/*
 * Saved state for the suspending handle call of TripHomeDeepLink, keeping the activity across its
 * one suspension point.
 */
package app.deeplink.trip;

import androidx.activity.ComponentActivity;

import gl.ContinuationImpl;
import gl.DebugMetadata;

@DebugMetadata(c = "net.zallerel.driver.app.ui.trip.deeplink.TripHomeNavigationDeepLink", f = "TripHomeNavigationDeepLink.kt", l = {24}, m = "navigation")
public final class TripHomeNavigationContinuation extends ContinuationImpl {
    public ComponentActivity activity;
    public final TripHomeDeepLink owner;
    public Object result;
    public int label;

    public TripHomeNavigationContinuation(final TripHomeDeepLink tripHomeDeepLink, final ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.owner = tripHomeDeepLink;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        // The sign bit in label tells handle this is a resume; the stored result carries the
        // resumed value.
        this.label |= Integer.MIN_VALUE;
        // Re-enters handle with null arguments, so the state it needs comes from this
        // continuation's fields.
        return this.owner.handle(null, null, null, this);
    }
}
