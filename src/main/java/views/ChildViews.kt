package views

import android.view.View
import androidx.viewbinding.ViewBindings

/** Child lookup for view bindings built by hand. */
object ChildViews {
    fun find(root: View, id: Int): View? = ViewBindings.findChildViewById(root, id)
}
