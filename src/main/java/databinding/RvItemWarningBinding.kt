/*
 * Binds one warning row of the delivery confirmation. inflate creates rv_item_warning and passes
 * it to bind. bind finds the inner content layout, the image and the caption by id, and wraps them
 * with the FrameLayout root.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import net.zallerel.driver.app.R

/**
 * A warning row of the delivery confirmation (rv_item_warning): image and caption in a padded frame.
 */
class RvItemWarningBinding(
    private val rootView: FrameLayout,
    @JvmField val contentLayout: LinearLayout,
    @JvmField val imageView: ImageView,
    @JvmField val textView: TextView,
) : ViewBinding {
    override fun getRoot(): FrameLayout = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): RvItemWarningBinding {
            // The view is inflated detached. The next line attaches it only when attachToParent is
            // true and the parent is not null.
            val root = inflater.inflate(R.layout.rv_item_warning, parent, false)
            if (attachToParent) parent?.addView(root)
            return bind(root)
        }

        @JvmStatic
        fun bind(rootView: View): RvItemWarningBinding {
            fun missing(id: Int): Nothing =
                throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(id))
            // Field names differ from the ids here: contentLayout is frame_content, imageView is
            // iv_image and textView is tv_caption. Renaming a layout id means editing this lookup.
            val contentLayout = ViewBindings.findChildViewById<LinearLayout>(rootView, R.id.frame_content) ?: missing(R.id.frame_content)
            val imageView = ViewBindings.findChildViewById<ImageView>(rootView, R.id.iv_image) ?: missing(R.id.iv_image)
            val textView = ViewBindings.findChildViewById<TextView>(rootView, R.id.tv_caption) ?: missing(R.id.tv_caption)
            // A root other than FrameLayout fails this cast.
            return RvItemWarningBinding(rootView as FrameLayout, contentLayout, imageView, textView)
        }
    }
}
