/*
 * Resume state for the addPolyline helper. It stores the result, sets the high bit of label to
 * mark a resume, and calls d1_2.g again with null, null, 0, false and itself.
 */
package map.utils;

import com.google.android.gms.internal.measurement.d1_2;

import el.Continuation;

import gl.ContinuationImpl;

import gl.DebugMetadata;

@DebugMetadata(c = "net.zallerel.map.utils.exts.GoogleMapKt", f = "GoogleMap.kt", l = {74}, m = "addPolyline")
public final class AddPolylineContinuation extends ContinuationImpl {
    public Object result;
    public int label;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Integer.MIN_VALUE sets only the sign bit, so the state number in the low bits of label
        // survives.
        this.label |= Integer.MIN_VALUE;
        return d1_2.g(null, null, 0, false, this);
    }

    // Unused constructor: always fails.
    public AddPolylineContinuation() {
        super((Continuation) null);
        throw null;
    }

    public AddPolylineContinuation(Continuation continuation) {
        super(continuation);
    }
}
