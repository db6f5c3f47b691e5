package databinding

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import app.ui.binding3.PathBinding

/**
 * An order history row (rv_item_order_history): service, status, and the pick-up, way point and drop-off paths.
 */
class OrderHistoryBinding(
    private val rootView: LinearLayout,
    @JvmField val dropOff: PathBinding,
    @JvmField val pickUp: PathBinding,
    @JvmField val wayPoint: PathBinding,
    @JvmField val ivDivider: View,
    @JvmField val ivImage: ImageView,
    @JvmField val tvCaption: TextView,
    @JvmField val tvStatus: TextView,
    @JvmField val tvTitle: TextView,
    @JvmField val tvWaiting: TextView,
) : ViewBinding {
    override fun getRoot(): LinearLayout = rootView
}
