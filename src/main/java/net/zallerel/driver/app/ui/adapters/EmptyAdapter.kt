/*
 * Shows EmptyViewItem rows as ProfileItemBinding views, with an icon, a message and an optional
 * action label. A click listener is set once per view holder on the action label. At click time it
 * looks up the item bound there and passes it, with the label view, to onItemClick.
 */
package net.zallerel.driver.app.ui.adapters

import app.ui.adapter.BindingAdapter
import app.ui.adapter.BindingViewHolder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import coil.load
import app.ui.binding3.ProfileItemBinding
import app.ui.view.setVisibleOrGone

class EmptyAdapter(val onItemClick: (View, EmptyViewItem) -> Unit = { _, _ -> }) :
    BindingAdapter<EmptyViewItem, ProfileItemBinding>(onItemClick) {

    override fun createViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder<ProfileItemBinding>? {
        val viewHolder =  super.createViewHolder(parent, viewType)
        viewHolder ?: return null
        viewHolder.binding.titleText.setOnClickListener {
            // The position is read when the click happens, so the callback gets the item bound at
            // that moment; if getViewItem returns null, the click is ignored.
            val position = viewHolder.bindingAdapterPosition
            val item = getViewItem(position) ?: return@setOnClickListener
            onItemClick(viewHolder.binding.titleText, item)
        }
        return viewHolder
    }

    override fun createViewItem(parent: ViewGroup, viewType: Int): ProfileItemBinding {
        return ProfileItemBinding.inflate(LayoutInflater.from(parent.context), parent, false).apply {
            titleText.isSelected = true
        }
    }

    public override fun bind(binding: ProfileItemBinding, viewType: Int, position: Int, item: EmptyViewItem) {
        super.bind(binding, viewType, position, item)
        binding.run {
            // The vertical padding is changed only when imagePaddingVertical is given, and the
            // same value goes to top and bottom; the left and right padding keep their current
            // values.
            item.imagePaddingVertical?.let { iconPadding ->
                iconImage.setPadding(
                    iconImage.paddingLeft,
                    iconPadding,
                    iconImage.paddingRight,
                    iconPadding
                )
            }
            iconImage.load(item.image)
            valueText.text = item.text
            titleText.apply {
                // A null action shows an empty string, and a null or blank action also hides the
                // label through setVisibleOrGone.
                text = item.action ?: ""
                setVisibleOrGone(!item.action.isNullOrBlank())
            }
        }
    }
}
