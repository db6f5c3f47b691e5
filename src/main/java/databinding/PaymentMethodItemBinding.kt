package databinding

import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding

/**
 * A payment method row (rv_item_payment_method): image, name, caption, warning and check mark.
 */
class PaymentMethodItemBinding(
    private val rootView: LinearLayout,
    @JvmField val ivCheck: ImageView,
    @JvmField val ivImage: ImageView,
    @JvmField val tvText: TextView,
    @JvmField val tvTextCaption: TextView,
    @JvmField val tvTextCaptionWarning: TextView,
) : ViewBinding {
    override fun getRoot(): LinearLayout = rootView
}
