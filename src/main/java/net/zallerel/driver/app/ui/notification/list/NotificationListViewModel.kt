/*
 * Builds the notification list screen's rows and the delete-all action. Whenever the inherited
 * textMap emits, notificationState collects the notification use case's flow, starting from
 * Loading. viewItemList combines that state with textMap: a first Loading shows placeholder rows,
 * and a Success maps each MessageData to a NotificationViewItem, or to one EmptyViewItem when the
 * list is empty. deleteAll launches GetAllMessageCoroutine in viewModelScope with this view model
 * as its argument, and deleteResultFlow exposes deleteResult as LiveData.
 */
package net.zallerel.driver.app.ui.notification.list

import android.os.Build
import android.text.Html
import androidx.lifecycle.MediatorLiveData
import extensions.EqualsFunction
import extensions.longOrDefault
import extensions.mediatorLiveData
import app.ui4.setIfChanged
import app.ui4.setIfNotEqual
import app.ui4.toLiveData
import net.zallerel.driver.app.ui.adapters.EmptyViewItem
import net.zallerel.driver.app.ui.notification.list.adapters.NotificationViewItem
import net.zallerel.driver.base.entity.noti.MessageData
import net.zallerel.driver.base.ui.adapters.LoadingViewItem
import net.zallerel.driver.base.ui.adapters.ViewItem
import app.core.queue.Resource
import net.zallerel.driver.app.R
import usecase.DeleteNotificationUseCase
import usecase.GetListNotificationAsyncUseCase
import app.base.viewmodel.BaseViewModel
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import androidx.lifecycle.viewModelScope
import app.ui.notification.GetAllMessageCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class NotificationListViewModel(
    private val deleteNotificationUseCase: DeleteNotificationUseCase,
    private val getListNotificationAsyncUseCase: GetListNotificationAsyncUseCase
) : BaseViewModel() {

    /**
     * Four identical loading rows stand in for the list until the first data arrives.
     */
    private val loadingItems = listOf(
        LoadingViewItem(R.layout.rv_item_more_loading),
        LoadingViewItem(R.layout.rv_item_more_loading),
        LoadingViewItem(R.layout.rv_item_more_loading),
        LoadingViewItem(R.layout.rv_item_more_loading),
    )

    /**
     * Stays unset until textMap has a value; a missing "notification_header" key gives an empty
     * title.
     */
    val titleInfo: MediatorLiveData<String> = mediatorLiveData(textMap) { liveData ->
        val maps = textMap.value ?: return@mediatorLiveData
        liveData.value = maps["notification_header"] ?: ""
    }

    /**
     * Collection starts from the textMap trigger, and each emission of the use case's flow
     * replaces the whole state.
     */
    val notificationState: MediatorLiveData<Resource<List<MessageData>>> =
        mediatorLiveData<Resource<List<MessageData>>>(textMap) { liveData ->
            getListNotificationAsyncUseCase.execute().collect { liveData.value = it }
        }.apply {
            // Begins at Loading, so viewItemList can show placeholders before the use case emits.
            postValue(Resource.Loading)
        }

    /**
     * Runs when either source changes, but does nothing until both notificationState and textMap
     * hold values.
     */
    val viewItemList: MediatorLiveData<List<ViewItem>> = mediatorLiveData(notificationState, textMap) { liveData ->
        val result = notificationState.value ?: return@mediatorLiveData
        val texts = textMap.value ?: return@mediatorLiveData
        // Placeholders are shown only while nothing has been displayed yet
        if (result is Resource.Loading && liveData.value == null) {
            liveData.setIfChanged(loadingItems, EqualsFunction)
        } else if (result is Resource.Success) {
            val output = mutableListOf<ViewItem>()
            val items = result.data.map {
                // Every row gets the system notification drawable.
                var image: Any = R.drawable.img_notification_system
                val id: String = it.id ?: ""
                // Title and caption come only from the first content entry; a missing entry or
                // text gives an empty string.
                var title: String = it.msg?.content?.firstOrNull()?.title?.text ?: ""
                // HTML markup is reduced to plain text; from API 24 the flag overload is used, and
                // the older overload otherwise.
                title = (if (Build.VERSION.SDK_INT >= 24) Html.fromHtml(title, Html.FROM_HTML_MODE_LEGACY) else Html.fromHtml(title)).toString()
                var caption: String = it.msg?.content?.firstOrNull()?.message?.text ?: ""
                caption = (if (Build.VERSION.SDK_INT >= 24) Html.fromHtml(caption, Html.FROM_HTML_MODE_LEGACY) else Html.fromHtml(caption)).toString()
                val isRead: Boolean = (it.isRead == true)
                // The date is treated as seconds and scaled to milliseconds, e.g. 1,700 becomes
                // 1,700,000 ms.
                val date = Date(longOrDefault(0L, it.date) * 1000)
                // Day and month only, in the default locale and time zone, e.g. 5 March becomes
                // "05/03".
                val timeDate = SimpleDateFormat("dd/MM", Locale.getDefault()).format(date.time)
                return@map NotificationViewItem(id, it, image, title, caption, isRead, timeDate)
            }
            output.addAll(items)
            // An empty Success shows one empty-state row whose description comes from textMap.
            if (output.isEmpty()) {
                output.add(
                    EmptyViewItem(
                        "",
                        R.drawable.img_empty_notification,
                        texts["notification_emptystage_des"] ?: ""
                    )
                )
            }
            liveData.setIfNotEqual(output)
        }
    }

    val deleteResult = MediatorLiveData<Resource<*>>()

    val deleteResultFlow = deleteResult.toLiveData()

    /** The use case under the name the delete coroutine reaches it by. */
    val deleteUseCase get() = deleteNotificationUseCase

    /** Deletes every notification the list shows (GetAllMessageCoroutine); the result reaches deleteResult. */
    @Suppress("UNCHECKED_CAST")
    fun deleteAll() {
        // The coroutine object is cast to a suspend block, so it must implement that function type
        // or the launch fails at runtime.
        viewModelScope.launch(block = GetAllMessageCoroutine(this, null) as suspend CoroutineScope.() -> Unit)
    }
}
