package app.trip

import net.zallerel.driver.base.entity.OrderDetail

/** Extension form of [OrderDetailRules.requiresCashCollection] for Kotlin callers. */
val OrderDetail.requiresCashCollection: Boolean get() = OrderDetailRules.requiresCashCollection(this)
