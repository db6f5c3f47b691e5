/*
 * Keeps drawMarker's locals between suspensions, such as the rotation, the visible and flat flags,
 * and the marker options.
 */
package app.map.marker;

import gl.ContinuationImpl;
import gl.DebugMetadata;

// Holds the suspended state of MarkerMapViewImpl.drawMarker between resumptions.
@DebugMetadata(c="net.zallerel.map.ui.view.marker.MarkerMapViewImpl", f="MarkerMapViewImpl.kt", l={101, 106, 118}, m="drawMarker")
public final class DrawMarkerContinuation
extends ContinuationImpl {
    public MarkerMapViewImpl mapView;
    public int label;
    public float markerRotation;
    public boolean visible;
    public boolean flat;
    public final MarkerMapViewImpl outerMapView;
    public Object markerOptions;
    public Object saveState;
    public Object restoreState;
    public Object mapView_drawOnHandle;

    public DrawMarkerContinuation(MarkerMapViewImpl markerMapViewImpl, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.outerMapView = markerMapViewImpl;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        // The resumed value lands in saveState, and OR with Integer.MIN_VALUE sets the sign bit of
        // label. drawMarker is then re-entered with null, zero and false arguments and with this
        // object as its continuation.
        this.saveState = object;
        this.label |= Integer.MIN_VALUE;
        return this.outerMapView.drawMarker(null, null, null, null, 0.0f, null, false, false, this);
    }
}
