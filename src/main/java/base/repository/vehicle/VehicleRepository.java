/*
 * Declares the vehicle data operations. Each suspending one takes a continuation and returns
 * Object, so it can either finish or suspend; the charge-update stream is fetched without
 * suspending.
 */
package base.repository.vehicle;

import app.evcharging.ConnectChargeContinuation;

import net.zallerel.driver.base.entity.Charge;

public interface VehicleRepository {
    Object getChargeList(int page, int pageSize, gl.c_2 continuation);

    Object getChargeList(Charge.ChargeType chargeType, int page, gl.c_2 continuation);

    lo.e_2 chargeUpdates();

    Object getVehicle(String id, ConnectChargeContinuation continuation);
}
