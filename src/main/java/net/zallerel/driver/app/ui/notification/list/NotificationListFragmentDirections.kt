package net.zallerel.driver.app.ui.notification.list

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.navigation.NavDirections
import app.resources2.ResourceIds
import net.zallerel.driver.base.entity.noti.NotificationContentReq

/** The destinations the inbox list opens (notification_nav_graph). */
class NotificationListFragmentDirections private constructor() {
    companion object {
        /** A notification's detail: its id under DATA_NOTIFICATION, which the detail screen loads, and the title. */
        fun actionNotificationDetail(notificationReq: NotificationContentReq, title: String?): NavDirections =
            object : NavDirections {
                override val actionId: Int = ResourceIds.action_global_notificationDetailFragment
                override val arguments: Bundle = bundleOf("DATA_NOTIFICATION" to notificationReq.body?.id, "title" to title)
            }
    }
}
