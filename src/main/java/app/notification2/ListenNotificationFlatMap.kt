/*
 * Opens a server-sent-events session from the provider and re-emits every event it produces into
 * the collector. The session is built from the combined preference pair together with the stored
 * account status and session id.
 */
package app.notification2

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import net.zallerel.driver.base.entity.noti.MessageData

class ListenNotificationFlatMap(
    private val repository: NotificationRepositoryImpl,
) {
    suspend operator fun invoke(
        collector: FlowCollector<Map<String, String>>,
        param: Pair<String, String>,
    ) {
        val sseProvider = repository.notificationSSE
        val authPrefs = repository.authSharedPrefs
        // When no account is stored, an empty status is used.
        val accountStatus = authPrefs.getAccount()?.status ?: ""
        val sessionId = authPrefs.getSessionId().toString()
        // The pair arrives as (access token, user id), so the user id is passed first and the
        // token second.
        collector.emitAll(
            sseProvider.createSession(param.second, param.first, accountStatus, sessionId),
        )
    }
}
