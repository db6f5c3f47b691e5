package net.zallerel.driver.app.service

import analytics.Analytics
import android.content.Intent
import androidx.lifecycle.asFlow
import androidx.lifecycle.lifecycleScope
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import location.locationUseCase
import net.zallerel.driver.app.platform.DriverApplication
import net.zallerel.driver.app.ui.home.HomeActivity
import prefs.AuthSharedPrefs
import state.DriverStateBus
import sync.SyncLocationUseCase
import tracking.LocationTracker
import app.ui4.CoroutineErrorHandler
import utils.collectIn
import utils.removeAllExisting

/**
 * Syncs location only while system location is ready and the user is outside HomeActivity.
 */
@AndroidEntryPoint
class DriverLocationService : BaseService() {

    @Inject lateinit var syncLocationUseCase: SyncLocationUseCase
    @Inject lateinit var authSharedPrefs: AuthSharedPrefs

    @OptIn(ExperimentalCoroutinesApi::class)
    override fun onCreate() {
        super.onCreate()
        val appContext = this

        val systemLocationUseCase = appContext.locationUseCase()

        // Aktivite listesi boş değilse ve HomeActivity listede yoksa kullanıcı uygulama dışında sayılır
        val isUserOutside = DriverStateBus.appStateTick.asFlow().map {
            val activities = DriverApplication.activeActivities
            activities.isNotEmpty() &&
                activities.firstOrNull { activityClass -> activityClass.name == HomeActivity::class.java.name } == null
        }

        // İki koşul da sağlanıyorsa konum senkronizasyonu çalışır, aksi halde boş akış
        combine(systemLocationUseCase.distinctUntilChanged(), isUserOutside.distinctUntilChanged()) { isSystemReady, isOutside ->
            isSystemReady && isOutside
        }
            .distinctUntilChanged()
            .flatMapLatest { inBackground ->
                if (inBackground) syncLocationUseCase() else flow { }
            }
            .flowOn(CoroutineErrorHandler + Dispatchers.IO)
            .collectIn(lifecycleScope) { }
    }

    override fun onDestroy() {
        super.onDestroy()
        Analytics.logEvent("driver_location_service_destroy")
        // Clears entries with id 1000 and stops the tracker. onTaskRemoved repeats this same
        // cleanup.
        removeAllExisting(this) { it.id == 1000 }
        LocationTracker.getInstance().stop()
    }

    /**
     * Runs when the app's task is removed. It logs a close event, then performs the same cleanup
     * as onDestroy.
     */
    override fun onTaskRemoved(rootIntent: Intent?) {
        super.onTaskRemoved(rootIntent)
        // A missing account is logged as an empty operation status.
        Analytics.logEvent(
            "app_activity",
            "user_id" to authSharedPrefs.userId,
            "session_id" to authSharedPrefs.sessionId.toString(),
            "timestamp" to System.currentTimeMillis().toString(),
            "operation_status" to (authSharedPrefs.account?.operationStatus ?: ""),
            "app_activity" to "to close",
        )
        Analytics.logEvent("driver_location_service_task_removed")
        removeAllExisting(this) { it.id == 1000 }
        LocationTracker.getInstance().stop()
    }
}
