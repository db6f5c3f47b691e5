/*
 * Builds the map state for a driver's trip screen from LiveData inputs: route paths, driver
 * location, order detail, shared customer location and obvo-via info. Each derived LiveData is
 * made with mergeLiveData from one or more of these sources and computes a marker, camera tracking
 * points or a route line from their current values. customerMarker and obvoViaMarker are
 * themselves sources of markerInfo, so the path markers are joined by whichever of the two
 * currently holds a value. polyline decodes the order's encoded route strings into LatLng points.
 */
package net.zallerel.driver.app.ui.trip.fragment.view.map

import android.graphics.Bitmap
import android.location.Location
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import net.zallerel.map.utils.exts.toLatLng
import com.google.android.gms.maps.model.LatLng
import app.ui4.JsonHelpers
import app.ui4.mergeLiveData
import app.ui4.mergeLiveDataVariant
import app.ui4.setIfNotEqual
import androidx.core.graphics.scale
import app.util2.BitmapLoader
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.map.model.MapMarker
import net.zallerel.driver.base.entity.OrderDetail
import net.zallerel.driver.base.entity.Path
import net.zallerel.driver.base.entity.Service
import app.resources2.DrawableRes

class MapTripViewModel : ViewModel() {
    @JvmField
    val paths = MutableLiveData<List<Path>>()
    val driverLocation = MutableLiveData<LatLng>()
    val orderDetail = MutableLiveData<OrderDetail>()
    @JvmField
    val customerLocation = MutableLiveData<LocationOfCustomer?>()
    val obvoViaInfo = MutableLiveData<ObvoViaInfo?>()
    /**
     * Emits nothing while obvoViaInfo is null; otherwise it builds a marker with the supplied
     * bitmap, placed from the order's first path, where a missing coordinate becomes 0 through
     * doubleOrZero.
     */
    val obvoViaMarker = mergeLiveData(obvoViaInfo) {
        val info = obvoViaInfo.value ?: return@mergeLiveData
        val driverInfo = info.order
        val firstStartPath = driverInfo.path.firstOrNull()
        val firstEndPath = driverInfo.path.firstOrNull()
        value = MapMarker(
            "PICKUP_RIDE_CONNECTING",
            resource = 0,
            position = LatLng(
                JsonHelpers.doubleOrZero(firstStartPath?.latitude),
                JsonHelpers.doubleOrZero(firstEndPath?.longitude)
            )
        ).apply {
            imageBitmap = info.bitmap
        }
    }

    /**
     * Builds the shared-location marker with the customer icon scaled to 100 by 100 px, then
     * schedules its removal.
     */
    val customerMarker = mergeLiveData(customerLocation) {
        val location = customerLocation.value ?: return@mergeLiveData
        val drawableId = DrawableRes.ic_customer_share
        value = MapMarker(
            "SHARE_LOCATION",
            position = LatLng(
                JsonHelpers.doubleOrZero(location.lat),
                JsonHelpers.doubleOrZero(location.lng)
            ),
            resource = drawableId
        ).apply {
            imageBitmap = BitmapLoader.loadBitmap(drawableId, null).scale(100, 100)
        }
        // Hide the customer marker once its timeout (in seconds) has passed
        CoroutineScope(coroutineContext).launch {
            // The timeout is in seconds, so a timeout of 30 waits 30000 ms before the marker is
            // set to null, which also removes it from markerInfo the next time that list is built.
            delay(location.timeout * 1000)
            value = null
        }
    }
    /**
     * Sets true whenever this block runs for a customer location; nothing in this class sets it
     * back to false.
     */
    val customerShowPopup = mergeLiveData(customerLocation) {
        setIfNotEqual(true)
    }

    /**
     * Yields the driver location plus the current path's point, but only when both of its
     * coordinates are non-zero; a current path at latitude 0.0 leaves just the driver location in
     * the list.
     */
    val tracking = mergeLiveData(driverLocation, orderDetail) {
        val driverLocation = driverLocation.value ?: return@mergeLiveData
        val order = orderDetail.value ?: return@mergeLiveData
        val currentPath = order.currentPath
        var target: LatLng? = null
        if (currentPath != null) {
            val latitude = currentPath.latitude.takeIf { it != 0.0 }
            val longitude = currentPath.longitude.takeIf { it != 0.0 }
            if (latitude != null && longitude != null) {
                target = LatLng(latitude, longitude)
            }
        }
        setIfNotEqual(listOfNotNull(driverLocation, target))
    }
    val polyline = mergeLiveData(orderDetail) {
        val driverInfo = orderDetail.value ?: return@mergeLiveData
        // For taxi rides no line is decoded and the previous value is left as it was.
        if (driverInfo.service?.type in listOf(Service.Type.RIDE_TAXI)) return@mergeLiveData
        // A string that ends in the middle of a value makes data[index++] throw; runCatching
        // absorbs that and value is not assigned.
        runCatching {
            // Encoded polyline format with 1e5 precision
            value = driverInfo.polylines.orEmpty()
                .fold(mutableListOf<LatLng>()) { acc, polyline ->
                    val data = polyline.polyline.orEmpty()
                    // The points of all polylines are joined into one list; lat and lng restart at
                    // zero for each string because its deltas are relative to its own first point.
                    val len = data.length
                    val list = mutableListOf<LatLng>()
                    var index = 0
                    var lat = 0
                    var lng = 0

                    while (index < len) {
                        var shift = 0
                        var result = 0

                        // Decode latitude
                        do {
                            // Each character carries 5 bits after subtracting 63; '@' (code 64)
                            // gives b = 1, which is below 32, so the loop ends with result 1.
                            val b = data[index++].code - 63
                            result = result or ((b and 0x1F) shl shift)
                            shift += 5
                        } while (b >= 32)
                        // The lowest bit marks a negative value: result 1 becomes (0).inv() = -1,
                        // which is -0.00001 degrees after dividing by 1e5.
                        val dlat = if ((result and 1) != 0) (result shr 1).inv() else (result shr 1)
                        // Values are deltas from the previous point, so the running sum gives the
                        // absolute coordinate.
                        lat += dlat

                        shift = 0
                        result = 0

                        // Decode longitude
                        do {
                            val b = data[index++].code - 63
                            result = result or ((b and 0x1F) shl shift)
                            shift += 5
                        } while (b >= 32)
                        val dlng = if ((result and 1) != 0) (result shr 1).inv() else (result shr 1)
                        lng += dlng

                        val point = LatLng(lat / 1e5, lng / 1e5)
                        list.add(point)
                    }
                    acc.addAll(list)
                    acc
                }
        }
    }
    /**
     * destination keeps the block's receiver so that the final setIfNotEqual acts on this LiveData
     * and not on the receiver of an inner apply block.
     */
    val markerInfo = mergeLiveDataVariant<List<MapMarker>>(paths, customerMarker, obvoViaMarker) { val destination = this
        val paths = paths.value.orEmpty()
        val markers = mutableListOf<MapMarker>()
        markers.addAll(
            paths.mapIndexed { index, it ->
                val pathId = it.id.orEmpty()
                // A Location starts at 0.0, 0.0; longitude is only copied when latitude is
                // present, so a path without a latitude is placed at 0.0, 0.0.
                val loc = Location("").apply {
                    it.latitude?.let { lat ->
                        latitude = lat
                        it.longitude?.let { lng ->
                            longitude = lng
                        }
                    }
                }
                val size = paths.size
                // Numbered drop-off icons are used only when there are more than two paths, with
                // the index as the number: [PICK_UP, DROP_OFF, DROP_OFF] gives pick_up, dropup_1,
                // dropup_2. With two paths, or from index 11 onward, a drop-off gets the normal
                // marker.
                val icon = when {
                    it.type == Path.Type.PICK_UP -> DrawableRes.img_marker_pick_up
                    it.type == Path.Type.DROP_OFF && size > 2 && index == 1 -> DrawableRes.img_marker_dropup_1
                    it.type == Path.Type.DROP_OFF && size > 2 && index == 2 -> DrawableRes.img_marker_dropup_2
                    it.type == Path.Type.DROP_OFF && size > 2 && index == 3 -> DrawableRes.img_marker_dropup_3
                    it.type == Path.Type.DROP_OFF && size > 2 && index == 4 -> DrawableRes.img_marker_dropup_4
                    it.type == Path.Type.DROP_OFF && size > 2 && index == 5 -> DrawableRes.img_marker_dropup_5
                    it.type == Path.Type.DROP_OFF && size > 2 && index == 6 -> DrawableRes.img_marker_dropup_6
                    it.type == Path.Type.DROP_OFF && size > 2 && index == 7 -> DrawableRes.img_marker_dropup_7
                    it.type == Path.Type.DROP_OFF && size > 2 && index == 8 -> DrawableRes.img_marker_dropup_8
                    it.type == Path.Type.DROP_OFF && size > 2 && index == 9 -> DrawableRes.img_marker_dropup_9
                    it.type == Path.Type.DROP_OFF && size > 2 && index == 10 -> DrawableRes.img_marker_dropup_10
                    else -> DrawableRes.img_marker_normal
                }
                MapMarker(
                    pathId,
                    position = loc.toLatLng(),
                    resource = icon
                ).apply {
                    imageBitmap = BitmapLoader.loadBitmap(icon, null).scale(100, 100)
                }
            }
        )
        // The customer and obvo-via markers are added after all path markers.
        customerMarker.value?.let(markers::add)
        obvoViaMarker.value?.let(markers::add)

        destination.setIfNotEqual(markers)
    }

    /**
     * timeout is read in seconds by customerMarker.
     */
    data class LocationOfCustomer(
        val lat: Double,
        val lng: Double,
        val timeout: Long
    )

    /**
     * bitmap is the marker image, and the first path of order gives the marker's position.
     */
    data class ObvoViaInfo(
        val bitmap: Bitmap,
        val order: OrderDetail
    )
}
