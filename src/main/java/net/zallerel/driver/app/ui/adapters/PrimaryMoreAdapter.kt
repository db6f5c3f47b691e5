/*
 * Shows each PrimaryMoreViewItem as a MoreItemBinding row. createViewItem inflates the row and
 * loads the fixed more icon once. bind sets the key text, the optional key image and the caption,
 * and then applies any custom image size and background.
 */
package net.zallerel.driver.app.ui.adapters

import app.ui.adapter.BindingAdapter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.updateLayoutParams
import coil.load
import app.ui.binding3.MoreItemBinding
import app.ui.view.setVisibleOrGone
import net.zallerel.driver.app.R

class PrimaryMoreAdapter(
    onItemClick: (View, PrimaryMoreViewItem) -> Unit = { _, _ -> },
) : BindingAdapter<PrimaryMoreViewItem, MoreItemBinding>(onItemClick) {

    override fun bind(binding: MoreItemBinding, viewType: Int, position: Int, item: PrimaryMoreViewItem) {
        super.bind(binding, viewType, position, item)
        with(binding.tvKeyText) { text = item.keyText}
        with(binding.ivKeyImage) {
            load(item.keyImage)
            // A null keyImage hides the image view, which removes its space from the row.
            setVisibleOrGone(item.keyImage != null)
        }
        with(binding.tvCaption) {
            text = item.captionText
            // A blank caption, including an empty one, hides the caption view.
            setVisibleOrGone(!item.captionText.isBlank())
        }

        with(binding.ivKeyImage) {
            // Size and background are only applied when they are set; otherwise the view keeps its
            // current layout params and background.
            item.imageSize?.let { size->
                updateLayoutParams<ViewGroup.LayoutParams> {
                    width = size.width
                    height = size.height
                }
            }
            item.imageBackground?.let {
                setBackgroundResource(it)
            }
        }
    }

    override fun createViewItem(parent: ViewGroup, viewType: Int): MoreItemBinding {
        val binding = MoreItemBinding.inflate(LayoutInflater.from(parent.context), parent)
        with(binding.ivMore) {
            // The more icon is the same for every item, so it is loaded only when the row is
            // created.
            load(R.drawable.ic_more_on_primary_24dp)
        }
        return binding
    }
}
