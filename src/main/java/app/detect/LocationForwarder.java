/*
 * Adapts the location listener callback to a coroutine producer: each new Location is offered to
 * the producer's channel without suspending.
 */
package app.detect;

import android.location.Location;

import kotlinx.coroutines.channels.ProducerScope;

public final class LocationForwarder implements com.google.android.gms.location.LocationListener {
    public final ProducerScope sink;

    public LocationForwarder(ProducerScope sink) {
        this.sink = sink;
    }

    @Override
    public final void onLocationChanged(Location location) {
        // The result of offer is ignored, so a location the channel refuses is dropped.
        this.sink.offer(location);
    }
}
