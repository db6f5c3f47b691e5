/*
 * Forwards every item from the listener use case's repository stream to the
 * NotificationDispatcher, tagging each one with the string "sse".
 */
package net.zallerel.driver.app.ui.main.view.notification

import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.launchIn
import listener.ListenerNotificationUseCase
import notification.NotificationDispatcher
import app.ui4.launchLiveData
import app.base.viewmodel.BaseViewModel

class NotificationViewModel(
    private val notificationHandler: NotificationDispatcher,
    private val listenerNotificationAsyncUseCase: ListenerNotificationUseCase
) : BaseViewModel() {

    init {
        // The LiveData is Unit-typed and never assigned, so it only runs the block;
        // asFlow().launchIn(viewModelScope) keeps it observed for the ViewModel's lifetime.
        launchLiveData<Unit> {
            listenerNotificationAsyncUseCase.repository.listenerNotificationAsync().collect {
                notificationHandler.dispatch(
                    "sse",
                    it
                )
            }
        }.asFlow().launchIn(viewModelScope)
    }
}
