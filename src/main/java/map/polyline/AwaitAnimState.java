package map.polyline;

import android.view.animation.LinearInterpolator;

import java.util.List;

/**
 * Holds locals and a resume label for PolylineMapViewImpl.awaitAnim across its suspensions. i
 * stores the resumed result, sets the sign bit of label, and calls awaitAnim again with null, null
 * and 0L, passing itself as the continuation.
 */
@gl.e_2(c = "net.zallerel.map.ui.view.polyline.PolylineMapViewImpl", f = "PolylineMapViewImpl.kt", l = {72, 77, 102, 110}, m = "awaitAnim")
public final class AwaitAnimState extends gl.c_2 {
    public yc.e_2 polyline;
    public List points;
    public LinearInterpolator interpolator;
    public long startTime;
    public long duration;
    public int startSize;
    public int index;
    public int endSize;
    public float fraction;
    public Object result;
    public final PolylineMapViewImpl mapView;
    public int label;

    public AwaitAnimState(PolylineMapViewImpl mapView, gl.c_2 completion) {
        super(completion);
        this.mapView = mapView;
    }

    @Override
    public final Object i(Object result) {
        this.result = result;
        // The sign bit is added with OR, so the low bits of label survive.
        this.label |= Integer.MIN_VALUE;
        return this.mapView.awaitAnim(null, null, 0L, this);
    }
}
