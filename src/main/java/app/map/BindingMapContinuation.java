/*
 * Continuation for MapFragment.bindingMap, which can suspend at several points. Each resumption
 * stores the value, sets the top bit of label and re-enters bindingMap with this object.
 */
package app.map;

import gl.ContinuationImpl;
import gl.DebugMetadata;

import net.zallerel.map.ui.MapFragment;

import wc.GoogleMap;

@DebugMetadata(c = "net.zallerel.map.ui.MapFragment", f = "MapFragment.kt", l = {140, 142, 144, 145, 146, 148, 149}, m = "bindingMap")
public final class BindingMapContinuation extends ContinuationImpl {
    public MapFragment fragment;
    public GoogleMap googleMap;
    public Object result;
    public int label;
    // The fragment passed as bindingMap's first argument on every resumption; it is separate from
    // the mutable fragment field.
    public final MapFragment mapFragment;

    public BindingMapContinuation(MapFragment mapFragment, ContinuationImpl continuation) {
        super(continuation);
        this.mapFragment = mapFragment;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return MapFragment.bindingMap(this.mapFragment, this);
    }
}
