package app.notification2

import android.content.Context
import android.content.pm.PackageInfo
import android.os.Build
import androidx.lifecycle.MutableLiveData
import app.analytics.tracking.logAnalytics
import app.core.queue.Resource
import app.prefs2.AppPreferences
import app.remote.sse.SessionProvider
import app.ui4.json2
import app.ui4.setIfNotEqual
import ca.k_2
import com.google.android.gms.internal.measurement.i1_2
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import app.startup.b0_2
import net.zallerel.driver.base.api.notification.NotificationApi
import net.zallerel.driver.base.api.notification.RegisterFcmParamRequest
import net.zallerel.driver.base.entity.noti.MessageData
import oa.a_2

class NotificationRepositoryImpl(
    val context: Context,
    val notificationSSE: SessionProvider,
    private val notificationApi: NotificationApi,
    val authSharedPrefs: AppPreferences,
) : NotificationRepository {
    val notificationsLiveData = MutableLiveData<List<MessageData>>()
    override suspend fun fetchInboxMessages(): List<MessageData> {
        val receivers = b0_2.h(context)

        // Waits for one init signal; first() then cancels the callbackFlow, which ends its
        // awaitClose.
        callbackFlow {
            AwaitNotificationInit(receivers, this@NotificationRepositoryImpl).invoke(this)
        }.first()

        // With no instance this is null, and the method returns an empty list.
        val updated = receivers?.e()
            ?.mapNotNull { inboxMessage ->
                try {
                    inboxMessage.s.toString().json2<MessageData>()
                } catch (e: Exception) {
                    // A message that fails to parse is skipped and logged under "crash_tracking";
                    // a null message is logged as empty text.
                    e.message.orEmpty().run {
                        logAnalytics(
                            "crash_tracking",
                            "error" to this
                        )
                    }
                    null
                }
            }

        notificationsLiveData.setIfNotEqual(updated)
        return updated.orEmpty()
    }

    override suspend fun deleteInboxMessages(messageIds: List<String>): List<MessageData> {
        val cleverTap = b0_2.h(context)

        callbackFlow {
            AwaitNotificationInit(cleverTap, this@NotificationRepositoryImpl).invoke(this)
        }.first()

        cleverTap?.run {
            val ids = arrayListOf(*messageIds.toTypedArray())
            val inboxApi = b.j.e

            if (inboxApi != null) {
                a_2.b(inboxApi.h).b().c("deleteInboxMessagesForIDs", k_2(inboxApi, ids))
            } else {
                // Inbox not initialized
                g()
                d()
                i1_2.f("Notification Inbox not initialized")
            }
        }
        // Reads the inbox again instead of filtering locally, which also pushes the new list to
        // notificationsLiveData.
        return fetchInboxMessages()
    }

    /**
     * combine emits only once both preferences have a value, giving (access token, user id). Each
     * change restarts the SSE session, and the previous one is cancelled.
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
        val receivers = b0_2.h(context)

        callbackFlow {
            AwaitNotificationInit(receivers, this@NotificationRepositoryImpl).invoke(this)
        }.first()

        val message = receivers?.j(messageId)
        receivers?.n(message)
        // The result is discarded; the call is made so notificationsLiveData shows the new read
        // state.
        fetchInboxMessages()
    }

    // ================================================
    // FCM TOKEN
    // ================================================
    override suspend fun registerFcm(token: String) {
        val userId = authSharedPrefs.getUserId()
        val deviceId = authSharedPrefs.getDeviceId()
        // Nothing is registered without a user id, which includes one made only of whitespace.
        if (userId.isBlank()) return
        val info: PackageInfo = context.packageManager.getPackageInfo(
            context.packageName, 0
        )
        // longVersionCode exists only from API 28; before that the int versionCode is used, for
        // example "2.3.1(231)".
        val versionName: String = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            "${info.versionName}(${info.longVersionCode})"
        } else {
            "${info.versionName}(${info.versionCode})"
        }
        val param = RegisterFcmParamRequest(
            token = token,
            module = "driver_app",
            osVersion = Build.VERSION.RELEASE,
            deviceId = deviceId,
            os = "android",
            appPackage = context.packageName,
            deviceModel = Build.MODEL,
            appVersionName = versionName
        )
        notificationApi.registerFcm(param)
    }


    /**
     * GET NOTIFICATION FLOW
     */
    override fun getNotificationListAsync(): Flow<Resource<List<MessageData>>> {
        // Every collection starts a new inbox fetch.
        return callbackFlow {

            GetNotificationListCoroutine(this@NotificationRepositoryImpl).invoke(this)
        }
    }


}
