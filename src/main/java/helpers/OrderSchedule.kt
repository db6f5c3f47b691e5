package helpers

import android.text.Html
import android.text.Spanned
import app.trip.items.TripViewItemFactory
import net.zallerel.driver.base.entity.OrderDetail
import net.zallerel.driver.base.ui.adapters.ViewItem

/** An order booked for later: its order time is still ahead. */
fun OrderDetail.isScheduled(): Boolean = TripViewItemFactory.isOrderInFuture(this)

/** The order time falls on today. */
fun OrderDetail.isScheduledToday(): Boolean = TripViewItemFactory.isOrderToday(this)

/** The order time in epoch milliseconds. */
fun OrderDetail.scheduleTime(): Long = TripViewItemFactory.getOrderTimeMillis(this)

/** The rows of the order's add-ons; null when the order has no service. */
@Suppress("UNCHECKED_CAST")
fun OrderDetail.toListItems(tint: Int?): List<ViewItem>? =
    TripViewItemFactory.createAddonViewItems(this, tint) as List<ViewItem>?

object HtmlUtils {
    fun fromHtml(html: String): Spanned = Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY)
}
