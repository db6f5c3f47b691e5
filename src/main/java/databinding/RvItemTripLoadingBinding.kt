/*
 * Wraps the trip detail's loading placeholder row. bind only casts the given view to LinearLayout,
 * because no child views are looked up. There is no inflate helper here.
 */
package databinding

import android.view.View
import android.widget.LinearLayout
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import net.zallerel.driver.app.R

/**
 * The loading placeholder row of the trip detail (rv_item_trip_loading).
 */
class RvItemTripLoadingBinding(
    private val rootView: LinearLayout,
) : ViewBinding {
    override fun getRoot(): LinearLayout = rootView

    companion object {
        @JvmStatic
        fun bind(rootView: View): RvItemTripLoadingBinding {
            return RvItemTripLoadingBinding(rootView as LinearLayout)
        }
    }
}
