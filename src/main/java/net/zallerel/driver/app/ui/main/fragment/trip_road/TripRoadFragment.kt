/*
 * Shows the ride service options for a trip and lets the driver confirm one. setupViews routes the
 * screen's LiveData and flows to handler objects, all bound to viewLifecycleOwner, while bindViews
 * applies window insets, sets the click listeners and builds the list adapter. The screen's own
 * view model is scoped to this fragment, and MainViewModel and TripGlobalViewModel are shared with
 * the activity. On accept, the selected option's service id is logged with analytics and passed to
 * a confirmation dialog.
 */
package net.zallerel.driver.app.ui.main.fragment.trip_road

import analytics.tracking.AnalyticsLogger
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.asFlow
import app.ride.confirm.RideRoadConfirmDialog
import app.ui.binding3.SearchListBaseBinding
import app.ui.view.setDebouncedClickListener
import app.ui.view.setVisibleOrGone
import flow.collectIn
import lifecycle.collectInLifecycle
import net.zallerel.driver.app.ui.adapters.EmptyAdapter
import net.zallerel.driver.app.ui.main.MainViewModel
import net.zallerel.driver.app.ui.main.fragment.trip_road.adapters.OptionRideTripAdapter
import net.zallerel.driver.app.ui.main.fragment.trip_road.adapters.OptionRideTripViewItem
import net.zallerel.driver.app.ui.trip.TripGlobalViewModel
import net.zallerel.driver.base.entity.AvailableService
import net.zallerel.driver.base.ui.adapters.MultiAdapter
import property.fragmentProperty
import net.zallerel.driver.app.R
import app.ui.triproad.HiltBaseTripFragment
import app.ui.triproad.OptionRideClickHandler
import app.ui.triproad.TripRoadItemsCollector

class TripRoadFragment : HiltBaseTripFragment<SearchListBaseBinding>() {
    override val layoutId = R.layout.fragment_list
    /**
     * JvmName renames the property getter so it does not clash on the JVM with the
     * getViewModelOwner override below.
     */
    @get:JvmName("getTripRoadViewModel") val viewModelOwner: TripRoadViewModel by viewModels()
    override fun getViewModelOwner(): TripRoadViewModel = viewModelOwner
    override val viewModel: MainViewModel by activityViewModels()
    /**
     * Holds the Lazy delegate rather than the view model itself, so callers read it through .value
     * and the activity-scoped instance is resolved on first access.
     */
    @JvmField
    val tripGlobalViewModel = activityViewModels<TripGlobalViewModel>()
    var adapter: MultiAdapter by fragmentProperty()
    /**
     * Sent as service_index in the create_order event and stays -1 unless something assigns it.
     */
    var selectedServiceIndex = -1

    override fun setupViews() {
        viewModelOwner.titleInfo
            .observe(viewLifecycleOwner, app.ui.handlers.StateUpdateLambda(3, this)::invoke)

        viewModelOwner.serviceState
            .observe(viewLifecycleOwner, app.ui.triproad.TripRoadStateHandler(this)::invoke)

        viewModelOwner.buttonInfo
            .observe(viewLifecycleOwner, app.ui.triproad.CancelTripBinder(this)::invoke)

        // The LiveData is turned into a flow collected in the view lifecycle, and each emitted
        // list gets a new TripRoadItemsCollector.
        viewModelOwner.viewItemListDisplay
            .asFlow()
            .collectIn(viewLifecycleOwner) {
                TripRoadItemsCollector(this@TripRoadFragment, viewModelOwner).emit(it)
            }

        viewModel.locationState.observe(viewLifecycleOwner, app.ui.observers.ObserverDispatcher(2, this)::invoke)

        viewModel.listLanguageLive.observe(viewLifecycleOwner, app.ui.triproad.MapResultHandler(0, this)::invoke)
    }

    override fun bindViews() {
        // Apply the top and bottom insets as padding of the root view
        collectInLifecycle { top, bottom ->
            val binding = this.binding ?: return@collectInLifecycle
            binding.root.setPadding(
                binding.root.paddingLeft,
                top,
                binding.root.paddingRight,
                bottom
            )
        }
        val binding = this.binding ?: return
        binding.headerInclude.root.setVisibleOrGone(true)
        binding.actionInclude.actionButton.setDebouncedClickListener {
            clearBackStack()
        }
        binding.headerInclude.acceptView.setDebouncedClickListener {
            // Takes the first selected option from the current list, so if nothing is selected or
            // its data is not an AvailableService, serviceId is null and the click does nothing.
            val viewItem = viewModelOwner.viewItemList.value?.filterIsInstance<OptionRideTripViewItem>()
                ?.firstOrNull {
                   it.isSelected
                }
            val serviceId = (viewItem?.data as? AvailableService)?.service?.id
            if(serviceId != null){
                // A missing fraudId argument is passed on as an empty string.
                val fraudId = arguments?.getString("fraudId") ?: ""
                AnalyticsLogger.logAnalytics(
                    "create_order",
                    *tripGlobalViewModel.value.buildAnalyticsParams(),
                    "screen" to "wave order",
                    "component" to "service items",
                    "action" to "click",
                    "target" to "create order",
                    "select_service" to serviceId.toString(),
                    "service_index" to selectedServiceIndex.toString()
                )
                // The dialog receives the service id and fraudId as arguments and is shown on the
                // parent fragment manager.
                RideRoadConfirmDialog().apply{
                    arguments = bundleOf(
                        "PARAM_SERVICE_ID" to serviceId,
                        "fraudId" to fraudId
                    )
                }.show(parentFragmentManager, "")
            }

        }
        val optionRideTripAdapter = OptionRideTripAdapter(
            OptionRideClickHandler(this)
        )
        // The empty-state adapter and the option adapter are combined into one adapter, which is
        // attached to the recycler view and stored in the fragment property.
        adapter = MultiAdapter(EmptyAdapter(), optionRideTripAdapter).apply {
            setRecyclerView(binding.recyclerView)
        }
    }
}
