/*
 * Stores awaitAnim's locals across its suspension points, together with the label and the last
 * resumed result. These locals are the start, current and target radius, position and rotation,
 * the duration, the start time, the interpolator and the fraction.
 */
package app.map.marker;

import android.view.animation.LinearInterpolator;

import com.google.android.gms.maps.model.LatLng;

import gl.ContinuationImpl;
import gl.DebugMetadata;

// Holds the suspended state of MarkerMapViewImpl.awaitAnim between resumptions.
@DebugMetadata(c="net.zallerel.map.ui.view.marker.MarkerMapViewImpl", f="MarkerMapViewImpl.kt", l={123, 124, 125, 141, 158}, m="awaitAnim")
public final class AwaitAnimContinuation
extends ContinuationImpl {
    public double radius;
    public double radiusStart;
    public double radiusCurrent;
    public long durationMs;
    public long startTime;
    public Object lastResult;
    public int label;
    public final MarkerMapViewImpl mapView;
    public yc.c_2 marker;
    public yc.b_2 circle;
    public LatLng positionStart;
    public LatLng positionEnd;
    public float rotationStart;
    public float rotationEnd;
    public float rotation;
    public float fraction;
    public LinearInterpolator interpolator;
    public LatLng positionTarget;

    public AwaitAnimContinuation(MarkerMapViewImpl markerMapViewImpl, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.mapView = markerMapViewImpl;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.lastResult = object;
        // OR with Integer.MIN_VALUE sets only the sign bit and leaves the low bits of label
        // intact. awaitAnim is then re-entered with null or zero for every argument and with this
        // object as its continuation.
        this.label |= Integer.MIN_VALUE;
        return this.mapView.awaitAnim(null, null, null, 0.0f, 0.0, 0L, this);
    }
}
