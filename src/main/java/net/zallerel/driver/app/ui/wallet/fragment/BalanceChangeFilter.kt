/*
 * Passes a collected value on only when it is a non-null Intent whose "type" extra maps to the
 * wallet balance change type; any other runtime type fails the cast.
 */
package net.zallerel.driver.app.ui.wallet.fragment

import android.content.Intent
import kotlinx.coroutines.flow.FlowCollector
import notification.NotificationType

class BalanceChangeFilter<T> constructor(private val downstream: FlowCollector<T>) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        val intent = value as Intent?
        if (intent != null) {
            val filterType = NotificationType.from(intent.getStringExtra("type"))
            if (filterType == NotificationType.WALLET_BALANCE_CHANGE) {
                downstream.emit(value)
            }
        }
    }
}
