/*
 * Inflates or binds the chat time header and exposes its single text view. inflate always inflates
 * unattached and adds the root to parent itself when asked. Both paths end in bind, which looks up
 * tvTime and casts the root.
 */
package ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import net.zallerel.driver.app.R

/**
 * A time header between chat messages (rcv_item_chat_time).
 */
class RcvItemChatTimeBinding(
    private val rootView: LinearLayout,
    @JvmField val tvTime: TextView,
) : ViewBinding {
    override fun getRoot(): LinearLayout = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): RcvItemChatTimeBinding {
            // Passing false stops the inflater from attaching. With attachToParent true and a null
            // parent, nothing is added, but the root is still bound.
            val root = inflater.inflate(R.layout.rcv_item_chat_time, parent, false)
            if (attachToParent) parent?.addView(root)
            return bind(root)
        }

        @JvmStatic
        fun bind(rootView: View): RcvItemChatTimeBinding {
            fun missing(id: Int): Nothing =
                throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(id))
            // A missing tvTime throws NullPointerException through the local missing helper,
            // naming the id's resource.
            val tvTime = ViewBindings.findChildViewById<TextView>(rootView, R.id.tvTime) ?: missing(R.id.tvTime)
            return RcvItemChatTimeBinding(rootView as LinearLayout, tvTime)
        }
    }
}
