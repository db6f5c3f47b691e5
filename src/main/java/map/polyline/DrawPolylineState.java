package map.polyline;

import mapmodel.PolylineConfig;
import mapmodel.PolylineModel;

/**
 * Holds the instance, model, config and resume label for PolylineMapViewImpl.drawPolyline across
 * its suspensions. i saves the resumed result and sets the sign bit of label. It then calls the
 * static drawPolyline with null arguments, passing itself as the continuation.
 */
@gl.e_2(c = "net.zallerel.map.ui.view.polyline.PolylineMapViewImpl", f = "PolylineMapViewImpl.kt", l = {62, 67}, m = "drawPolyline")
public final class DrawPolylineState extends gl.c_2 {
    public PolylineMapViewImpl instance;
    public PolylineModel polylineModel;
    public PolylineConfig polylineConfig;
    public Object result;
    public final PolylineMapViewImpl mapView;
    public int label;

    public DrawPolylineState(PolylineMapViewImpl mapView, gl.c_2 completion) {
        super(completion);
        this.mapView = mapView;
    }

    @Override
    public final Object i(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return PolylineMapViewImpl.drawPolyline(this.mapView, null, null, null, this);
    }
}
