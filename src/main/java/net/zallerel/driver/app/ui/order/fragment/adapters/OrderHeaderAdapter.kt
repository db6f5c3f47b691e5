/*
 * Builds and fills the order header row of a RecyclerView. createViewItem inflates the row layout,
 * looks up each child view by id, wraps them in an OrderHeaderBinding and sets up a horizontal
 * nested list backed by a MultiAdapter of OptionAdapter. bind copies the image, texts, surge icon,
 * cod visibility and text style from an OrderHeaderViewItem into those views, then hands the
 * item's option list to the nested adapter it finds on the RecyclerView.
 */
package net.zallerel.driver.app.ui.order.fragment.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings

import app.ui.adapter.BindingAdapter
import databinding.OrderHeaderBinding
import app.ui.view.setDebouncedClickListener
import app.ui.view.setVisibleOrGone

import coil.load

import net.zallerel.driver.app.ui.adapters.OptionAdapter
import net.zallerel.driver.base.ui.adapters.MultiAdapter

import net.zallerel.driver.app.R

/**
 * The close icon calls onItemClick with a null item, so callers must accept null. The default does
 * nothing.
 */
class OrderHeaderAdapter(
    val onItemClick: (view: View, item: OrderHeaderViewItem?) -> Unit = { _, _ -> },
) : BindingAdapter<OrderHeaderViewItem, OrderHeaderBinding>() {

    override fun createViewItem(parent: ViewGroup, viewType: Int): OrderHeaderBinding {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.rv_item_order_header, parent, false)

        // Same failure the generated view binding reports for a missing child view
        fun missing(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        // Each lookup throws at inflation, with the resource name in the message, if the layout
        // lacks that id. bind can then use every view without null checks.
        val ivClose = ViewBindings.findChildViewById<ImageView>(view, R.id.iv_close) ?: missing(R.id.iv_close)
        val ivType = ViewBindings.findChildViewById<ImageView>(view, R.id.iv_type) ?: missing(R.id.iv_type)
        val recyclerView = ViewBindings.findChildViewById<RecyclerView>(view, R.id.recycler_view)
            ?: missing(R.id.recycler_view)
        val spaceHeader = ViewBindings.findChildViewById<View>(view, R.id.space_header) ?: missing(R.id.space_header)
        val tvCod = ViewBindings.findChildViewById<TextView>(view, R.id.tv_cod) ?: missing(R.id.tv_cod)
        val tvCodValue = ViewBindings.findChildViewById<TextView>(view, R.id.tv_cod_value)
            ?: missing(R.id.tv_cod_value)
        val tvTotalIncome = ViewBindings.findChildViewById<TextView>(view, R.id.tv_total_income)
            ?: missing(R.id.tv_total_income)
        val tvTotalIncomeValue = ViewBindings.findChildViewById<TextView>(view, R.id.tv_total_income_value)
            ?: missing(R.id.tv_total_income_value)
        val tvType = ViewBindings.findChildViewById<TextView>(view, R.id.tv_type) ?: missing(R.id.tv_type)
        val vCenter = ViewBindings.findChildViewById<View>(view, R.id.v_center) ?: missing(R.id.v_center)

        // This cast assumes the layout's root is a ConstraintLayout. Any other root throws
        // ClassCastException here.
        val root = view as ConstraintLayout
        val binding = OrderHeaderBinding(
            root,
            ivClose,
            ivType,
            recyclerView,
            spaceHeader,
            tvCod,
            tvCodValue,
            tvTotalIncome,
            tvTotalIncomeValue,
            tvType,
            vCenter
        )
        // The listener is set once per created row, not on each bind. The row has no item at this
        // point, which is why it passes null.
        ivClose.setDebouncedClickListener { view -> onItemClick.invoke(view, null) }
        // Only the nested RecyclerView keeps this adapter. bind retrieves it from
        // recyclerView.adapter instead of a field.
        val adapter = MultiAdapter(
            *arrayOf(OptionAdapter()),
            executor = ContextCompat.getMainExecutor(root.context)
        )
        // Items are laid out horizontally and not reversed.
        adapter.setRecyclerView(
            recyclerView,
            LinearLayoutManager(root.context, RecyclerView.HORIZONTAL, false)
        )
        return binding
    }

    override fun bind(
        binding: OrderHeaderBinding,
        viewType: Int,
        position: Int,
        item: OrderHeaderViewItem
    ) {
        // The super call runs before the row-specific fields are filled.
        super.bind(binding, viewType, position, item)
        binding.ivType.load(item.orderTypeImage)
        binding.tvType.text = item.orderTypeText
        binding.tvTotalIncome.text = item.totalIncomeText
        binding.tvTotalIncomeValue.apply {
            text = item.totalIncomeValueText
            // The test is strictly greater than 1.0. A multiplier of 1.0 shows no icon, and 1.5
            // shows the surge icon at the end of the text.
            if (item.surgeMultiplier > 1.0) {
                // Passing 0 leaves the other three sides without a drawable.
                setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    0,
                    R.drawable.ic_increase_surge_multiplier,
                    0
                )
            } else setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
        }
        binding.tvCod.text = item.codText
        binding.tvCodValue.text = item.codValueText
        // The label and the value are hidden or shown together.
        binding.tvCod.setVisibleOrGone(item.showCod)
        binding.tvCodValue.setVisibleOrGone(item.showCod)
        // The style id is applied on every bind, so a recycled row takes this item's appearance.
        binding.tvTotalIncomeValue.setTextAppearance(item.totalIncomeValueTextStyle)
        (binding.recyclerView.adapter as? MultiAdapter)?.submitList(item.viewItemList)
    }
}
