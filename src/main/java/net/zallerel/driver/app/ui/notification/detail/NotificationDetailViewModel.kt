/*
 * Loads one notification for the id posted to notificationId and publishes the outcome as a
 * Resource that goes from Loading to Success or Error. infoScreen is built from notificationState
 * and turns a successful message into the flat strings and visibility flags the detail screen
 * binds. Loading and Error states leave infoScreen unchanged. header reads the
 * "notification_header" entry from textMap.
 */
package net.zallerel.driver.app.ui.notification.detail

import android.text.format.DateFormat
import androidx.lifecycle.MediatorLiveData
import app.common.AppException
import extensions.longOrDefault
import app.ui4.mergeLiveData
import net.zallerel.driver.base.entity.noti.MessageData
import app.core.queue.Resource
import app.core.queue.successOrNull
import usecase.DeleteNotificationUseCase
import usecase.NotificationUseCase
import errors.unwrapError
import app.base.viewmodel.BaseViewModel

class NotificationDetailViewModel(
    private val getNotificationUseCase: NotificationUseCase,
    val deleteNotificationUseCase: DeleteNotificationUseCase,
) : BaseViewModel() {
    /**
     * Every field defaults to an empty string or to hidden, so an unset screen shows nothing.
     */
    data class InfoScreen(
        val banner: String = "",
        val bannerVisible: Boolean = false,
        val title: String = "",
        val timeStr: String = "",
        val description: String = "",
        val deeplink: String = "",
        val buttonText: String = "",
        val buttonVisible: Boolean = false,
    )

    val notificationId = MediatorLiveData<String>()
    val notificationState = mergeLiveData<Resource<MessageData>>(notificationId) {
        value = Resource.Loading

        try {
            // A missing id is sent as an empty string, and a null result becomes an AppException
            // so that it ends in the same Error branch as a thrown failure.
            value = getNotificationUseCase.execute(NotificationUseCase.Params(notificationId.value.orEmpty()))?.let {
                Resource.Success(it)
            } ?: kotlin.run {
                throw AppException(
                    "",
                    4,
                    "Not found notification"
                )
            }
        } catch (e: Throwable) {
            // Any Throwable, including the not-found exception above, is unwrapped and published
            // as Error.
            value = Resource.Error(e.unwrapError())
        }
    }

    val deleteState = MediatorLiveData<Resource<*>>()

    val infoScreen = mergeLiveData<InfoScreen>(notificationState) {
        // The value is set only when the state is Success and it has both a msg and at least one
        // content entry; otherwise the previous InfoScreen stays.
        val data = notificationState.value?.successOrNull() ?: return@mergeLiveData
        val message = data.data?.msg ?: return@mergeLiveData
        val content = message.content?.firstOrNull() ?: return@mergeLiveData

        val banner = content.media?.url.orEmpty()
        val title = content.title?.text.orEmpty()
        // Only the first link is used, both for the deeplink and for the button label.
        val deeplink = content.action?.links?.firstOrNull()?.url?.android?.text.orEmpty()
        val buttonText = content.action?.links?.firstOrNull()?.text.orEmpty()
        val description = content.message?.text.orEmpty()
        // The date is treated as seconds, so 90 becomes 90000 ms before formatting; a result of 0
        // gives an empty time string instead of a formatted one.
        val date = longOrDefault(0L, data.data?.date)
        val dateStr = if (date == 0L) "" else
            DateFormat.format("dd/MM/yyyy - HH:mm:ss", date * 1000L).toString()

        value = InfoScreen(
            banner = banner,
            bannerVisible = !banner.isBlank(),
            title = title,
            timeStr = dateStr,
            description = description,
            deeplink = deeplink,
            buttonText = buttonText,
            buttonVisible = !deeplink.isBlank() && !buttonText.isBlank()
        )
    }

    val header = mergeLiveData<String>(textMap) {
        // Nothing is emitted until textMap holds a map.
        val map = textMap.value ?: return@mergeLiveData
        value = map["notification_header"].orEmpty()
    }
}
