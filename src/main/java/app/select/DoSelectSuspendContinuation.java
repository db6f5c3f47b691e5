/*
 * Resumption frame for SelectImplementation.doSelectSuspend. On resume it records the incoming
 * value, sets the sign bit of label and calls doSelectSuspend again with itself as the
 * continuation.
 */
package app.select;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

import gl.c_2;
import gl.e_2;

@e_2(c = "kotlinx.coroutines.selects.SelectImplementation", f = "Select.kt", l = {453, 456}, m = "doSelectSuspend")
public final class DoSelectSuspendContinuation extends c_2 {
    public SelectImplementation currentImpl;
    public Object result;
    public final SelectImplementation<Object> selectImpl;
    public int label;

    public DoSelectSuspendContinuation(SelectImplementation selectImplementation, c_2 completion) {
        super(completion);
        this.selectImpl = selectImplementation;
    }

    @Override
    public final Object i(Object obj) {
        this.result = obj;
        // The sign bit marks a resumed frame; the low bits of label are left unchanged.
        this.label |= Integer.MIN_VALUE;
        AtomicReferenceFieldUpdater atomicReferenceFieldUpdater = SelectImplementation.stateUpdater;
        return this.selectImpl.doSelectSuspend(this);
    }
}
