/*
 * Holds MapFragment.bindingData's state while it is suspended: when resumed it saves the result,
 * sets the label's top bit and calls bindingData again with this object.
 */
package app.map;

import app.ui4.Event;

import gl.ContinuationImpl;
import gl.DebugMetadata;

import net.zallerel.map.ui.MapFragment;

@DebugMetadata(c = "net.zallerel.map.ui.MapFragment", f = "MapFragment.kt", l = {198}, m = "bindingData")
public final class BindingDataContinuation<T> extends ContinuationImpl {
    public Event event;
    public Object result;
    public int label;
    public final MapFragment fragment;

    public BindingDataContinuation(MapFragment mapFragment, ContinuationImpl continuation) {
        super(continuation);
        this.fragment = mapFragment;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // The first three arguments are passed as null, false and null on every resumption.
        return this.fragment.bindingData(null, false, null, this);
    }
}
