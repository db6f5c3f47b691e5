/*
 * These are the views of the trip contact row under a ConstraintLayout root. For each of chat,
 * call and cancel there is a constraint Flow helper with an icon and a label, plus two more views.
 */
package binding

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.helper.widget.Flow
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding

/**
 * The chat / call / cancel actions row of the trip detail (rv_item_trip_contact).
 */
class ContactTripBinding(
    private val rootView: ConstraintLayout,
    @JvmField val flowCall: Flow,
    @JvmField val flowCancel: Flow,
    @JvmField val flowChat: Flow,
    @JvmField val ivCall: ImageView,
    @JvmField val ivCancel: ImageView,
    @JvmField val ivChat: ImageView,
    @JvmField val tvCall: TextView,
    @JvmField val tvCancel: TextView,
    @JvmField val tvChat: TextView,
    @JvmField val vCallCancel: View,
    @JvmField val vChatCall: View,
) : ViewBinding {
    /**
     * This narrows ViewBinding's return type to ConstraintLayout, so callers get the root's
     * constraint APIs without a cast.
     */
    override fun getRoot(): ConstraintLayout = rootView
}
