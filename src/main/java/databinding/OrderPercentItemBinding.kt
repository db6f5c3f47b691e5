/*
 * Binds the left menu's order-rate row. inflate builds the layout and hands it to bind. bind finds
 * six text views by id, a label and a percent each for received, cancelled and completed, and
 * wraps them with the root. The binding only keeps references; whoever holds it fills in the text.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import net.zallerel.driver.app.R

/**
 * The order rates of the left menu (rv_item_left_menu_order_percent): received, cancelled and completed.
 */
class OrderPercentItemBinding(
    private val rootView: LinearLayout,
    @JvmField val cancelPercentView: TextView,
    @JvmField val cancelView: TextView,
    @JvmField val completedPercentView: TextView,
    @JvmField val completedView: TextView,
    @JvmField val receiverPercentView: TextView,
    @JvmField val receiverView: TextView,
) : ViewBinding {
    override fun getRoot(): LinearLayout = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): OrderPercentItemBinding {
            // Inflates with attachToRoot false, so the parent can still supply layout params while
            // the view stays detached. Attaching is left to the next line.
            val root = inflater.inflate(R.layout.rv_item_left_menu_order_percent, parent, false)
            // If attachToParent is true but parent is null, the view stays unattached and no error
            // is raised.
            if (attachToParent) parent?.addView(root)
            return bind(root)
        }

        @JvmStatic
        fun bind(rootView: View): OrderPercentItemBinding {
            // Binding stops at the first id that is not found, with a NullPointerException that
            // names that id's full resource name. Ids after it are not looked up.
            fun missing(id: Int): Nothing =
                throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(id))
            // Each field is paired with its own id, for example cancelView with tv_order_cancel.
            // These pairs must match the layout.
            val cancelPercentView = ViewBindings.findChildViewById<TextView>(rootView, R.id.tv_order_cancel_percent) ?: missing(R.id.tv_order_cancel_percent)
            val cancelView = ViewBindings.findChildViewById<TextView>(rootView, R.id.tv_order_cancel) ?: missing(R.id.tv_order_cancel)
            val completedPercentView = ViewBindings.findChildViewById<TextView>(rootView, R.id.tv_order_completed_percent) ?: missing(R.id.tv_order_completed_percent)
            val completedView = ViewBindings.findChildViewById<TextView>(rootView, R.id.tv_order_completed) ?: missing(R.id.tv_order_completed)
            val receiverPercentView = ViewBindings.findChildViewById<TextView>(rootView, R.id.tv_order_receive_percent) ?: missing(R.id.tv_order_receive_percent)
            val receiverView = ViewBindings.findChildViewById<TextView>(rootView, R.id.tv_order_receive) ?: missing(R.id.tv_order_receive)
            // If the layout's root is not a LinearLayout, this cast throws ClassCastException.
            return OrderPercentItemBinding(rootView as LinearLayout, cancelPercentView, cancelView, completedPercentView, completedView, receiverPercentView, receiverView)
        }
    }
}
