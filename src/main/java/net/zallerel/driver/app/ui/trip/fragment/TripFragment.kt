package net.zallerel.driver.app.ui.trip.fragment

import analytics.tracking.AnalyticsLogger
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.asFlow
import androidx.lifecycle.lifecycleScope
import app.map.MapViewModel
import app.prefs2.AppPreferences
import app.trip2.HiltInjectedTripFragment
import app.trip.addon.TripAddOnDelegate
import net.zallerel.driver.app.ui.trip.fragment.view.map.MapTripViewImpl
import net.zallerel.driver.app.ui.trip.fragment.view.TripAdapterProvider
import net.zallerel.driver.app.ui.trip.fragment.view.go_home.GoHomeViewImpl
import net.zallerel.driver.app.ui.trip.fragment.view.go_home.GoHomeViewModel
import net.zallerel.driver.app.ui.trip.fragment.view.safety.SafetyViewImpl
import net.zallerel.driver.app.ui.trip.fragment.view.ata.AtaViewImpl
import net.zallerel.driver.app.ui.trip.fragment.view.on_going.OnGoingHost
import net.zallerel.driver.app.ui.trip.fragment.view.on_going.OnGoingStateCollector
import net.zallerel.driver.app.ui.trip.fragment.view.on_going.OnGoingViewModel
import net.zallerel.driver.app.ui.trip.fragment.view.on_going.ObserverWrapper
import app.observers.ActionLambda
import app.ui.binding3.MainBinding
import app.trip2.ObserveDataCoroutine
import app.trip2.TripGlobalDataCollector
import app.trip2.TripHeaderUpdater
import app.ui4.collectInLifecycle
import app.trip.items.listenerSlideOffset
import app.flow.progress.BackToHomeClickHandler
import app.flow.progress.InvertedProgressFlow
import app.navigation2.SettingTripDispatcher
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.combine
import android.graphics.Rect
import app.trip.listenerTopAsync
import app.trip.listenerBottomAsync
import app.ui4.collectWhenAttached
import app.ui4.setIfNotEqual
import autoclear.autoCleared
import com.google.android.material.bottomsheet.BottomSheetBehavior
import kotlinx.coroutines.launch
import net.zallerel.driver.app.R
import net.zallerel.driver.app.ui.chat.ChatActivity
import net.zallerel.driver.app.ui.common.blank.BlankViewModel
import net.zallerel.driver.app.ui.main.fragment.setting.SettingViewModel
import net.zallerel.driver.app.ui.adapters.AddonAdapter
import net.zallerel.driver.app.ui.adapters.FlexboxAdapter
import net.zallerel.driver.app.ui.adapters.MoreAdapter
import net.zallerel.driver.app.ui.adapters.OptionAdapter
import net.zallerel.driver.app.ui.adapters.SwitchSettingAdapter
import net.zallerel.driver.app.ui.adapters.TitleAdapter
import net.zallerel.driver.app.ui.trip.TripGlobalViewModel
import net.zallerel.driver.app.ui.trip.fragment.adapter.ActionTripAdapter
import net.zallerel.driver.app.ui.trip.fragment.adapter.AddressTripAdapter
import net.zallerel.driver.app.ui.trip.fragment.adapter.CashForSenderAdapter
import net.zallerel.driver.app.ui.trip.fragment.adapter.ContactTripAdapter
import net.zallerel.driver.app.ui.trip.fragment.adapter.CustomerTripAdapter
import net.zallerel.driver.app.ui.trip.fragment.adapter.HeaderServiceAdapter
import net.zallerel.driver.app.ui.trip.fragment.adapter.KeyValueAdapter
import net.zallerel.driver.app.ui.trip.fragment.adapter.NoteTripAdapter
import net.zallerel.driver.app.ui.trip.fragment.adapter.PackageTripAdapter
import net.zallerel.driver.app.ui.trip.fragment.adapter.PaymentMethodTripAdapter
import net.zallerel.driver.app.ui.trip.fragment.adapter.PriceServiceTripAdapter
import net.zallerel.driver.app.ui.trip.fragment.adapter.PriceServiceTripAdapterV2
import net.zallerel.driver.app.ui.trip.fragment.adapter.RideRoadHeaderAdapter
import net.zallerel.driver.app.ui.trip.fragment.adapter.RideTripHeaderAdapter
import net.zallerel.driver.app.ui.trip.fragment.adapter.VehicleAdapter
import net.zallerel.driver.app.ui.trip.fragment.view.CallContactHandler
import net.zallerel.driver.app.ui.trip.fragment.view.CallCustomerHandler
import net.zallerel.driver.app.ui.trip.fragment.view.CancelTripHandler
import net.zallerel.driver.app.ui.trip.fragment.view.ContactRefreshHandler
import net.zallerel.driver.app.ui.trip.fragment.view.CopyAuthTokenHandler
import net.zallerel.driver.app.ui.trip.fragment.view.ElectronicContractOpener
import net.zallerel.driver.app.ui.trip.fragment.view.NavigateToCustomerHandler
import net.zallerel.driver.app.ui.trip.fragment.view.NoteTextLaunchHandler
import net.zallerel.driver.app.ui.trip.fragment.view.SwitchSettingHandler
import net.zallerel.driver.app.ui.trip.fragment.view.TripRefreshHandler
import net.zallerel.driver.base.ui.adapters.MultiAdapter
import net.zallerel.driver.app.ui.trip.fragment.view.accept.ActionTripViewCollector
import net.zallerel.driver.app.ui.trip.fragment.view.accept.ActionTripViewModel
import androidx.lifecycle.ViewModelLazy
import android.os.Bundle
import app.bus.EventBus
import net.zallerel.driver.app.ui.trip.fragment.view.map.MapTripViewModel
import net.zallerel.driver.app.ui.trip.fragment.view.ride_connecting.ObvoViaViewModel
import obvovia.ObvoViaCollector
import obvovia.ObvoViaCollector2
import app.faceid.coroutine.ActivityActionLambda
import app.faceid.coroutine.ObserverDispatch
import app.trip.payment.ResultDispatcher
import app.ui.callbacks.MapPaddingRectSuspend
import app.ui.callbacks.MultiEventLambda
import app.ui.callbacks.TripEventLambda
import app.ui.callbacks.TripUiLambda
import app.ui.view.setDebouncedClickListener
import trip.ui.TripActionClickHandler
import trip.FunctionObserverAdapter
import net.zallerel.driver.app.ui.trip.fragment.view.hour.HourAltStateCollector
import net.zallerel.driver.app.ui.trip.fragment.view.hour.HourRenderer
import net.zallerel.driver.app.ui.trip.fragment.view.hour.HourStateCollector
import net.zallerel.driver.app.ui.trip.fragment.view.hour.HourViewModel

/**
 * The trip screen of TripActivity, over its map: the on-going header and the bottom sheet with the
 * order's short list and detail list. The order and the texts come from the activity's
 * TripGlobalViewModel; the lists are built by TripViewModel. Open so that its generic Hilt base may
 * cast itself to it.
 */
open class TripFragment : HiltInjectedTripFragment<MainBinding>(), TripAdapterProvider {
    override val layoutId: Int = R.layout.fragment_trip
    override val viewModel: TripViewModel by viewModels<TripViewModel>()
    val tripGlobalViewModel: TripGlobalViewModel by activityViewModels<TripGlobalViewModel>()

    // Held as Lazy fields: the Java handlers read them with getValue().
    @JvmField val locationViewModel: Lazy<MapViewModel> = activityViewModels<MapViewModel>()
    @JvmField val blankViewModel: Lazy<BlankViewModel> = activityViewModels<BlankViewModel>()
    @JvmField val settingViewModelLazy: Lazy<SettingViewModel> = activityViewModels<SettingViewModel>()

    // Set by the DI graph (FragmentInjector.inject) on the first attach.
    lateinit var authSharedPrefs: AppPreferences

    /** Set until the screen's execute-order view event has been logged once. */
    @JvmField var initialized: Boolean = true

    var bottomSheetBehavior2: BottomSheetBehavior<View>? = null

    /** The main action button's state (text, loading) and the order its click acts on. */
    @JvmField val actionTripViewModel: Lazy<ActionTripViewModel> = viewModels<ActionTripViewModel>()

    /** The running estimate of an hourly or taxi ride (distance, fare, duration) in the ride-road panel. */
    @JvmField val hourViewModel: Lazy<HourViewModel> = viewModels<HourViewModel>()

    // The sheet's short list (collapsed) and detail list (expanded), released with the view.
    private var shortAdapter: MultiAdapter by autoCleared(this)
    private var detailAdapter: MultiAdapter by autoCleared(this)

    override fun getViewModelOwner(): TripViewModel = viewModel

    fun getBottomSheetBehavior(): BottomSheetBehavior<View>? = bottomSheetBehavior2

    // The collapsed sheet's list and the opened sheet's list, which TripStateCollector fills.
    override val primaryAdapter: MultiAdapter get() = shortAdapter
    override val secondaryAdapter: MultiAdapter get() = detailAdapter

    override fun initView() {
        val binding = binding ?: return
        bottomSheetBehavior2 = BottomSheetBehavior.from<View>(binding.includeBottom.root)
        shortAdapter = MultiAdapter(
            FlexboxAdapter(OptionAdapter(), PriceServiceTripAdapter()),
            HeaderServiceAdapter(),
            CustomerTripAdapter(NavigateToCustomerHandler(this, tripGlobalViewModel)::invoke),
            AddressTripAdapter(),
            NoteTripAdapter(NoteTextLaunchHandler(this)::invoke),
            CashForSenderAdapter(),
            ContactTripAdapter(ContactRefreshHandler(this)::invoke, CallCustomerHandler(this)::invoke),
        ).also { it.setRecyclerView(binding.includeBottom.recyclerViewShort) }
        detailAdapter = MultiAdapter(
            FlexboxAdapter(AddonAdapter(), OptionAdapter(), PriceServiceTripAdapter()),
            HeaderServiceAdapter(),
            RideRoadHeaderAdapter(),
            RideTripHeaderAdapter(),
            TitleAdapter(CancelTripHandler(this)::invoke),
            KeyValueAdapter(),
            AddressTripAdapter(),
            NoteTripAdapter(NoteTextLaunchHandler(this)::invoke),
            PackageTripAdapter(),
            CashForSenderAdapter(),
            CustomerTripAdapter(NavigateToCustomerHandler(this, tripGlobalViewModel)::invoke),
            ContactTripAdapter(TripRefreshHandler(this)::invoke, CallContactHandler(this)::invoke),
            PaymentMethodTripAdapter(),
            PriceServiceTripAdapterV2(),
            MoreAdapter(ElectronicContractOpener(this)::invoke),
            VehicleAdapter(),
            SwitchSettingAdapter(SwitchSettingHandler(this)::invoke),
            ActionTripAdapter(CopyAuthTokenHandler(this)::invoke),
        ).also { it.setRecyclerView(binding.includeBottom.recyclerViewDetail) }
    }

    override fun setupViews() {
        // The system bar heights size the bottom spacers of both lists.
        collectInLifecycle { statusBarHeight, navigationBarHeight ->
            viewModel.deviceInfoState.setIfNotEqual(TripViewModel.DeviceInfo(statusBarHeight, navigationBarHeight))
        }
        with(tripGlobalViewModel) {
            orderDetailSource.observe(viewLifecycleOwner) { viewModel.orderDetailState.setIfNotEqual(it) }
            listLanguageLive.observe(viewLifecycleOwner) { viewModel.sendText(it) }
        }
        // Each new pair of lists fills the sheet, then the sheet peeks at its header's new height.
        viewModel.screenInfo.asFlow().collectWhenAttached(viewLifecycleOwner, TripStateCollector<Any>(viewModel, this))
        // The opened sheet's title (the detail list's header) and, once, the screen's execute_order view event.
        val header = TripHeaderUpdater(this)
        viewModel.detailViewItemList.observe(viewLifecycleOwner, FunctionObserverAdapter(header))
        // As the sheet opens, its detail fades in and the header, footer and action button fade out (TripSheetAlphaCollector).
        bottomSheetBehavior2?.let { behavior ->
            channelFlow<Float> { listenerSlideOffset(behavior) }.collectWhenAttached(viewLifecycleOwner, TripSheetAlphaCollector<Any>(this))
        }
        // The map keeps clear of the bars over it (top), of the sheet's collapsed part with the footer (bottom) and 16 dp of its sides.
        binding?.let { binding ->
            listenerTopAsync(binding).combine(listenerBottomAsync(binding), MapPaddingRectSuspend(3, null) as suspend (Int, Int) -> Rect)
                .collectWhenAttached(viewLifecycleOwner) { locationViewModel.value.setPadding(it) }
        }
        // A failed status update shows its error once the screen is visible.
        tripGlobalViewModel.confirmFlow.asFlow()
            .collectWhenAttached(viewLifecycleOwner, TripGlobalDataCollector(this))
        bindActionButton()
        bindRideRoad()
        TripAddOnDelegate(this).setupAddOn()
        MapTripViewImpl(this).setupMap()
        // A ride-connecting order accepted on this trip (AwaitOpenTripJob posts it) shows as a marker on the map.
        EventBus.observe("is_ride_connecting").collectWhenAttached(viewLifecycleOwner, ObvoViaCollector<Bundle>(authSharedPrefs,
            viewModels<ObvoViaViewModel>() as ViewModelLazy<ObvoViaViewModel>, this, viewModels<MapTripViewModel>() as ViewModelLazy<MapTripViewModel>))
        // A tap in the on-going list on another in-process order (OrderItemClickHandler) marks the stored connecting order again.
        EventBus.observe("IS_TRIP_CONNECTING_FROM_ON_GOING").collectWhenAttached(viewLifecycleOwner, ObvoViaCollector2<Bundle>(
            viewModels<ObvoViaViewModel>() as ViewModelLazy<ObvoViaViewModel>, this, viewModels<MapTripViewModel>() as ViewModelLazy<MapTripViewModel>))
        bindOnGoing()
        bindGoHome()
        SafetyViewImpl(this).observeData()
        AtaViewImpl(this).observeData()
        // The one-time notice of a MUHD-priced order.
        viewLifecycleOwner.lifecycleScope.launch { ObserveDataCoroutine(this@TripFragment, viewModel)() }
    }

    /**
     * The main action button (frame_action): ActionTripViewModel follows the order, the texts and the
     * state of each status call, and a click moves the trip on (TripActionClickHandler).
     */
    private fun bindActionButton() {
        val binding = binding ?: return
        val actionTrip = actionTripViewModel.value
        val order = ObserverDispatch(7, actionTrip)
        val texts = ResultDispatcher(4, actionTrip)
        val updateState = TripUiLambda(5, actionTrip)
        val endHourState = MultiEventLambda(6, actionTrip)
        val endTaxiState = ActivityActionLambda(3, actionTrip)
        val endMhudState = TripEventLambda(6, actionTrip)
        with(tripGlobalViewModel) {
            orderDetail.observe(viewLifecycleOwner, FunctionObserverAdapter(order))
            listLanguageLive.observe(viewLifecycleOwner, FunctionObserverAdapter(texts))
            topUpPopup.observe(viewLifecycleOwner, FunctionObserverAdapter(updateState))
            rideHourEstimateSource.observe(viewLifecycleOwner, FunctionObserverAdapter(endHourState))
            rideTaxiEndSource.observe(viewLifecycleOwner, FunctionObserverAdapter(endTaxiState))
            rideMHUDEndSource.observe(viewLifecycleOwner, FunctionObserverAdapter(endMhudState))
        }
        actionTrip.buttonInfo.asFlow().collectWhenAttached(viewLifecycleOwner, ActionTripViewCollector(this))
        val click = TripActionClickHandler(binding, this, this, actionTripViewModel as ViewModelLazy<*>,
            activityViewModels<TripGlobalViewModel>() as ViewModelLazy<*>)
        binding.includeHeader.root.setDebouncedClickListener { click(it) }
    }

    /** The ride-road panel: HourViewModel follows the order and the texts, HourRenderer shows its estimates. */
    private fun bindRideRoad() {
        val hour = hourViewModel.value
        tripGlobalViewModel.orderDetail.observe(viewLifecycleOwner, app.trip.payment.FunctionObserver(app.ui.handlers.StateUpdateLambda(9, hour)))
        tripGlobalViewModel.listLanguageLive.observe(viewLifecycleOwner, app.ui.observers.ObserverDispatcher(7, hour)::invoke)
        val renderer = HourRenderer()
        hour.rideHourEstimateInfo.asFlow().collectWhenAttached(viewLifecycleOwner, HourAltStateCollector<Any>(this, renderer))
        hour.rideTaxiEstimateInfo.asFlow().collectWhenAttached(viewLifecycleOwner, HourStateCollector<Any>(this, renderer))
    }

    /** The footer telling of the driver's other on-going orders: OnGoingViewModel counts them, OnGoingStateCollector slides it in. */
    private fun bindOnGoing() {
        val onGoing = viewModels<OnGoingViewModel>().value
        tripGlobalViewModel.listLanguageLive.observe(viewLifecycleOwner, ObserverWrapper(ActionLambda(0, onGoing)))
        onGoing.onGoingInfo.asFlow().collectWhenAttached(viewLifecycleOwner, OnGoingStateCollector<Any>(OnGoingHost(), this))
        // A tap on the footer opens the list of the driver's on-going orders.
        binding?.includeFooter?.vOnGoing?.setDebouncedClickListener(app.ui.handlers.UiUpdateLambda(1, this)::invoke)
    }

    /** The go-home frame: GoHomeViewModel (the activity's: its lock keeps back from leaving) follows the order and the
     * texts, GoHomeViewImpl shows its banner (the way home, or when a scheduled order starts). */
    private fun bindGoHome() {
        val goHome = activityViewModels<GoHomeViewModel>().value
        tripGlobalViewModel.orderDetail.observe(viewLifecycleOwner) { androidx.compose.foundation.lazy.layout.y0_2(8, goHome).invoke(it) }
        tripGlobalViewModel.listLanguageLive.observe(viewLifecycleOwner) { app.map.ViewEventHandler(5, goHome).invoke(it) }
        goHome.goHomeInfo.asFlow().collectWhenAttached(viewLifecycleOwner, GoHomeViewImpl(this))
        // The frame fades out as the sheet opens (SettingTripDispatcher sets its alpha); a tap on the shown banner logs and leaves.
        bottomSheetBehavior2?.let { behavior ->
            InvertedProgressFlow(channelFlow<Float> { listenerSlideOffset(behavior) }).collectWhenAttached(viewLifecycleOwner, SettingTripDispatcher(this, 1))
        }
        val binding = binding ?: return
        binding.linearLayout.setDebouncedClickListener(BackToHomeClickHandler(binding, this,
            activityViewModels<TripGlobalViewModel>() as ViewModelLazy<TripGlobalViewModel>)::invoke)
    }

    /** Shows [prompt] in a dialog with one button, [button]. */
    fun showPromptWithDefaults(cancelable: Boolean = true, prompt: String?, button: String) {
        showDialog(cancelable = cancelable, message = prompt, positiveText = button)
    }

    /** Logs a click of the execute-order screen: [target] is what it does, [component] what was clicked. */
    fun trackOrderEvent(target: String, component: String) {
        AnalyticsLogger.logAnalytics(
            "execute_order",
            *tripGlobalViewModel.trackingParams(),
            "screen" to "execute order",
            "component" to component,
            "action" to "click",
            "target" to target
        )
    }

    /** Opens the chat with the order's customer; nothing happens before the order has loaded. */
    fun openChat() {
        val order = viewModel.orderDetail.value ?: return
        val customer = order.customer
        ChatActivity.ChatLauncher.start(
            requireActivity(), authSharedPrefs.userId, customer?.id, order.id, customer?.name,
            order.service?.displayName, customer?.phoneNumber
        )
    }
}
