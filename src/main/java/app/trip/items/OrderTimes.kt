/*
 * Each of these four extensions passes its receiver, which may be null, unchanged to the
 * TripViewItemFactory rule of the same name and returns that rule's answer.
 */
package app.trip.items

import net.zallerel.driver.base.entity.OrderDetail

/** Extension forms of [TripViewItemFactory]'s order-time rules for Kotlin callers. */
fun OrderDetail?.getOrderTimeMillis(): Long = TripViewItemFactory.getOrderTimeMillis(this)

fun OrderDetail?.isOrderInFuture(): Boolean = TripViewItemFactory.isOrderInFuture(this)

fun OrderDetail?.isOrderToday(): Boolean = TripViewItemFactory.isOrderToday(this)

fun OrderDetail?.isDriverLocked(): Boolean = TripViewItemFactory.isDriverLocked(this)
