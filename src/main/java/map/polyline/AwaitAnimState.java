package map.polyline;

import com.google.android.gms.maps.model.Polyline;
import android.view.animation.LinearInterpolator;

import java.util.List;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

/**
 * Holds awaitAnim's locals while it is suspended, so the call can pick up at the step it left.
 */
@DebugMetadata(c = "net.zallerel.map.ui.view.polyline.PolylineMapViewImpl", f = "PolylineMapViewImpl.kt", l = {72, 77, 102, 110}, m = "awaitAnim")
public final class AwaitAnimState extends ContinuationImpl {
    public Polyline polyline;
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

    public AwaitAnimState(PolylineMapViewImpl mapView, ContinuationImpl completion) {
        super(completion);
        this.mapView = mapView;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit flags a resume. awaitAnim reads its state from this frame, so the other
        // arguments are null and 0.
        this.label |= Integer.MIN_VALUE;
        return this.mapView.awaitAnim(null, null, 0L, this);
    }
}
