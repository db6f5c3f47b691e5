package databinding

import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding

/**
 * The distance and time head of a ride trip (rv_item_ride_trip_header).
 */
class RideTripHeaderBinding(
    private val rootView: LinearLayout,
    @JvmField val distanceTitleView: TextView,
    @JvmField val distanceValueView: TextView,
    @JvmField val timeTitleView: TextView,
    @JvmField val timeValueView: TextView,
) : ViewBinding {
    override fun getRoot(): LinearLayout = rootView
}
