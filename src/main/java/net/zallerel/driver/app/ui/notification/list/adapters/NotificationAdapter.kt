/*
 * Binds NotificationViewItem rows to the rv_item_notification layout on top of BindingAdapter. A
 * full bind loads the icon with Coil and sets the date, title, message and read marker. A payload
 * bind carrying the IS_READ payload refreshes only the read marker. The payload string must match
 * the one NotificationViewItem reports.
 */
package net.zallerel.driver.app.ui.notification.list.adapters

import app.ui.adapter.BindingAdapter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import coil.load
import databinding.RvItemNotificationBinding
import net.zallerel.driver.app.R
import app.ui.view.setInvisible

class NotificationAdapter(
    onItemClick: (View, NotificationViewItem) -> Unit = { _, _ -> }
) : BindingAdapter<NotificationViewItem, RvItemNotificationBinding>(onItemClick) {

    /** A click that needs only the tapped notification (the list opens its detail). */
    constructor(onItemClick: (NotificationViewItem) -> Unit) : this({ _: View, item: NotificationViewItem -> onItemClick(item) })

    companion object {
        // Payloads are matched with contains, so this value must equal NotificationViewItem's
        // constant.
        private const val PAYLOAD_IS_READ = "IS_READ"
    }

    override fun createViewItem(parent: ViewGroup, viewType: Int): RvItemNotificationBinding {
        val inflater = LayoutInflater.from(parent.context)
        // The view is not attached to the parent here, because the RecyclerView attaches it
        // itself.
        return DataBindingUtil.inflate(inflater, R.layout.rv_item_notification, parent, false, null)
    }

    override fun bind(
        binding: RvItemNotificationBinding,
        viewType: Int,
        position: Int,
        item: NotificationViewItem,
        payloads: List<Any>
    ) {
        super.bind(binding, viewType, position, item, payloads)
        when {
            // Other payloads get only the base class's handling.
            payloads.contains(PAYLOAD_IS_READ) -> refreshRead(binding, item)
        }
    }

    override fun bind(binding: RvItemNotificationBinding, viewType: Int, position: Int, item: NotificationViewItem) {
        super.bind(binding, viewType, position, item)
        // item.image is Any, so Coil receives whatever the view model stored, here a drawable
        // resource id.
        binding.ivIcon.load(item.image)
        binding.tvCaption.text = item.timeDate
        binding.tvTitle.text = item.title
        binding.tvMessage.text = item.caption
        refreshRead(binding, item)
    }

    private fun refreshRead(binding: RvItemNotificationBinding, item: NotificationViewItem) {
        // The divider's visibility follows isRead, so a change in read state needs only this call.
        binding.dividerView.setInvisible(item.isRead)
    }
}
