/*
 * Binds the trip detail's package row from a view that is already inflated. bind finds the note
 * icon and note text by id and keeps them with the LinearLayout root. There is no inflate helper.
 */
package databinding

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import net.zallerel.driver.app.R

/**
 * The package row of the trip detail (rv_item_trip_package): icon and title.
 */
class RvItemTripPackageBinding(
    private val rootView: LinearLayout,
    @JvmField val ivNote: ImageView,
    @JvmField val tvNote: TextView,
) : ViewBinding {
    override fun getRoot(): LinearLayout = rootView

    companion object {
        @JvmStatic
        fun bind(rootView: View): RvItemTripPackageBinding {
            // Whichever of iv_note or tv_note is not found first ends binding with a
            // NullPointerException naming it.
            fun missing(id: Int): Nothing =
                throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(id))
            val ivNote = ViewBindings.findChildViewById<ImageView>(rootView, R.id.iv_note) ?: missing(R.id.iv_note)
            val tvNote = ViewBindings.findChildViewById<TextView>(rootView, R.id.tv_note) ?: missing(R.id.tv_note)
            return RvItemTripPackageBinding(rootView as LinearLayout, ivNote, tvNote)
        }
    }
}
