package app.map.polygon;

import heatmap.HeatMapRegion;
import heatmap.MarkerKey;

import suspending.ContinuationImpl;
import suspending.DebugMetadata;

/**
 * Holds the state of a suspended getOrAddPolygon call between resumptions.
 */
@DebugMetadata(c = "net.zallerel.map.ui.view.polygon.PolygonMapViewImpl", f = "PolygonMapViewImpl.kt", l = {49, 59}, m = "drawPolygon")
public final class DrawPolygonContinuation extends ContinuationImpl {
    public PolygonCache L$0;
    public HeatMapRegion L$1;
    public MarkerKey L$2;
    public boolean Z$0;
    public int label;
    public Object result;
    public final PolygonCache this$0;

    public DrawPolygonContinuation(PolygonCache polygonCache, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = polygonCache;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // OR-ing in the sign bit keeps the state bits in label intact. getOrAddPolygon is re-entered
        // with null for every argument except this continuation.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.getOrAddPolygon(null, null, null, this);
    }
}
