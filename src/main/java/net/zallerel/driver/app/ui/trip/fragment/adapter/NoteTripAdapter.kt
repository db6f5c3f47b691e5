/*
 * Shows a trip note in a ShowMoreTextView that can collapse to one line, and passes taps on its
 * suffix to onItemClick with that view and the row's item. The click listener is attached once per
 * view holder when it is created. Each full bind sets collapse mode, line limit, suffix texts and
 * note text, while a payload bind replaces only the text.
 */
package net.zallerel.driver.app.ui.trip.fragment.adapter

import app.ui.adapter.BindingAdapter
import app.ui.adapter.BindingViewHolder
import databinding.RvItemTripNoteBinding
import net.zallerel.driver.app.R
import net.zallerel.driver.base.ui.view.ShowMoreTextView
import android.view.LayoutInflater
import android.view.ViewGroup

class NoteTripAdapter(
    private val onItemClick: (ShowMoreTextView, NoteTripViewItem) -> Unit = { _, _ -> }
) : BindingAdapter<NoteTripViewItem, RvItemTripNoteBinding>() {

    override fun createViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BindingViewHolder<RvItemTripNoteBinding>? {
        val viewHolder = super.createViewHolder(parent, viewType)
        viewHolder?.run {
            binding.showMoreText.onSuffixClick = object :
                ShowMoreTextView.SuffixClickListener {
                override fun onClick() {
                    // The position is read at click time, so the item is looked up wherever the
                    // holder sits now; if no item is found, the tap is dropped.
                    getViewItem(bindingAdapterPosition)?.let { item ->
                        onItemClick(binding.showMoreText, item)
                    }
                }
            }
        }
        return viewHolder
    }

    override fun createViewItem(parent: ViewGroup, viewType: Int): RvItemTripNoteBinding {
        return RvItemTripNoteBinding.bind(
            LayoutInflater.from(parent.context).inflate(R.layout.rv_item_trip_note, parent, false)
        )
    }

    override fun bind(
        binding: RvItemTripNoteBinding,
        viewType: Int,
        position: Int,
        item: NoteTripViewItem,
        payloads: List<Any>
    ) {
        super.bind(binding, viewType, position, item, payloads)
        if (payloads.contains(PAYLOAD_NOTE_TEXT)) {
            refreshNoteText(binding, item)
        }
    }

    override fun bind(
        binding: RvItemTripNoteBinding,
        viewType: Int,
        position: Int,
        item: NoteTripViewItem
    ) {
        super.bind(binding, viewType, position, item)
        val showAll = item.showAll
        binding.showMoreText.run {
            // Example: showAll false enables collapsing and shows 1 line; showAll true disables
            // collapsing and sets the limit to Int.MAX_VALUE, so every line shows.
            setSupportCollapse(!showAll)
            setShowingLine(if (item.showAll) Int.MAX_VALUE else 1)
            showLessText = item.showLessText
            showMoreText = item.showMoreText
        }
        refreshNoteText(binding, item)
    }

    private fun refreshNoteText(binding: RvItemTripNoteBinding, item: NoteTripViewItem) {
        binding.showMoreText.text = item.noteText
    }

    companion object {
        private const val PAYLOAD_NOTE_TEXT = "PAYLOAD_NOTE_TEXT"
    }
}
