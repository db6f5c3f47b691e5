/*
 * Holds one notification row's display values. The id identifies the row, and contentsCompare
 * pairs isRead with the IS_READ payload name that NotificationAdapter checks.
 */
package net.zallerel.driver.app.ui.notification.list.adapters

import net.zallerel.driver.base.entity.noti.MessageData
import net.zallerel.driver.base.ui.adapters.ViewItem

data class NotificationViewItem(
    val id: String,
    val data: MessageData,
    val image: Any,
    val title: String,
    val caption: String,
    val isRead: Boolean,
    val timeDate: String
) : ViewItem {

    companion object {
        private const val PAYLOAD_IS_READ = "IS_READ"
    }

    override fun areItemsTheSame() = listOf(id)

    override val contentsCompare get() = listOf(Pair(isRead, PAYLOAD_IS_READ))
}
