package app.driver.queue;

import gl.c_2;
import gl.e_2;

@e_2(c = "grpc.pb.station_queue.DriverServiceGrpcKt$DriverServiceCoroutineStub", f = "DriverServiceOuterClassGrpcKt.kt", l = {138}, m = "dequeue")
public final class DequeueContinuation extends c_2 {
    public Object result;
    public int label;
    public final DriverServiceCoroutineStub this$0;

    public DequeueContinuation(DriverServiceCoroutineStub driverServiceCoroutineStub, c_2 continuationImpl) {
        super(continuationImpl);
        this.this$0 = driverServiceCoroutineStub;
    }

    @Override
    public final Object i(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.dequeue(null, null, this);
    }
}
