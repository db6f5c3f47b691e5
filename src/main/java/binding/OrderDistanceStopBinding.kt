/*
 * These are the views of one stop row under a ConstraintLayout root: a LinearLayout distance block
 * with title and value texts, the stop's icon, number, title and value texts, and one more view.
 */
package binding

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding

/**
 * A stop of an order offer (rv_item_order_distance_stop): distance to it, its number, title and address.
 */
class OrderDistanceStopBinding(
    private val rootView: ConstraintLayout,
    @JvmField val frameDistanceInfo: LinearLayout,
    @JvmField val ivStop: ImageView,
    @JvmField val tvDistanceTitle: TextView,
    @JvmField val tvDistanceValue: TextView,
    @JvmField val tvStopNumber: TextView,
    @JvmField val tvStopTitle: TextView,
    @JvmField val tvStopValue: TextView,
    @JvmField val vLine: View,
) : ViewBinding {
    /**
     * This returns the ConstraintLayout itself rather than a plain View, so callers need no cast.
     */
    override fun getRoot(): ConstraintLayout = rootView
}
