/*
 * Builds each payment-method row's binding by inflating the row layout and looking up its five
 * child views, then fills those views from a PaymentMethodViewItem. A full bind sets the images,
 * the texts, the opacity and the caption visibility. A bind whose payloads contain
 * "CAPTION_WARNING" also reruns only the warning-caption refresh. That string matches the label
 * PaymentMethodViewItem pairs with captionWarning, so both must change together.
 */
package net.zallerel.driver.app.ui.trip.fragment.payment.method.adapters

import app.ui.adapter.BindingAdapter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBindings
import coil.load
import databinding.PaymentMethodItemBinding
import app.resources2.LayoutRes
import app.resources2.ResourceIds

class PaymentMethodAdapter(
    onItemClick: (view: View, item: PaymentMethodViewItem) -> Unit = { _, _ -> }
) : BindingAdapter<PaymentMethodViewItem, PaymentMethodItemBinding>(onItemClick) {

    // Inflates with attachToRoot false, so the view is returned unattached and the parent is used
    // only for layout params.
    override fun createViewItem(parent: ViewGroup, viewType: Int): PaymentMethodItemBinding {
        val view = LayoutInflater.from(parent.context).inflate(LayoutRes.rv_item_payment_method, parent, false)
        // Each child view is required; the first one missing is reported by its resource name
        var id = ResourceIds.iv_check
        val ivCheck = ViewBindings.findChildViewById<ImageView>(view, id)
        if (ivCheck != null) {
            id = ResourceIds.iv_image
            val ivImage = ViewBindings.findChildViewById<ImageView>(view, id)
            if (ivImage != null) {
                id = ResourceIds.tv_text
                val tvText = ViewBindings.findChildViewById<TextView>(view, id)
                if (tvText != null) {
                    id = ResourceIds.tv_text_caption
                    val tvTextCaption = ViewBindings.findChildViewById<TextView>(view, id)
                    if (tvTextCaption != null) {
                        id = ResourceIds.tv_text_caption_warning
                        val tvTextCaptionWarning = ViewBindings.findChildViewById<TextView>(view, id)
                        if (tvTextCaptionWarning != null) {
                            // The root is cast to LinearLayout, so a layout with any other root
                            // type fails here with ClassCastException.
                            return PaymentMethodItemBinding(
                                view as LinearLayout,
                                ivCheck,
                                ivImage,
                                tvText,
                                tvTextCaption,
                                tvTextCaptionWarning
                            )
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun bind(binding: PaymentMethodItemBinding, viewType: Int, position: Int, item: PaymentMethodViewItem, payloads: List<Any>) {
        super.bind(binding, viewType, position, item, payloads)

        // Only the warning caption is refreshed for this payload; other changed fields wait for a
        // full bind.
        if ("CAPTION_WARNING" in payloads) {
            refreshCaption(binding = binding, item = item)
        }

    }

    override fun bind(binding: PaymentMethodItemBinding, viewType: Int, position: Int, item: PaymentMethodViewItem) {
        super.bind(binding, viewType, position, item)

        binding.ivImage.load(item.keyImage)
        // A disabled item is only dimmed to half opacity; nothing here blocks its clicks.
        binding.ivImage.alpha = if (item.isEnable) 1.0f else 0.5f

        binding.ivCheck.load(item.moreImage)

        binding.tvText.text = item.keyText
        binding.tvText.alpha = if (item.isEnable) 1.0f else 0.5f

        binding.tvTextCaption.text = item.captionText
        // A blank caption, whether empty or whitespace only, is hidden with GONE so it takes no
        // space.
        binding.tvTextCaption.visibility = if (item.captionText.isNotBlank()) View.VISIBLE else View.GONE

        // The payload path uses the same helper, so both paths keep the warning text and its
        // visibility in step.
        refreshCaption(binding, item)
    }

    private fun refreshCaption(binding: PaymentMethodItemBinding, item: PaymentMethodViewItem) {
        binding.tvTextCaptionWarning.text = item.captionWarning
        binding.tvTextCaptionWarning.visibility = if (!item.captionWarning.isBlank()) View.VISIBLE else View.GONE
    }

}
