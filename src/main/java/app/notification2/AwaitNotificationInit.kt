package app.notification2

import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import app.startup.b0_2

/**
 * Initialize the CleverTap notification inbox and bridge the callback into the Flow.
 */
class AwaitNotificationInit(
    private val repository: b0_2?,
    private val notificationRepo: NotificationRepositoryImpl,
) {
    private class InitContinuationHolder(val producer: ProducerScope<Unit>)
    object AwaitInitUnitLambda : Function0<Unit> {
        override fun invoke() {
        }
    }

    /**
     * An injected instance wins; otherwise one is looked up from the context, and that lookup may
     * also yield null.
     */
    suspend operator fun invoke(session: ProducerScope<Unit>) {
        val inboxInstance =
            repository ?: b0_2.h(notificationRepo.context)

        if (inboxInstance != null) {
            val holder = InitContinuationHolder(session)
            inboxInstance.b.i.p = holder
        }

        if (inboxInstance != null) {
            inboxInstance.b.j.a()
        }
        // Suspends until the collector closes or cancels the producer; callers use first(), which
        // cancels it after one value.
        session.awaitClose(AwaitInitUnitLambda)
    }
}
