/*
 * Shows the income breakdown as a list driven by IncomeViewModel. setupViews sends titleInfo to an
 * IncomeStatusUpdater and collects viewItemList as a lifecycle-bound flow into an
 * IncomeDataCollector. It also seeds the date range from the arguments and forwards the trip view
 * model's language texts. initView applies window insets, sets up the back button and builds the
 * MultiAdapter, which is stored through a view-scoped delegate.
 */
package net.zallerel.driver.app.ui.main.fragment.income

import androidx.core.view.updatePadding
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asFlow
import app.ui.binding3.SearchListBaseBinding
import delegates.autoCleared
import delegates.binding
import app.ui4.FragmentProperty
import kotlin.reflect.KProperty
import flows.collectWithLifecycle
import app.ui.income.IncomeDataCollector
import app.ui.income.IncomeFragmentBase
import app.ui.income.IncomeStatusUpdater
import net.zallerel.driver.app.ui.adapters.TitleAdapter
import net.zallerel.driver.app.ui.trip.TripGlobalViewModel
import net.zallerel.driver.app.ui.trip.fragment.adapter.KeyValueAdapter
import net.zallerel.driver.base.ui.adapters.MultiAdapter
import app.resources2.LayoutRes
import utils.doOnWindowInsets
import utils.dpToPx
import app.ui.view.setDebouncedClickListener

class IncomeFragment : IncomeFragmentBase<SearchListBaseBinding>() {
    override val layoutId = LayoutRes.fragment_list

    override val viewModel: IncomeViewModel by viewModels()

    /**
     * Returns the same viewModel typed as a plain ViewModel, with its JVM getter named
     * viewModelOwnerValue.
     */
    @get:JvmName("viewModelOwnerValue") private val viewModelOwner: ViewModel
        get() = viewModel

    private val tripViewModel: TripGlobalViewModel by activityViewModels()

    /** The list adapter's view-scoped holder (delegate slot 0, read by IncomeDataCollector). */
    @JvmField
    val adapterDelegate: FragmentProperty<MultiAdapter> = binding()

    /**
     * Reads and writes go through adapterDelegate, so the adapter assigned in initView is held in
     * that view-scoped holder.
     */
    private var adapter: MultiAdapter by adapterDelegate

    override fun setupViews() {
        viewModel.titleInfo.observe(
            viewLifecycleOwner,
            IncomeStatusUpdater(this)::invoke
        )
        collectWithLifecycle(
            viewModel.viewItemList.asFlow(),
            viewLifecycleOwner,
            IncomeDataCollector(this, viewModel)
        )
        // The PARAM_FEE_ID argument becomes fromDate and order_id becomes toDate, and this happens
        // only when both are present.
        val fromDate = arguments?.getString("PARAM_FEE_ID")
        val orderId = arguments?.getString("order_id")
        if (fromDate != null && orderId != null) {
            val fromDateObserve = viewModel.fromDate
            // Only a null value is filled, so a date the view model already holds is kept when
            // setupViews runs again.
            if (fromDateObserve.value == null) {
                fromDateObserve.value = fromDate
            }
            val toDateObserve = viewModel.toDate
            if (toDateObserve.value == null) {
                toDateObserve.value = orderId
            }
        }

        // The view model builds the title and the breakdown rows from these texts.
        tripViewModel.listLanguageLive.observe(viewLifecycleOwner) {
            viewModel.sendText(it)
        }
    }

    override fun initView() {
        // The root is padded by both insets, and the list gets 168.dpToPx plus the bottom inset.
        // For example, a 48 px bottom inset makes that padding 48 px larger than 168.dpToPx.
        doOnWindowInsets { top, bottom ->
            val binding = binding ?: return@doOnWindowInsets
            binding.root.updatePadding(
                top = top,
                bottom = bottom
            )
            binding.recyclerView.updatePadding(
                bottom = 168.dpToPx + bottom
            )
        }

        // When binding is null, initView returns here and the adapter below is never created.
        binding?.apply {
            actionInclude.ivBack.setDebouncedClickListener {
                clearBackStack()
            }
        } ?: return

        binding?.apply {
            //set RecyclerView
            val multiAdapter = MultiAdapter(TitleAdapter(), KeyValueAdapter())
            multiAdapter.setRecyclerView(recyclerView)
            this@IncomeFragment.adapter = multiAdapter
        }
    }

    companion object {
        /** The delegated properties, in slot order: the list adapter. */
        @JvmField
        @Suppress("UNCHECKED_CAST")
        val delegates: Array<KProperty<Any?>> = arrayOf(IncomeFragment::adapter as KProperty<Any?>)
    }
}
