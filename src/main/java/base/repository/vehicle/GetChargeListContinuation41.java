/*
 * Holds the state of a suspended paged getChargeList call: the repository, a saved int and the
 * delivered result. On resumption it stores the result, sets the highest bit of stateFlags and
 * calls getChargeList again with 0, 0 and itself.
 */
package base.repository.vehicle;

@gl.e_2(c = "net.zallerel.driver.base.repository.vehicle.VehicleRepositoryImpl", f = "VehicleRepositoryImpl.kt", l = {41}, m = "getChargeList")
public final class GetChargeListContinuation41 extends gl.c_2 {
    public VehicleRepositoryImpl ownerRepository;
    public int savedValue;
    public Object suspendResult;
    public final VehicleRepositoryImpl repository;
    public int stateFlags;

    public GetChargeListContinuation41(VehicleRepositoryImpl vehicleRepository, gl.c_2 continuation) {
        super(continuation);
        this.repository = vehicleRepository;
    }

    @Override
    public final Object i(Object obj) {
        this.suspendResult = obj;
        this.stateFlags |= 0x80000000;
        return this.repository.getChargeList(0, 0, this);
    }
}
