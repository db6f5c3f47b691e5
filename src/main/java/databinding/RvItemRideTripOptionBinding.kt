/*
 * Binds one ride trip option row. inflate creates rv_item_ride_trip_option and passes it to bind.
 * bind finds two ConstraintLayout Flow helpers, the image and selection icons, and the drop-up and
 * main texts by id, then wraps them with the root.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.helper.widget.Flow
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import net.zallerel.driver.app.R

/**
 * A ride trip option (rv_item_ride_trip_option): image, text, selection and the drop-up action.
 */
class RvItemRideTripOptionBinding(
    private val rootView: ConstraintLayout,
    @JvmField val flowDropUp: Flow,
    @JvmField val flowRoot: Flow,
    @JvmField val ivImage: ImageView,
    @JvmField val ivSelect: ImageView,
    @JvmField val tvDropUp: TextView,
    @JvmField val tvText: TextView,
) : ViewBinding {
    override fun getRoot(): ConstraintLayout = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): RvItemRideTripOptionBinding {
            // The view is inflated detached, so the parent only lends layout params. The next line
            // adds it only when attachToParent is true and parent is not null.
            val root = inflater.inflate(R.layout.rv_item_ride_trip_option, parent, false)
            if (attachToParent) parent?.addView(root)
            return bind(root)
        }

        @JvmStatic
        fun bind(rootView: View): RvItemRideTripOptionBinding {
            // Throws a NullPointerException with the missing id's resource name, which ends
            // binding at the first view that is not found.
            fun missing(id: Int): Nothing =
                throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(id))
            // Flow helpers are looked up like any other child view, so flow_drop_up and flow_root
            // must also exist in the layout.
            val flowDropUp = ViewBindings.findChildViewById<Flow>(rootView, R.id.flow_drop_up) ?: missing(R.id.flow_drop_up)
            val flowRoot = ViewBindings.findChildViewById<Flow>(rootView, R.id.flow_root) ?: missing(R.id.flow_root)
            val ivImage = ViewBindings.findChildViewById<ImageView>(rootView, R.id.iv_image) ?: missing(R.id.iv_image)
            val ivSelect = ViewBindings.findChildViewById<ImageView>(rootView, R.id.iv_select) ?: missing(R.id.iv_select)
            val tvDropUp = ViewBindings.findChildViewById<TextView>(rootView, R.id.tv_drop_up) ?: missing(R.id.tv_drop_up)
            val tvText = ViewBindings.findChildViewById<TextView>(rootView, R.id.tv_text) ?: missing(R.id.tv_text)
            // The root must be a ConstraintLayout, or this cast throws.
            return RvItemRideTripOptionBinding(rootView as ConstraintLayout, flowDropUp, flowRoot, ivImage, ivSelect, tvDropUp, tvText)
        }
    }
}
