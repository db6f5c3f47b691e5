/*
 * Holds the completion source for a geofence call, under the geofencer callbacks interface
 * descriptor.
 */
package app.location.internal;

public final class GeofencerCallbackStub extends StatusCallbackStub {
    public final ed.m_2 callback;
 public GeofencerCallbackStub(ed.m_2 taskCompletionSource) {
        super( "com.google.android.gms.location.internal.IGeofencerCallbacks"  );
        this.callback = taskCompletionSource;
    }
}
