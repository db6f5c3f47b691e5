/*
 * Resume state for the addCircle helper. On resumption it stores the result, sets the resume flag
 * in label, and calls d1_2.e again with null arguments and itself.
 */
package map.utils;

import com.google.android.gms.internal.measurement.d1_2;

import el.Continuation;

import gl.ContinuationImpl;

import gl.DebugMetadata;

@DebugMetadata(c = "net.zallerel.map.utils.exts.GoogleMapKt", f = "GoogleMap.kt", l = {53}, m = "addCircle")
public final class AddCircleContinuation extends ContinuationImpl {
    public Object result;
    public int label;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit tells d1_2.e it is being resumed, so it reads result rather than its null
        // arguments.
        this.label |= Integer.MIN_VALUE;
        return d1_2.e(null, null, this);
    }

    // Unused constructor: always fails.
    public AddCircleContinuation() {
        super((Continuation) null);
        throw null;
    }

    public AddCircleContinuation(Continuation continuation) {
        super(continuation);
    }
}
