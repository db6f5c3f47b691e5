/*
 * Binds one promotion row. inflate creates rv_item_promotion and hands it to bind. bind finds
 * seven views by id: the check box, the icon, and the name, discount, expiry, voucher-count and
 * detail texts. It wraps them with the ConstraintLayout root.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import net.zallerel.driver.app.R

/**
 * A promotion row (rv_item_promotion): icon, name, discount, expiry, voucher count, detail link and check box.
 */
class RvItemPromotionBinding(
    private val rootView: ConstraintLayout,
    @JvmField val checkbox: ImageView,
    @JvmField val icon: ImageView,
    @JvmField val tvDiscount: TextView,
    @JvmField val tvExpireTime: TextView,
    @JvmField val tvName: TextView,
    @JvmField val tvNumberVoucher: TextView,
    @JvmField val tvViewDetail: TextView,
) : ViewBinding {
    override fun getRoot(): ConstraintLayout = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): RvItemPromotionBinding {
            // Inflating with attachToRoot false keeps the parent's layout params and leaves
            // attaching to the next line. If parent is null while attachToParent is true, the view
            // stays detached.
            val root = inflater.inflate(R.layout.rv_item_promotion, parent, false)
            if (attachToParent) parent?.addView(root)
            return bind(root)
        }

        @JvmStatic
        fun bind(rootView: View): RvItemPromotionBinding {
            // Binding stops at the first id that is not found, throwing a NullPointerException
            // that names that id. The ids after it are not looked up.
            fun missing(id: Int): Nothing =
                throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(id))
            val checkbox = ViewBindings.findChildViewById<ImageView>(rootView, R.id.checkbox) ?: missing(R.id.checkbox)
            val icon = ViewBindings.findChildViewById<ImageView>(rootView, R.id.icon) ?: missing(R.id.icon)
            val tvDiscount = ViewBindings.findChildViewById<TextView>(rootView, R.id.tv_discount) ?: missing(R.id.tv_discount)
            // The ids mix snake_case (tv_discount, tv_name) and camelCase (tvExpireTime,
            // tvNumberVoucher, tvViewDetail). Each must match the layout exactly as written.
            val tvExpireTime = ViewBindings.findChildViewById<TextView>(rootView, R.id.tvExpireTime) ?: missing(R.id.tvExpireTime)
            val tvName = ViewBindings.findChildViewById<TextView>(rootView, R.id.tv_name) ?: missing(R.id.tv_name)
            val tvNumberVoucher = ViewBindings.findChildViewById<TextView>(rootView, R.id.tvNumberVoucher) ?: missing(R.id.tvNumberVoucher)
            val tvViewDetail = ViewBindings.findChildViewById<TextView>(rootView, R.id.tvViewDetail) ?: missing(R.id.tvViewDetail)
            return RvItemPromotionBinding(rootView as ConstraintLayout, checkbox, icon, tvDiscount, tvExpireTime, tvName, tvNumberVoucher, tvViewDetail)
        }
    }
}
