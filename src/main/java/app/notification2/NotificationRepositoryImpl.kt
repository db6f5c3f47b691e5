/*
 * Backs notifications with the CleverTap inbox, a backend API and a server-sent-events provider.
 * Each inbox operation first waits for inbox initialization through AwaitNotificationInit, acts,
 * and then refetches, so notificationsLiveData holds the latest parsed list.
 * getNotificationListAsync exposes that LiveData as a flow of Resource values.
 * listenerNotificationAsync restarts the event session whenever the token or user id changes.
 * registerFcm reports device details to the API.
 */
package app.notification2

import android.content.Context
import android.content.pm.PackageInfo
import android.os.Build
import androidx.lifecycle.MutableLiveData
import analytics.tracking.AnalyticsLogger.logAnalytics
import app.core.queue.Resource
import app.prefs2.AppPreferences
import app.remote.sse.SessionProvider
import app.ui4.json2
import app.ui4.setIfNotEqual
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import com.clevertap.android.sdk.CleverTapAPI
import net.zallerel.driver.base.api.notification.NotificationApi
import net.zallerel.driver.base.api.notification.RegisterFcmParamRequest
import net.zallerel.driver.base.entity.noti.MessageData

class NotificationRepositoryImpl(
    val context: Context,
    val notificationSSE: SessionProvider,
    private val notificationApi: NotificationApi,
    val authSharedPrefs: AppPreferences,
) : NotificationRepository {
    /**
     * Shared state: written only by fetchInboxMessages and observed by
     * GetNotificationListCoroutine.
     */
    val notificationsLiveData = MutableLiveData<List<MessageData>>()
    override suspend fun fetchInboxMessages(): List<MessageData> {
        val receivers = CleverTapAPI.getDefaultInstance(context)

        // first() takes the initialization signal and then cancels the callbackFlow, ending its
        // awaitClose. The wait is skipped when there is no instance.
        if (receivers != null) callbackFlow {
            AwaitNotificationInit(receivers, this@NotificationRepositoryImpl).invoke(this)
        }.first()

        // Messages whose data fails to parse are logged to analytics under "crash_tracking" with
        // the exception message, then dropped through mapNotNull.
        val updated = receivers?.allInboxMessages
            ?.mapNotNull { inboxMessage ->
                try {
                    inboxMessage.data.toString().json2<MessageData>()
                } catch (e: Exception) {
                    e.message.orEmpty().run {
                        logAnalytics(
                            "crash_tracking",
                            "error" to this
                        )
                    }
                    null
                }
            }

        // Reached from IO too (the detail's delete runs there): the list is posted.
        notificationsLiveData.postValue(updated.orEmpty())
        // With no CleverTap instance, an empty list is both posted and returned.
        return updated.orEmpty()
    }

    override suspend fun deleteInboxMessages(messageIds: List<String>): List<MessageData> {
        val cleverTap = CleverTapAPI.getDefaultInstance(context)

        if (cleverTap != null) callbackFlow {
            AwaitNotificationInit(cleverTap, this@NotificationRepositoryImpl).invoke(this)
        }.first()

        cleverTap?.run {
            // The ids are copied into an ArrayList before being handed to the SDK.
            val ids = arrayListOf(*messageIds.toTypedArray())
            deleteInboxMessagesForIDs(ids)
        }
        // Refetching posts the list after deletion and returns it.
        return fetchInboxMessages()
    }

    /**
     * combine emits a (token, userId) pair whenever either preference flow emits. flatMapLatest
     * cancels the previous session's flow before starting a new one.
     */
    override fun listenerNotificationAsync() = combine(
        authSharedPrefs.getAccessTokenPreference(),
        authSharedPrefs.getUserIdPreference(),
        ::Pair,
    ).flatMapLatest { param ->
        flow {
            ListenNotificationFlatMap(this@NotificationRepositoryImpl).invoke(this@flow, param)
        }
    }

    override suspend fun markInboxMessageRead(messageId: String) {
        val receivers = CleverTapAPI.getDefaultInstance(context)

        if (receivers != null) callbackFlow {
            AwaitNotificationInit(receivers, this@NotificationRepositoryImpl).invoke(this)
        }.first()

        val message = receivers?.getInboxMessageForId(messageId)
        receivers?.markReadInboxMessage(message)
        // Refreshes the LiveData so the read state shows up. The returned list is discarded.
        fetchInboxMessages()
    }

    // ================================================
    // FCM TOKEN
    // ================================================
    override suspend fun registerFcm(token: String) {
        val userId = authSharedPrefs.getUserId()
        val deviceId = authSharedPrefs.getDeviceId()
        // A blank user id returns before any request is made.
        if (userId.isBlank()) return
        val info: PackageInfo = context.packageManager.getPackageInfo(
            context.packageName, 0
        )
        // API 28 and above use longVersionCode. For versionName 1.2.3 and code 45, this gives
        // "1.2.3(45)".
        val versionName: String = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            "${info.versionName}(${info.longVersionCode})"
        } else {
            "${info.versionName}(${info.versionCode})"
        }
        val param = RegisterFcmParamRequest(
            token = token,
            audience = "driver_app",
            platform = Build.VERSION.RELEASE,
            imei = deviceId,
            os = "android",
            appId = context.packageName,
            modelName = Build.MODEL,
            appVersion = versionName
        )
        notificationApi.registerFcm(param)
    }


    /**
     * GET NOTIFICATION FLOW
     */
    override fun getNotificationListAsync(): Flow<Resource<List<MessageData>>> {
        // Each collection starts its own producer running GetNotificationListCoroutine, which
        // first triggers a fresh inbox fetch.
        return callbackFlow {

            GetNotificationListCoroutine(this@NotificationRepositoryImpl).invoke(this)
        }
    }


}
