/*
 * Resumes a suspended coroutine with the GoogleMap once the map reports it is ready, turning the
 * callback into a suspending call.
 */
package app.map;

import el.SafeContinuation;

import wc.GoogleMap;
import wc.OnMapReadyCallback;

public final class ResumeOnMapInit implements OnMapReadyCallback {
    @Override
    public final void onMapReady(GoogleMap googleMap) {
        this.continuation.resumeWith(googleMap);
    }

    public final SafeContinuation continuation;

    public ResumeOnMapInit(SafeContinuation continuation) {
        this.continuation = continuation;
    }
}
