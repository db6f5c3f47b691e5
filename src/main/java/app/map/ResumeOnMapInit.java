package app.map;

import el.SafeContinuation;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;

/**
 * Connects the map-ready callback to a waiting coroutine by resuming it with the map.
 */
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
