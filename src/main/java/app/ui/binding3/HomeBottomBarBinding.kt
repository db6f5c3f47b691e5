/*
 * Holds the bottom bar's three TextViews and exposes each one's text as a String property. bind
 * finds the three views by id under the given view, which it also keeps as the root.
 */
package app.ui.binding3

import android.view.View
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import net.zallerel.driver.app.R

/** layout_home_bottom_bar: the home screens' bottom bar, a title between two side titles. */
class HomeBottomBarBinding(
    private val rootView: View,
    val tvTitleName: TextView,
    val tvLeftTitle: TextView,
    val tvRightTitle: TextView,
) : ViewBinding {
    override fun getRoot(): View = rootView

    /**
     * Reading converts the CharSequence to a plain String, dropping any spans. Setting null leaves
     * the TextView empty, so the getter then returns an empty string rather than null.
     */
    var titleName: String?
        get() = tvTitleName.text?.toString()
        set(value) { tvTitleName.text = value }

    var leftTitle: String?
        get() = tvLeftTitle.text?.toString()
        set(value) { tvLeftTitle.text = value }

    var rightTitle: String?
        get() = tvRightTitle.text?.toString()
        set(value) { tvRightTitle.text = value }

    companion object {
        @JvmStatic
        fun bind(view: View) = HomeBottomBarBinding(
            view,
            view.findViewById(R.id.tv_title_name),
            view.findViewById(R.id.tv_left_title),
            view.findViewById(R.id.tv_right_title),
        )
    }
}
