/*
 * Each function here forwards its arguments untouched to one static builder and returns the list
 * that builder creates, so call sites read as plain top-level calls. The five path-based builders
 * (customer, address, address note, contact and door-to-door) go to TripViewItemsKt. The two
 * header builders, the payment builder and the add-on conversion go to TripViewItemFactory.
 */
package app.trip.items

import net.zallerel.driver.app.ui.adapters.AddonViewItem
import net.zallerel.driver.base.entity.AddonDetail
import net.zallerel.driver.base.entity.OrderDetail
import net.zallerel.driver.base.entity.Path
import net.zallerel.driver.base.ui.adapters.ViewItem

/** Top-level forms of the trip sheet's row builders ([TripViewItemsKt], [TripViewItemFactory]) for Kotlin callers. */
fun customerItems(path: Path, orderDetail: OrderDetail, texts: Map<String, String>, showForCurrentDestination: Boolean): ArrayList<ViewItem> =
    TripViewItemsKt.customerItems(path, orderDetail, texts, showForCurrentDestination)

/**
 * pathIndex reaches addressItems unchanged, so any range rule for it belongs to the builder.
 */
fun addressItems(path: Path, pathIndex: Int): ArrayList<ViewItem> = TripViewItemsKt.addressItems(path, pathIndex)

fun addressNoteItems(path: Path, isExpanded: Boolean, texts: Map<String, String>): ArrayList<ViewItem> =
    TripViewItemsKt.addressNoteItems(path, isExpanded, texts)

fun contactItems(path: Path, phoneNumber: String?, texts: Map<String, String>): ArrayList<ViewItem> =
    TripViewItemsKt.contactItems(path, phoneNumber, texts)

/**
 * A null bgAddon is passed on as null.
 */
fun doorToDoorItems(currentPath: Path, myOrderDetail: OrderDetail, bgAddon: Int?): ArrayList<ViewItem> =
    TripViewItemsKt.doorToDoorItems(currentPath, myOrderDetail, bgAddon)

fun createRideRoadHeaderItems(detail: OrderDetail, texts: Map<String, String>): ArrayList<ViewItem> =
    TripViewItemFactory.createRideRoadHeaderItems(detail, texts)

fun createRideTripHeaderItems(detail: OrderDetail, texts: Map<String, String>): ArrayList<ViewItem> =
    TripViewItemFactory.createRideTripHeaderItems(detail, texts)

fun createPaymentItems(detail: OrderDetail, texts: Map<String, String>): ArrayList<ViewItem> =
    TripViewItemFactory.createPaymentItems(detail, texts)

/**
 * The add-on receiver becomes createAddonViewItem's first argument and tint its second, null
 * included.
 */
fun AddonDetail.toAddonViewItem(tint: Int?): AddonViewItem = TripViewItemFactory.createAddonViewItem(this, tint)
