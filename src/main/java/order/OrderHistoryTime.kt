package order

import app.trip.items.TripViewItemFactory
import net.zallerel.driver.base.entity.OrderHistory

/** When the order is (or was) to be picked up, in ms; the rules are TripViewItemFactory's. */
fun OrderHistory?.getHistoryTimeMillis(): Long = TripViewItemFactory.getHistoryTimeMillis(this)

/** Whether the order's pickup time is still to come. */
fun OrderHistory?.isHistoryInFuture(): Boolean = TripViewItemFactory.isHistoryInFuture(this)
