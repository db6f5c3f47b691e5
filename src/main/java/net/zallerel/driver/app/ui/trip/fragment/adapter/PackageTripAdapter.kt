/*
 * Shows a package row: each full bind loads item.image into ivNote and puts item.title into
 * tvNote.
 */
package net.zallerel.driver.app.ui.trip.fragment.adapter

import app.ui.adapter.BindingAdapter
import coil.load
import databinding.RvItemTripPackageBinding
import net.zallerel.driver.app.R
import android.view.LayoutInflater
import android.view.ViewGroup

class PackageTripAdapter : BindingAdapter<PackageTripViewItem, RvItemTripPackageBinding>() {

    override fun createViewItem(parent: ViewGroup, viewType: Int): RvItemTripPackageBinding {
        return RvItemTripPackageBinding.bind(
            LayoutInflater.from(parent.context).inflate(R.layout.rv_item_trip_package, parent, false)
        )
    }

    override fun bind(
        binding: RvItemTripPackageBinding,
        viewType: Int,
        position: Int,
        item: PackageTripViewItem
    ) {
        super.bind(binding, viewType, position, item)
        binding.ivNote.run {
            // Coil's load extension fetches the image asynchronously, so the picture may appear
            // after the title is already shown.
            load(item.image)
        }
        binding.tvNote.text = item.title
    }
}
