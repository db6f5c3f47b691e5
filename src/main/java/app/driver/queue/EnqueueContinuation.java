/*
 * Resumes a suspended enqueue call on the DriverServiceCoroutineStub: it keeps the resume value in
 * result, marks label, and calls enqueue again with nulls for its arguments and this object as the
 * continuation.
 */
package app.driver.queue;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "grpc.pb.station_queue.DriverServiceGrpcKt$DriverServiceCoroutineStub", f = "DriverServiceOuterClassGrpcKt.kt", l = {116}, m = "enqueue")
public final class EnqueueContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final DriverServiceCoroutineStub this$0;

    public EnqueueContinuation(DriverServiceCoroutineStub driverServiceCoroutineStub, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.this$0 = driverServiceCoroutineStub;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // OR-ing in Integer.MIN_VALUE sets just the top bit, leaving the lower bits intact; a
        // label of 1 turns into 0x80000001.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.enqueue(null, null, this);
    }
}
