/*
 * Flips the driver's working mode and logs analytics about it. UpdateStatusCoroutine wraps
 * updateStatus as a suspend lambda over CoroutineScope, so it can be built from a model and an
 * ignored continuation. updateStatus changes and posts the cached setting first, then posts
 * Loading and sends the new mode code through accountService.requestResult. On any Throwable it
 * restores the old mode and posts the unwrapped error. Whatever the outcome, it then logs a
 * working_mode event and a device_log event with location, network, link bandwidth, battery level
 * and media volume.
 */
package main.navigation

import android.content.Context
import android.media.AudioManager
import android.os.BatteryManager
import app.core.queue.Resource
import app.trip.items.NotificationHelper
import analytics.tracking.AnalyticsLogger
import app.request.NetworkUtils
import net.zallerel.driver.app.platform.DriverApplication
import net.zallerel.driver.app.ui.main.fragment.main_nav.MainNavViewModel
import net.zallerel.driver.base.entity.Setting
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * [updateStatus] as the coroutine block BaseViewModel.launchJob takes, in the form the Java result callbacks create it
 * (`new UpdateStatusCoroutine(viewModel, null)`).
 */
class UpdateStatusCoroutine(private val model: MainNavViewModel, @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = model.updateStatus()
}

suspend fun MainNavViewModel.updateStatus() {
    // Returns without a request or any analytics when the setting is not loaded as Success.
    val setting = (settingState.value as? Resource.Success<Setting>)?.data ?: return
    val workingMode = setting.status()
    // Any mode other than OFFLINE submits OFFLINE, so ONLINE gives OFFLINE and OFFLINE gives
    // ONLINE.
    val submittingStatus = when (workingMode) {
        Setting.Status.OFFLINE -> Setting.Status.ONLINE
        else -> Setting.Status.OFFLINE
    }
    // The same setting object is changed and published before the request, so the switch flips at
    // once and is reverted on failure.
    // launchJob runs this on the IO dispatcher, so the live data are posted.
    setting.workingMode = submittingStatus.code
    settingState.postValue(Resource.Success(setting))
    statusState.postValue(Resource.Loading)
    try {
        // On success the status payload is false, and the setting already holds the new mode.
        accountService.requestResult(submittingStatus.code)
        statusState.postValue(Resource.Success(false))
    } catch (e: Throwable) {
        // Revert to the previous working mode
        setting.workingMode = workingMode.code
        settingState.postValue(Resource.Success(setting))
        statusState.postValue(Resource.Error(NetworkUtils.unwrapError(e)))
    }

    // The target names the action attempted from the prior mode even when the request failed, and
    // operation_status also logs the prior mode.
    val mode =
        if (workingMode == Setting.Status.OFFLINE) "go online" else "go offline"

    appPrefs.refresh()
    val activity = DriverApplication.resumedActivities.lastOrNull()
    AnalyticsLogger.logAnalytics(
        "working_mode",
        "user_id" to appPrefs.userId,
        "session_id" to appPrefs.sessionId.toString(),
        "timestamp" to System.currentTimeMillis().toString(),
        "operation_status" to workingMode.toString(),
        "screen" to "home",
        "component" to "switch working mode",
        "action" to "click",
        "target" to mode

    )
    val loc = location.value
    // Without a location, lat and lon are null and are logged as the string "null".
    val lat = loc?.latitude
    val lon = loc?.longitude
    val networkType = NotificationHelper.getNetworkType(DriverApplication.getInstance()) // network
    // The pair's first value is logged as upload_speed and its second as download_speed, each
    // truncated to Int.
    val linkBandwidth =
        NotificationHelper.getLinkBandwidth(DriverApplication.getInstance())// internet speed
    val batteryManager =
        DriverApplication.getInstance().getSystemService(Context.BATTERY_SERVICE) as BatteryManager
    val batteryLevel = batteryManager.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY)
    val audioManager =
        DriverApplication.getInstance().getSystemService(Context.AUDIO_SERVICE) as AudioManager
    val soundLevel = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) //sound
    AnalyticsLogger.logAnalytics(
        "device_log",
        "user_id" to appPrefs.userId,
        "session_id" to appPrefs.sessionId.toString(),
        "timestamp" to System.currentTimeMillis().toString(),
        "latitude" to lat.toString(),
        "longitude" to lon.toString(),
        "network" to networkType,
        "upload_speed" to linkBandwidth.first.toInt().toString(),
        "download_speed" to linkBandwidth.second.toInt().toString(),
        "battery" to batteryLevel.toString(),
        "media_volume" to soundLevel.toString(),
    )
}
