package repository

import kotlinx.coroutines.flow.Flow
import net.zallerel.driver.base.entity.Account
import net.zallerel.driver.base.entity.Location
import net.zallerel.driver.base.entity.Setting

/** The device's location: starts the location updates, streams them and sends them to the backend. */
interface LocationRepository {
    suspend fun startSync()

    suspend fun syncLocation(locations: List<Location>, account: Account, setting: Setting?, deviceId: String?)

    fun locationFlow(): Flow<Location>
}
