/*
 * Keeps the completion source for a location status call, under the location status callback
 * interface descriptor.
 */
package app.location.internal;

public final class LocationStatusCallbackStub extends StatusLocationCallbackStub {
    public final ed.m_2 callback;
    public LocationStatusCallbackStub(ed.m_2 taskCompletionSource) {
        super("com.google.android.gms.location.internal.ILocationStatusCallback");
        this.callback = taskCompletionSource;
    }
}
