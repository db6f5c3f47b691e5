/*
 * Fetches charges from the vehicle API over roughly the last 90 days and returns them. It also
 * publishes the non-completed ones through a shared LiveData, which getListChargeOnGoingAsync
 * turns into a flow. A mutex serializes the initial-load check across collectors.
 */
package base.repository.vehicle

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asFlow
import app.ui4.launchCollect
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import net.zallerel.driver.base.api.vehicle.VehicleApi
import net.zallerel.driver.base.api.vehicle.entities.ConnectChargeParam
import net.zallerel.driver.base.entity.Charge

class VehicleRepositoryImpl(private val vehicleApi: VehicleApi) : VehicleRepository {
    private val chargeListLiveData = MutableLiveData<List<Charge>>()
    private val scope = Mutex()

    override suspend fun getChargeList(pageSize: Int, page: Int): List<Charge> {
        // For example, at time T, end is T+5000 ms and start is end minus 7,776,000,000 ms (90
        // days).
        val end = System.currentTimeMillis() + 5000 // Add 5 seconds buffer
        val start = end - TimeUnit.DAYS.toMillis(90)
        val res = vehicleApi.getChargeList(start, end, page, pageSize)
        // A response without data throws rather than yielding an empty list.
        val data = res.data ?: throw IllegalStateException("")
        // Only the first page refreshes the published list of charges that are not completed
        if (page == 0) {
            // postValue delivers on the main thread later, so value can still read the old list
            // right after this call.
            chargeListLiveData.postValue(data.filter {
                it.status != Charge.Status.COMPLETED.toString()
            })
        }
        // The caller gets the unfiltered page, completed charges included.
        return data
    }

    override suspend fun getChargeListByType(chargeType:Charge.Status, pageSize: Int): List<Charge> {
        val end = System.currentTimeMillis() + 5000 // Add 5 seconds buffer
        val start = end - TimeUnit.DAYS.toMillis(90)
        // This always requests page 0, so every call replaces the published list with this type's
        // non-completed charges.
        val res = vehicleApi.getChargeList(chargeType.code,start, end, 0, pageSize)
        val data = res.data ?: throw IllegalStateException("")
        val filteredList = data.filter{
            it.status != Charge.Status.COMPLETED.toString()
        }
        chargeListLiveData.postValue(filteredList)
        return data
    }

    override fun getListChargeOnGoingAsync(): Flow<List<Charge>> = channelFlow {
        // Load the first page once if nothing has been published yet
        scope.withLock {
            if (chargeListLiveData.value == null) {
                // This seeds the published list from page 0 with a page size of 2.
                getChargeList(2, 0)
            }
        }
        chargeListLiveData.asFlow()
            .launchCollect(this) { trySend(it) }
        // This keeps the channel open until the collector cancels.
        awaitClose { }
    }

    override suspend  fun getVehicle(vehicleId: String) {
        vehicleApi.connectCharge(ConnectChargeParam(vehicleId))
    }

}
