/*
 * Shows country rows in a list: createViewItem inflates one flag item binding per row, and bind
 * fills the flag image, name and phone code after the base adapter's own bind.
 */
package net.zallerel.driver.app.ui.home.input_phone.choose_contry.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ui.adapter.BindingAdapter
import app.ui.binding3.FlagItemBinding
import coil.load

class ChooseCountryAdapter(
    onItemClick: (view: View, item: ChoseCountryViewItem) -> Unit = { _, _ -> }
) : BindingAdapter<ChoseCountryViewItem, FlagItemBinding>(onItemClick) {

    override fun createViewItem(parent: ViewGroup, viewType: Int): FlagItemBinding {
        val layoutInflater = LayoutInflater.from(parent.context)
        // Passing false leaves attaching the view to the list, while parent still supplies layout
        // params.
        return FlagItemBinding.inflate(layoutInflater, parent, false)
    }

    override fun bind(binding: FlagItemBinding, viewType: Int, position: Int, item: ChoseCountryViewItem) {
        super.bind(binding, viewType, position, item)
        binding.ivFlag.load(item.flag)
        binding.tvName.text = item.name
        binding.tvPhoneCode.text = item.phoneCode
    }
}
