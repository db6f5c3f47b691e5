package base.repository.vehicle;

/**
 * Holds the state of a suspended getChargeList call on the overload that takes a charge type. On
 * resumption it stores the result, sets the highest bit of stateFlags and calls that overload
 * again with null, 0 and itself.
 */
@gl.e_2(c = "net.zallerel.driver.base.repository.vehicle.VehicleRepositoryImpl", f = "VehicleRepositoryImpl.kt", l = {55}, m = "getChargeList")
public final class GetChargeListContinuation55 extends gl.c_2 {
    public VehicleRepositoryImpl ownerRepository;
    public Object suspendResult;
    public final VehicleRepositoryImpl repository;
    public int stateFlags;

    public GetChargeListContinuation55(VehicleRepositoryImpl vehicleRepository, gl.c_2 continuation) {
        super(continuation);
        this.repository = vehicleRepository;
    }

    @Override
    public final Object i(Object obj) {
        this.suspendResult = obj;
        this.stateFlags |= 0x80000000;
        return this.repository.getChargeList(null, 0, this);
    }
}
