/*
 * Binds the promotion list's empty state, a LinearLayout root with one text view. inflate creates
 * the layout, and bind finds the des text by id.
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
 * The empty state of the promotion list (rv_item_empty_promo).
 */
class RvItemEmptyPromoBinding(
    private val rootView: LinearLayout,
    @JvmField val des: TextView,
) : ViewBinding {
    override fun getRoot(): LinearLayout = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): RvItemEmptyPromoBinding {
            // The view is inflated detached. It is added by hand only when attachToParent is true
            // and the parent is not null.
            val root = inflater.inflate(R.layout.rv_item_empty_promo, parent, false)
            if (attachToParent) parent?.addView(root)
            return bind(root)
        }

        @JvmStatic
        fun bind(rootView: View): RvItemEmptyPromoBinding {
            fun missing(id: Int): Nothing =
                throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(id))
            // If the layout has no des view, this throws a NullPointerException that names the id.
            val des = ViewBindings.findChildViewById<TextView>(rootView, R.id.des) ?: missing(R.id.des)
            return RvItemEmptyPromoBinding(rootView as LinearLayout, des)
        }
    }
}
