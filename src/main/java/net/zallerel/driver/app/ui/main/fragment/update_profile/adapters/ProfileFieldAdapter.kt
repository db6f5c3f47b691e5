/*
 * Shows one profile field row: a title, a status text, an expand icon loaded by Coil from a
 * drawable resource, and an optional background. A full bind sets the title and all three parts. A
 * payload bind refreshes only the parts whose tags are listed, so the title changes only on a full
 * bind.
 */
package net.zallerel.driver.app.ui.main.fragment.update_profile.adapters

import app.ui.adapter.BindingAdapter
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ui.binding3.LinearTwoTextBinding
import coil.request.ImageRequest
import net.zallerel.driver.base.entity.SupplierDocument.Status
import coil.Coil

class ProfileFieldAdapter(
    onItemClick: (View, ProfileFieldViewItem) -> Unit = { _, _ -> }
) : BindingAdapter<ProfileFieldViewItem, LinearTwoTextBinding>(onItemClick) {

    override fun createViewItem(parent: ViewGroup, viewType: Int): LinearTwoTextBinding {
        return LinearTwoTextBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    }

    override fun bind(
        binding: LinearTwoTextBinding,
        viewType: Int,
        position: Int,
        item: ProfileFieldViewItem,
        payloads: List<Any>
    ) {
        super.bind(binding, viewType, position, item, payloads)
        if (payloads.contains("PAYLOAD_STATUS")) {
            binding.refreshStatus(item)
        }
        if (payloads.contains("PAYLOAD_EXPAND")) {
            binding.refreshExpand(item)
        }
        if (payloads.contains("PAYLOAD_BACKGROUND")) {
            binding.refreshBackground(item)
        }
    }

    override fun bind(
        binding: LinearTwoTextBinding,
        viewType: Int,
        position: Int,
        item: ProfileFieldViewItem
    ) {
        super.bind(binding, viewType, position, item)

        binding.tvFirst.text = item.titleText
        binding.refreshStatus(item)
        binding.refreshExpand(item)
        binding.refreshBackground(item)

    }

    private fun LinearTwoTextBinding.refreshBackground(
        viewItem: ProfileFieldViewItem
    ) {
        viewItem.background?.let {
            // Without a background resource the row is cleared to transparent, so a reused row
            // does not keep the previous item's background.
            root.setBackgroundResource(it)
        } ?: root.setBackgroundColor(Color.TRANSPARENT)
    }

    private fun LinearTwoTextBinding.refreshExpand(
        viewItem: ProfileFieldViewItem
    ) {
        val imageLoader = Coil.imageLoader(ivIcon.context)
        val request = ImageRequest.Builder(ivIcon.context)
        request.data(viewItem.imageExpand)
        // No placeholder or error image is set here, unlike the avatar row.
        imageLoader.enqueue(request.target(ivIcon).build())
    }


    private fun LinearTwoTextBinding.refreshStatus(
        viewItem: ProfileFieldViewItem
    ) {
        this.tvSecond.text = viewItem.statusText
        // For example, APPROVED gives enabled and not selected, NEED_CHECK gives enabled and
        // selected, null gives disabled and selected, and any other status gives disabled and not
        // selected.
        val enableEdit = viewItem.status in listOf(Status.NEED_CHECK, Status.APPROVED)
        this.tvSecond.isEnabled = enableEdit
        this.tvSecond.isSelected = viewItem.status in listOf(
            Status.NEED_CHECK,
            null
        )
    }

}
