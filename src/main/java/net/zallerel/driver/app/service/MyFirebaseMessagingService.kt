/*
 * Handles FCM messages and token refreshes, splitting traffic between CleverTap and the app's own
 * NotificationDispatcher. A data message is copied into a Bundle and checked with
 * CleverTapAPI.getNotificationInfo. CleverTap pushes are rendered by CTFcmMessageHandler and
 * reported as viewed, and all others go to NotificationDispatcher under the source "fcm". A
 * message with no data but a notification payload is reduced to a title/body map and dispatched
 * the same way. A new token is handed to CleverTap, a CleverTap channel is created on API 26+ when
 * an instance exists, and the token is passed to registerFcmUseCase's repository on a GlobalScope
 * IO coroutine.
 */
package net.zallerel.driver.app.service

import android.os.Build
import android.os.Bundle
import com.google.firebase.messaging.RemoteMessage
import dagger.hilt.android.AndroidEntryPoint
import com.clevertap.android.sdk.pushnotification.fcm.CTFcmMessageHandler
import javax.inject.Inject
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import net.zallerel.driver.app.platform.DriverApplication
import notification.NotificationDispatcher
import app.prefs2.AppPreferences
import android.app.NotificationManager
import com.clevertap.android.sdk.CleverTapAPI
import com.clevertap.android.sdk.pushnotification.PushConstants
import net.zallerel.driver.app.R
import usecase.RegisterFcmUseCase
import app.ui4.exceptionHandler

@AndroidEntryPoint
class MyFirebaseMessagingService : Hilt_MyFirebaseMessagingService() {

    @Inject lateinit var authSharedPrefs: AppPreferences
    @Inject lateinit var registerFcmUseCase: RegisterFcmUseCase

    override fun onMessageReceived(remoteMessage: RemoteMessage) {

        // The data map takes priority; the notification block is read only when data is empty.
        if (remoteMessage.data.isNotEmpty()) {

            val intent = Bundle()
            // getNotificationInfo takes a Bundle, so every data pair is copied into it as a
            // string.
            remoteMessage.data.forEach { intent.putString(it.key, it.value) }

            val pushObj = CleverTapAPI.getNotificationInfo(intent)
            if (!pushObj.fromCleverTap) {

                NotificationDispatcher(this, authSharedPrefs).dispatch("fcm", remoteMessage.data)
            } else {

                CTFcmMessageHandler().createNotification(applicationContext, remoteMessage)
                // getDefaultInstance can return null, in which case no viewed event is sent.
                CleverTapAPI.getDefaultInstance(applicationContext)
                    ?.let { it.pushNotificationViewedEvent(intent) }
            }
        } else {

            val notification = remoteMessage.notification
            // A message with neither data nor a notification payload is dropped.
            notification?.let {
                // Exceptions from the dispatcher are swallowed here, while on the data path above
                // they propagate.
                kotlin.runCatching {

                    val data = HashMap<String, String>()
                    // A missing body or title becomes an empty string, so the map always has both
                    // keys.
                    data["body"] = it.body ?: ""
                    data["title"] = it.title ?: ""

                    NotificationDispatcher(this, authSharedPrefs).dispatch("fcm", data)
                }
            }
        }
    }

    @OptIn(DelicateCoroutinesApi::class)
    override fun onNewToken(token: String) {

        val channelId = resources.getString(R.string.default_notification_channel_id)
        val channelNoId = resources.getString(R.string.default_notification_channel_name)
        val channelName = resources.getString(R.string.default_notification_channel_name)

        // With no default instance, CleverTap does not receive the token here.
        CleverTapAPI.getDefaultInstance(applicationContext)
            ?.let { it.coreState.pushProviders.handleToken(token, PushConstants.PushType.FCM, true) }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {

            val appContext = applicationContext

            // Falls back to the first non-null instance from getInstances; the instance serves
            // only as a presence check before the channel is created.
            var _settings: CleverTapAPI? = CleverTapAPI.getDefaultInstance(appContext)

            if (_settings == null) {

                val instances = CleverTapAPI.getInstances()
                if (instances != null && instances.isNotEmpty()) {

                    for (key in instances.keys) {

                        _settings = instances[key]
                        if (_settings != null) break
                    }
                }
            }

            kotlin.runCatching {

                if (_settings != null) {

                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

                        // Creates the CleverTap channel with default importance; the API 26 guard
                        // is needed because channels do not exist earlier.
                        CleverTapAPI.createNotificationChannel(
                            appContext, channelId, channelNoId, channelName,
                            NotificationManager.IMPORTANCE_DEFAULT, true
                        )
                    }
                }

            }.onFailure {

                _settings?.coreState?.config?.logger
                _settings?.accountId
            }
        }

        // GlobalScope is not tied to the service's lifecycle, so registration can outlive the
        // service, and runCatching discards any failure.
        GlobalScope.launch(exceptionHandler + Dispatchers.IO) {
            runCatching {
                registerFcmUseCase.repository.registerFcm(token)
            }
        }
    }

}
