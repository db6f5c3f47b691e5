/*
 * Ends a coroutine's wait for the map: onMapReady passes the ready GoogleMap to the held
 * continuation's resumeWith.
 */
package app.map;

import el.SafeContinuation;

import wc.GoogleMap;
import wc.OnMapReadyCallback;

public final class ResumeOnMapReady implements OnMapReadyCallback {
    @Override
    public final void onMapReady(GoogleMap googleMap) {
        this.continuation.resumeWith(googleMap);
    }

    public final SafeContinuation continuation;

    public ResumeOnMapReady(SafeContinuation continuation) {
        this.continuation = continuation;
    }
}
