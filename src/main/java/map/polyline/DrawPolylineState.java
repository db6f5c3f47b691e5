package map.polyline;

import mapmodel.PolylineConfig;
import mapmodel.PolylineModel;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

/**
 * Holds drawPolyline's locals while it is suspended, so the call can continue after a resume.
 */
@DebugMetadata(c = "net.zallerel.map.ui.view.polyline.PolylineMapViewImpl", f = "PolylineMapViewImpl.kt", l = {62, 67}, m = "drawPolyline")
public final class DrawPolylineState extends ContinuationImpl {
    public PolylineMapViewImpl instance;
    public PolylineModel polylineModel;
    public PolylineConfig polylineConfig;
    public Object result;
    public final PolylineMapViewImpl mapView;
    public int label;

    public DrawPolylineState(PolylineMapViewImpl mapView, ContinuationImpl completion) {
        super(completion);
        this.mapView = mapView;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit flags a resume. The state lives in this frame, so drawPolyline gets nulls
        // apart from mapView.
        this.label |= Integer.MIN_VALUE;
        return PolylineMapViewImpl.drawPolyline(this.mapView, null, null, null, this);
    }
}
