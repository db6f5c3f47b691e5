package app.place;

@gl.e_2(c = "net.zallerel.driver.base.use_case.place.GetDetailPlaceUseCase", f = "GetDetailPlaceUseCase.kt", l = 67, m = "getVehicleNear")
public final class GetVehicleNearContinuation extends gl.c_2 {
    public Object result;
    public final GetDetailPlaceUseCase useCase;
    public int label;

    public GetVehicleNearContinuation(GetDetailPlaceUseCase getDetailPlaceUseCase, gl.c_2 continuation) {
        super(continuation);
        this.useCase = getDetailPlaceUseCase;
    }

    @Override
    public final Object i(Object obj) {
        this.result = obj;
        // OR-ing in Integer.MIN_VALUE sets the sign bit and keeps the low bits, so label 1 becomes
        // -2147483647.
        this.label |= Integer.MIN_VALUE;
        // The static call re-enters getVehicleNear with the stored use case, a null second
        // argument and this object.
        return GetDetailPlaceUseCase.getVehicleNear(this.useCase, null, this);
    }
}
