/*
 * Binds MethodViewItem rows into SelectMethodItemBinding views. A full bind fills the icon, label,
 * caption and check mark. A bind with payloads redraws only the check mark, and only when the
 * payload list holds the tag string that MethodViewItem pairs with isSelect in contentsCompare.
 */
package net.zallerel.driver.app.ui.trip.fragment.business.adapters

import app.ui.adapter.BindingAdapter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import coil.load
import app.ui.binding3.SelectMethodItemBinding
import app.ui.view.setVisibleOrGone

class MethodAdapter(
    onItemClick: (View, MethodViewItem) -> Unit = { _, _ -> },
) : BindingAdapter<MethodViewItem, SelectMethodItemBinding>(onItemClick) {

    // Both bind paths call this, so the check mark follows isSelect either way.
    private fun refreshSelect(
        binding: SelectMethodItemBinding,
        item: MethodViewItem,
    ) {
        binding.ivCheck.setVisibleOrGone(item.isSelect)
    }

    override fun createViewItem(
        parent: ViewGroup,
        viewType: Int,
    ): SelectMethodItemBinding {
        return SelectMethodItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent
        )
    }

    override fun bind(
        binding: SelectMethodItemBinding,
        viewType: Int,
        position: Int,
        item: MethodViewItem,
        payloads: List<Any>,
    ) {
        super.bind(binding, viewType, position, item, payloads)

        // Partial update: only the selection state changed
        if (payloads.contains("PAYLOAD_IS_SELECTED")) {
            refreshSelect(binding, item)
        }
    }

    override fun bind(
        binding: SelectMethodItemBinding,
        viewType: Int,
        position: Int,
        item: MethodViewItem,
    ) {
        super.bind(binding, viewType, position, item)

        binding.imageIcon.apply {
            load(item.keyImage)
            // Padding is set equally on all four sides only when imagePadding is non-null. A null
            // leaves the view's current padding as it is.
            item.imagePadding?.let { setPadding(it, it, it, it) }
        }
        binding.textLabel.text = item.keyText
        binding.captionLabel.apply {
            text = item.captionText
            // A blank caption, such as the empty string both PrivoLiaViewModel items use,
            // collapses the label with GONE.
            visibility = if (item.captionText.isNotBlank()) View.VISIBLE else View.GONE
        }

        refreshSelect(binding, item)
    }
}
