package base.repository.vehicle

import kotlinx.coroutines.flow.Flow
import net.zallerel.driver.base.entity.Charge

/**
 * The driver's EV charging sessions. Kotlin form of the decompiled VehicleRepository.java beside it
 * (continuation-typed methods), with the members VehicleRepositoryImpl overrides.
 */
interface VehicleRepository {
    /** One page of the last 90 days' sessions; page 0 also refreshes the ongoing list. */
    suspend fun getChargeList(pageSize: Int, page: Int): List<Charge>

    /** The first page of sessions in one state. */
    suspend fun getChargeListByType(chargeType: Charge.Status, pageSize: Int): List<Charge>

    /** The sessions not yet completed, again each time a load publishes them. */
    fun getListChargeOnGoingAsync(): Flow<List<Charge>>

    /** Connects the driver to the charging post [vehicleId]. */
    suspend fun getVehicle(vehicleId: String)
}
