package app.detect;

import android.location.Location;

import app.channel.x_2;

public final class LocationForwarder implements vc.d_2 {
    public final x_2 sink;

    public LocationForwarder(x_2 sink) {
        this.sink = sink;
    }

    /**
     * Passes every location to the sink unchanged, with no filtering or null check.
     */
    @Override
    public final void a(Location location) {
        this.sink.t(location);
    }
}
