package databinding

import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding

/**
 * A choice of the photo option sheet (rv_item_select_option): image, text, caption and check mark.
 */
class OptionSelectBinding(
    private val rootView: LinearLayout,
    @JvmField val ivCheck: ImageView,
    @JvmField val ivImage: ImageView,
    @JvmField val tvText: TextView,
    @JvmField val tvCaption: TextView,
) : ViewBinding {
    override fun getRoot(): LinearLayout = rootView
}
