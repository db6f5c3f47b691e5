package trip

import app.trip.items.TripViewItemsKt
import net.zallerel.driver.base.entity.OrderDetail
import net.zallerel.driver.base.entity.Path
import net.zallerel.driver.base.ui.adapters.ViewItem

/** The address rows of this stop (TripViewItemsKt.addressItems). */
fun Path.addressItems(pathIndex: Int): ArrayList<ViewItem> = TripViewItemsKt.addressItems(this, pathIndex)

/** The door-to-door add-on rows of a stop (TripViewItemsKt.doorToDoorItems). */
fun doorToDoorItems(path: Path, orderDetail: OrderDetail, background: Int?): ArrayList<ViewItem> =
    TripViewItemsKt.doorToDoorItems(path, orderDetail, background)
