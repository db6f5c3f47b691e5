/*
 * Renders KeyValueViewItem rows as a key label and a value label, inflating rv_item_key_value for
 * each new row. A full bind applies padding, both text styles, the key, the value and the
 * background. A bind with payloads redoes only the parts whose payload string is present, so a
 * change of value or background does not reapply padding or styles.
 */
package net.zallerel.driver.app.ui.trip.fragment.adapter

import app.ui.adapter.BindingAdapter
import databinding.RvItemKeyValueBinding
import net.zallerel.driver.app.R
import android.view.LayoutInflater
import android.view.ViewGroup

class KeyValueAdapter : BindingAdapter<KeyValueViewItem, RvItemKeyValueBinding>() {

    override fun createViewItem(parent: ViewGroup, viewType: Int): RvItemKeyValueBinding {
        return RvItemKeyValueBinding.bind(
            LayoutInflater.from(parent.context).inflate(
                R.layout.rv_item_key_value,
                parent,
                false
            )
        )
    }

    override fun bind(
        binding: RvItemKeyValueBinding,
        viewType: Int,
        position: Int,
        item: KeyValueViewItem,
        payloads: List<Any>
    ) {
        super.bind(binding, viewType, position, item, payloads)
        // Each check stands alone: a payload list holding both strings refreshes both parts, and a
        // list holding neither changes nothing here.
        if (payloads.contains(PAYLOAD_VALUE_TEXT)) {
            refreshValueText(binding, item)
        }
        if (payloads.contains(PAYLOAD_BACKGROUND)) {
            refreshBackground(binding, item)
        }
    }

    override fun bind(
        binding: RvItemKeyValueBinding,
        viewType: Int,
        position: Int,
        item: KeyValueViewItem
    ) {
        super.bind(binding, viewType, position, item)
        // Padding, styles and the key are set on every full bind because a recycled row still
        // carries the values of its previous item.
        binding.root.setPadding(
            item.paddingLeft,
            item.paddingTop,
            item.paddingRight,
            item.paddingBottom
        )
        binding.key.run {
            text = item.keyText
            setTextAppearance(item.keyStyle)
        }
        binding.value.setTextAppearance(item.valueStyle)
        refreshValueText(binding, item)
        refreshBackground(binding, item)
    }

    private fun refreshValueText(
        binding: RvItemKeyValueBinding,
        item: KeyValueViewItem
    ) {
        binding.value.text = item.valueText
    }

    private fun refreshBackground(
        binding: RvItemKeyValueBinding,
        item: KeyValueViewItem
    ) {
        // A null background clears the row's background, so a recycled view does not keep an old
        // one.
        binding.root.setBackgroundResource(item.background ?: 0)
    }

    companion object {
        /**
         * These strings equal the labels in KeyValueViewItem.contentsCompare, so the two must be
         * kept in step.
         */
        private const val PAYLOAD_VALUE_TEXT = "VALUE_TEXT"
        private const val PAYLOAD_BACKGROUND = "BACKGROUND"
    }
}
