package base.repository.vehicle;

import app.evcharging.ConnectChargeContinuation;

import net.zallerel.driver.base.entity.Charge;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlinx.coroutines.flow.Flow;

public interface VehicleRepository {
    Object getChargeList(int page, int pageSize, ContinuationImpl continuation);

    /**
     * Its continuation re-enters this method with a null chargeType and page 0 when it resumes.
     */
    Object getChargeList(Charge.ChargeType chargeType, int page, ContinuationImpl continuation);

    Flow chargeUpdates();

    Object getVehicle(String id, ConnectChargeContinuation continuation);
}
