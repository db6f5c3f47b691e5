/*
 * Turns the CleverTap inbox initialization callback into a signal on a producer channel. invoke
 * registers a listener that sends Unit once the inbox reports it is initialized, asks the inbox to
 * initialize, and then suspends until the channel closes. The repository takes only the first
 * element, so the first initialization signal is what releases the waiting caller.
 */
package app.notification2

import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import com.clevertap.android.sdk.CTInboxListener
import com.clevertap.android.sdk.CleverTapAPI

/**
 * Initialize the CleverTap notification inbox and bridge the callback into the Flow.
 */
class AwaitNotificationInit(
    private val repository: CleverTapAPI?,
    private val notificationRepo: NotificationRepositoryImpl,
) {
    /**
     * trySend never suspends, so if the channel cannot accept the signal it is dropped. Inbox
     * update callbacks are ignored.
     */
    private class InitContinuationHolder(val producer: ProducerScope<Unit>) : CTInboxListener {
        override fun inboxDidInitialize() { producer.trySend(Unit) }
        override fun inboxMessagesDidUpdate() {}
    }
    /**
     * Passed to awaitClose, so closing the channel runs no cleanup.
     */
    object AwaitInitUnitLambda : Function0<Unit> {
        override fun invoke() {
        }
    }

    suspend operator fun invoke(session: ProducerScope<Unit>) {
        // When no instance is passed in, it falls back to the default instance built from the
        // repository's context.
        val inboxInstance =
            repository ?: CleverTapAPI.getDefaultInstance(notificationRepo.context)

        if (inboxInstance != null) {
            val holder = InitContinuationHolder(session)
            // The listener is set before initializeInbox, so an initialization callback fired
            // during that call still reaches the channel.
            inboxInstance.setCTNotificationInboxListener(holder)
        }

        if (inboxInstance != null) {
            inboxInstance.initializeInbox()
        }
        // Keeps the producer alive until the collector cancels it, for example once first() has
        // received its element.
        session.awaitClose(AwaitInitUnitLambda)
    }
}
