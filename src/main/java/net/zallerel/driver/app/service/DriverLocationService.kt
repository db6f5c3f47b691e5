/*
 * Syncs the driver's location only while system location is ready and the user is outside the home
 * screen. Each appStateTick emission re-checks DriverApplication.createdActivities. That flag is
 * combined with the readiness flow, and flatMapLatest starts syncLocationUseCase when both are
 * true and cancels it as soon as either turns false. Collection runs in lifecycleScope, so it ends
 * when the service is destroyed. On destroy or task removal the service logs analytics, calls
 * removeAllExisting for items whose id is 1000, and stops the LocationTracker singleton.
 */
package net.zallerel.driver.app.service

import analytics.tracking.AnalyticsLogger as Analytics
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
import app.prefs2.AppPreferences
import state.DriverStateBus
import sync.SyncLocationUseCase
import tracking.LocationTracker
import app.ui4.exceptionHandler
import extensions.collectIn
import utils.removeAllExisting

@AndroidEntryPoint
class DriverLocationService : Hilt_DriverLocationService() {

    @Inject lateinit var syncLocationUseCase: SyncLocationUseCase
    /**
     * Read only in onTaskRemoved to fill in the analytics event.
     */
    @Inject lateinit var authSharedPrefs: AppPreferences

    @OptIn(ExperimentalCoroutinesApi::class)
    override fun onCreate() {
        super.onCreate()
        val appContext = this

        val systemLocationUseCase = appContext.locationUseCase()

        // Aktivite listesi boş değilse ve HomeActivity listede yoksa kullanıcı uygulama dışında sayılır
        val isUserOutside = DriverStateBus.appStateTick.asFlow().map {
            val activities = DriverApplication.createdActivities
            // Example: a list holding only some other activity class gives true; a list containing
            // HomeActivity gives false; an empty list gives false.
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
            .flowOn(exceptionHandler + Dispatchers.IO)
            .collectIn(lifecycleScope) { }
    }

    override fun onDestroy() {
        super.onDestroy()
        Analytics.logEvent("driver_location_service_destroy")
        // This cleanup matches onTaskRemoved, so if both callbacks fire, tracker stop runs twice.
        removeAllExisting(this) { it.id == 1000 }
        LocationTracker.getInstance().stop()
    }

    override fun onTaskRemoved(rootIntent: Intent?) {
        super.onTaskRemoved(rootIntent)
        // The app-close event sends status as an empty string when there is no account.
        Analytics.logEvent(
            "app_activity",
            "user_id" to authSharedPrefs.userId,
            "session_id" to authSharedPrefs.sessionId.toString(),
            "timestamp" to System.currentTimeMillis().toString(),
            "operation_status" to (authSharedPrefs.account?.status ?: ""),
            "app_activity" to "to close",
        )
        Analytics.logEvent("driver_location_service_task_removed")
        removeAllExisting(this) { it.id == 1000 }
        LocationTracker.getInstance().stop()
    }
}
