package base.repository.vehicle;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "net.zallerel.driver.base.repository.vehicle.VehicleRepositoryImpl", f = "VehicleRepositoryImpl.kt", l = {55}, m = "getChargeList")
public final class GetChargeListContinuation55 extends ContinuationImpl {
    public VehicleRepositoryImpl ownerRepository;
    public Object suspendResult;
    public final VehicleRepositoryImpl repository;
    public int stateFlags;

    public GetChargeListContinuation55(VehicleRepositoryImpl vehicleRepository, ContinuationImpl continuation) {
        super(continuation);
        this.repository = vehicleRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.suspendResult = obj;
        this.stateFlags |= 0x80000000;
        return this.repository.getChargeList(null, 0, this);
    }
}
