/*
 * Shows settings rows, each with a title and a switch, inflated from rv_item_setting_switch.
 * createViewHolder attaches one switch listener per holder. The listener looks up the current item
 * by adapter position, writes the new checked state into it and calls onItemClick. A full bind
 * sets the title and the switch state, while a payload bind reruns only refreshCheck when
 * PAYLOAD_IS_CHECKED is present. The companion repeats the listener's steps as a static function.
 */
package net.zallerel.driver.app.ui.adapters

import app.ui.adapter.BindingAdapter
import app.ui.adapter.BindingViewHolder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.suke.widget.SwitchButton
import databinding.RvItemSettingSwitchBinding
import net.zallerel.driver.app.R

class SwitchSettingAdapter(
    private val onItemClick: (view: View, viewItem: SwitchViewItem) -> Unit = { _: View, _: SwitchViewItem -> }
) : BindingAdapter<SwitchViewItem, RvItemSettingSwitchBinding>() {

    private fun refreshCheck(binding: RvItemSettingSwitchBinding, item: SwitchViewItem) {
        binding.switchButton.isChecked = item.isChecked
        // A checked item whose isCanDisable is false gets a disabled switch, so it cannot be
        // turned off. For example, isChecked=true and isCanDisable=false give isEnabled=false and
        // alpha 0.5, while unchecked items always stay enabled.
        binding.switchButton.isEnabled = !(item.isChecked && !item.isCanDisable)
        binding.switchButton.alpha = if (binding.switchButton.isEnabled) 1f else 0.5f
    }

    override fun createViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BindingViewHolder<RvItemSettingSwitchBinding>? {
        val viewHolder = super.createViewHolder(parent, viewType) ?: return null
        viewHolder.binding.switchButton.setOnCheckedChangeListener { button, checked ->
            val item = getViewItem(viewHolder.bindingAdapterPosition) ?: return@setOnCheckedChangeListener
            // Returning when the item already holds this state keeps onItemClick from firing for a
            // change that carries no new value. One such change is refreshCheck writing the item's
            // own state back to the switch, if the switch reports it.
            if (item.isChecked == checked) {
                return@setOnCheckedChangeListener
            }
            // The item is updated before the callback, so onItemClick sees the new state.
            item.isChecked = checked
            onItemClick.invoke(button, item)
        }
        return viewHolder
    }

    override fun createViewItem(
        parent: ViewGroup,
        viewType: Int
    ): RvItemSettingSwitchBinding {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.rv_item_setting_switch, parent, false)
        // Holds the id of the view looked up last, reported when it is missing
        var missingId = R.id.switch_button
        val switchButton = ViewBindings.findChildViewById<SwitchButton>(view, missingId)
        if (switchButton != null) {
            missingId = R.id.tv_title
            val titleView = ViewBindings.findChildViewById<TextView>(view, missingId)
            if (titleView != null) {
                return RvItemSettingSwitchBinding(view as ConstraintLayout, switchButton, titleView)
            }
        }
        // missingId names the first lookup that failed: switch_button if the switch is absent,
        // otherwise tv_title.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun bind(
        holder: RvItemSettingSwitchBinding,
        holderPos: Int,
        dataPos: Int,
        item: SwitchViewItem,
        payloads: List<Any>
    ) {
        super.bind(holder, holderPos, dataPos, item, payloads)
        // super.bind runs first; this payload touches only the switch and leaves the title as it
        // was.
        if (payloads.contains("PAYLOAD_IS_CHECKED")) {
            refreshCheck(holder, item)
        }
    }

    override fun bind(
        binding: RvItemSettingSwitchBinding,
        holderPos: Int,
        dataPos: Int,
        viewItem: SwitchViewItem
    ) {
        super.bind(binding, holderPos, dataPos, viewItem)
        with(binding) {
            titleText.text = viewItem.titleText
            refreshCheck(binding, viewItem)
        }

    }

    companion object {
        /**
         * What the switch listener set in createViewHolder does, for the merged Java listener that
         * stands for it (app.ui.listeners.PermissionSwitchListener).
         */
        @JvmStatic
        fun onSwitchChanged(
            adapter: SwitchSettingAdapter, holder: BindingViewHolder<RvItemSettingSwitchBinding>, button: View, checked: Boolean
        ) {
            val item = adapter.getViewItem(holder.bindingAdapterPosition) ?: return
            if (item.isChecked == checked) return
            item.isChecked = checked
            adapter.onItemClick.invoke(button, item)
        }
    }
}
