package app.select;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

/**
 * Resumption frame for doSelectSuspend; label and result carry its state between suspension
 * points.
 */
@DebugMetadata(c = "kotlinx.coroutines.selects.SelectImplementation", f = "Select.kt", l = {453, 456}, m = "doSelectSuspend")
public final class DoSelectSuspendContinuation extends ContinuationImpl {
    public SelectImplementation currentImpl;
    public Object result;
    public final SelectImplementation<Object> selectImpl;
    public int label;

    public DoSelectSuspendContinuation(SelectImplementation selectImplementation, ContinuationImpl completion) {
        super(completion);
        this.selectImpl = selectImplementation;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit marks this frame as being resumed before doSelectSuspend is
        // re-entered with it.
        this.label |= Integer.MIN_VALUE;
        AtomicReferenceFieldUpdater atomicReferenceFieldUpdater = SelectImplementation.stateUpdater;
        return this.selectImpl.doSelectSuspend(this);
    }
}
