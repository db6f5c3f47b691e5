/*
 * Fills OptionViewItem rows into rv_item_trip_service_option layouts, building
 * ConstraintTextBinding by hand around the root ConstraintLayout and its tv_text child. bind sets
 * the text, shows a gift icon at the start only when data equals INCENTIVE_DISPLAY, and maps the
 * item's level to enabled and selected states.
 */
package net.zallerel.driver.app.ui.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import net.zallerel.driver.app.R
import app.ui.adapter.BindingAdapter
import app.ui.binding3.ConstraintTextBinding
import net.zallerel.driver.app.ui.adapters.OptionViewItem.Level.LEVEL_1
import net.zallerel.driver.app.ui.adapters.OptionViewItem.Level.LEVEL_2
import net.zallerel.driver.app.ui.adapters.OptionViewItem.Level.LEVEL_3

class OptionAdapter(
    onItemClick: (View, OptionViewItem) -> Unit = { _, _ -> }
) : BindingAdapter<OptionViewItem, ConstraintTextBinding>(onItemClick) {
    override fun createViewItem(parent: ViewGroup, viewType: Int): ConstraintTextBinding {
        val layoutInflater = LayoutInflater.from(parent.context)
        val view =
            layoutInflater.inflate(R.layout.rv_item_trip_service_option, parent, false)
        // Fails at creation time with the resource name if the layout lacks tv_text.
        val textView: TextView = ViewBindings.findChildViewById(view, R.id.tv_text)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.tv_text)
            )
        return ConstraintTextBinding(view as ConstraintLayout, textView)
    }

    override fun bind(
        binding: ConstraintTextBinding,
        viewType: Int,
        position: Int,
        item: OptionViewItem
    ) {
        super.bind(binding, viewType, position, item)
        item.apply {
            val text = item.text
            binding.textView.text = text

            if (data == "INCENTIVE_DISPLAY"){
                binding.textView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_gift_incentive,0,0,0)
            } else {
                // Clearing the drawables stops a reused view from keeping an earlier row's gift
                // icon.
                binding.textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
            }

            // LEVEL_1 is enabled and selected, LEVEL_2 is selected but disabled, LEVEL_3 is
            // enabled but not selected, and any other level is neither.
            binding.textView.isEnabled = level in listOf(LEVEL_1, LEVEL_3)
            binding.textView.isSelected = level in listOf(LEVEL_1, LEVEL_2)

        }
    }

}
