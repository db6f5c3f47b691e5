/*
 * Binds one photo slot of the delivery confirmation. inflate creates the rv_item_camera layout and
 * passes it to bind. bind looks up the photo, its logo placeholder and the title by id, and wraps
 * them with the ConstraintLayout root.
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
 * A photo slot of the delivery confirmation (rv_item_camera): the photo, its placeholder logo and title.
 */
class RvItemCameraBinding(
    private val rootView: ConstraintLayout,
    @JvmField val ivImage: ImageView,
    @JvmField val ivImageLogo: ImageView,
    @JvmField val tvTitle: TextView,
) : ViewBinding {
    override fun getRoot(): ConstraintLayout = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): RvItemCameraBinding {
            // attachToRoot is false, so the parent only lends its layout params. Attaching is left
            // to the next line.
            val root = inflater.inflate(R.layout.rv_item_camera, parent, false)
            if (attachToParent) parent?.addView(root)
            return bind(root)
        }

        @JvmStatic
        fun bind(rootView: View): RvItemCameraBinding {
            // The first id that is not found ends binding with a NullPointerException carrying
            // that id's resource name.
            fun missing(id: Int): Nothing =
                throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(id))
            val ivImage = ViewBindings.findChildViewById<ImageView>(rootView, R.id.iv_image) ?: missing(R.id.iv_image)
            val ivImageLogo = ViewBindings.findChildViewById<ImageView>(rootView, R.id.iv_image_logo) ?: missing(R.id.iv_image_logo)
            val tvTitle = ViewBindings.findChildViewById<TextView>(rootView, R.id.tv_title) ?: missing(R.id.tv_title)
            // A root of any type other than ConstraintLayout fails this cast.
            return RvItemCameraBinding(rootView as ConstraintLayout, ivImage, ivImageLogo, tvTitle)
        }
    }
}
