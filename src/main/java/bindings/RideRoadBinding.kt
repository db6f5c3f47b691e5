package bindings

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import net.zallerel.driver.app.R

/**
 * The ride-road panel (layout_ride_road) as the hour/taxi renderer fills it: a message row and three
 * title/value rows, each row in its own group so that it shows or hides whole. The rows are the
 * ones IncludeRefreshBinding names distance, price and duration.
 */
class RideRoadBinding(
    val rootLayout: ViewGroup,
    val messageText: TextView,
    val firstGroup: View, val firstTitleText: TextView, val firstValueText: TextView,
    val secondGroup: View, val secondTitleText: TextView, val secondValueText: TextView,
    val thirdGroup: View, val thirdTitleText: TextView, val thirdValueText: TextView,
) : ViewBinding {
    override fun getRoot(): View = rootLayout

    companion object {
        @JvmStatic
        fun bind(view: View): RideRoadBinding {
            fun <T : View> find(id: Int): T = view.findViewById<T>(id)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
            return RideRoadBinding(
                view as ViewGroup, find(R.id.tv_message),
                find(R.id.group_distance), find(R.id.tv_distance_title), find(R.id.tv_distance_value),
                find(R.id.group_price), find(R.id.tv_price_title), find(R.id.tv_price_value),
                find(R.id.group_duration), find(R.id.tv_duration_title), find(R.id.tv_duration_value),
            )
        }
    }
}
