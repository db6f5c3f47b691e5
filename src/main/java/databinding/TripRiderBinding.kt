package databinding

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding

/**
 * The rider row of the trip detail (rv_item_trip_rider): title, value and the navigation action.
 */
class TripRiderBinding(
    private val rootView: ConstraintLayout,
    @JvmField val ivNavigation: ImageView,
    @JvmField val tvNavigation: TextView,
    @JvmField val tvRiderTitle: TextView,
    @JvmField val tvRiderValue: TextView,
    @JvmField val vNavigation: View,
) : ViewBinding {
    override fun getRoot(): ConstraintLayout = rootView
}
