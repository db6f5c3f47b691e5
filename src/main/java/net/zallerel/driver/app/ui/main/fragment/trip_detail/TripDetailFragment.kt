/*
 * Shows the details of one order as a mixed list: the fragment's own TripDetailViewModel supplies
 * the title, the row list and the order state, while the activity-scoped TripGlobalViewModel
 * supplies language texts and a shared flow handed to LocationObserver. setupViews wires these
 * observers, passes the order_id argument to the view model and logs a view event. bindViews
 * applies the top inset, wires the back button and builds the MultiAdapter on the RecyclerView.
 * Row clicks go to handler objects built around this fragment.
 */
package net.zallerel.driver.app.ui.main.fragment.trip_detail

import analytics.tracking.AnalyticsLogger.logAnalytics
import callbacks.FragmentActionCallback
import callbacks.FragmentStateCallback
import androidx.core.view.updatePadding
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.asFlow
import autoclear.autoCleared
import androidx.navigation.fragment.NavHostFragment
import app.ui.binding3.SearchListBaseBinding
import app.ui4.collectInFragment
import extensions.collectInLifecycle
import app.ui4.setIfNotEqual
import flows.sharedFlow
import java.text.SimpleDateFormat
import java.util.Date
import net.zallerel.driver.app.ui.adapters.AddonAdapter
import net.zallerel.driver.app.ui.adapters.FlexboxAdapter
import net.zallerel.driver.app.ui.adapters.MoreAdapter
import net.zallerel.driver.app.ui.adapters.OptionAdapter
import net.zallerel.driver.app.ui.adapters.PrimaryMoreAdapter
import net.zallerel.driver.app.ui.adapters.SwitchSettingAdapter
import net.zallerel.driver.app.ui.adapters.TitleAdapter
import net.zallerel.driver.app.ui.trip.TripGlobalViewModel
import net.zallerel.driver.app.ui.trip.fragment.adapter.ActionTripAdapter
import net.zallerel.driver.app.ui.trip.fragment.adapter.ActionTripDetailAdapter
import net.zallerel.driver.app.ui.trip.fragment.adapter.AddressTripAdapter
import net.zallerel.driver.app.ui.trip.fragment.adapter.ContactTripAdapter
import net.zallerel.driver.app.ui.trip.fragment.adapter.CustomerTripAdapter
import net.zallerel.driver.app.ui.trip.fragment.adapter.HeaderServiceAdapter
import net.zallerel.driver.app.ui.trip.fragment.adapter.KeyValueAdapter
import net.zallerel.driver.app.ui.trip.fragment.adapter.NoteTripAdapter
import net.zallerel.driver.app.ui.trip.fragment.adapter.PaymentMethodTripAdapter
import net.zallerel.driver.app.ui.trip.fragment.adapter.PriceServiceTripAdapter
import net.zallerel.driver.app.ui.trip.fragment.adapter.RideRoadHeaderAdapter
import net.zallerel.driver.app.ui.trip.fragment.adapter.RideTripHeaderAdapter
import net.zallerel.driver.app.ui.trip.fragment.adapter.VehicleAdapter
import net.zallerel.driver.base.ui.adapters.MultiAdapter
import orders.TripDetailDependency
import net.zallerel.driver.app.R
import app.core.queue.successOrNull
import app.nav.invoice.CallOrRejectActionHandler
import app.nav.invoice.CallPhoneHandler
import app.nav.invoice.ContactChatHandler
import app.nav.invoice.ElectronicContractHandler
import app.nav.invoice.HiltBaseFragment
import app.nav.invoice.LocationObserver
import app.nav.invoice.MoreItemClickHandler
import app.nav.invoice.ReportActionClickHandler
import app.nav.invoice.SwitchItemClickHandler
import app.nav.invoice.TripDetailListObserver
import app.ui.view.setDebouncedClickListener
import app.prefs2.AppPreferences
import javax.inject.Inject

class TripDetailFragment : HiltBaseFragment<SearchListBaseBinding>() {

    override val layoutId: Int = R.layout.fragment_list

    /** Set by the fragment injector; the operator call and the chat button read it. */
    @Inject
    lateinit var authSharedPrefs: AppPreferences

    /**
     * viewModels scopes this view model to this fragment, while tripGlobalViewModel below comes
     * from the activity and is shared.
     */
    val tripDetailViewModel by viewModels<TripDetailViewModel>()
    override fun getViewModelOwner(): TripDetailViewModel {
        return tripDetailViewModel
    }

    /** The same view model under the base's property, typed, for the Java callbacks that read getViewModel(). */
    override val viewModel: TripDetailViewModel get() = tripDetailViewModel

    val tripGlobalViewModel by activityViewModels<TripGlobalViewModel>()

    override fun setupViews() {
        with(getViewModelOwner()) {
            // All observers here take viewLifecycleOwner, so they are dropped when the view is
            // destroyed.
            titleInfo.observe(viewLifecycleOwner, FragmentStateCallback(this@TripDetailFragment, 4)::invoke)

            // The item LiveData is turned into a Flow so it can be collected;
            // TripDetailListObserver receives each new list.
            viewItemList.asFlow()
                .collectInFragment(viewLifecycleOwner, TripDetailListObserver(this@TripDetailFragment))


            orderDetailState.observe(viewLifecycleOwner, FragmentActionCallback(this@TripDetailFragment, 4)::invoke)

            // The order id comes from the fragment arguments; without an order_id argument the
            // view model's orderId is left as it is.
            arguments?.getString("order_id")?.run {
                getViewModelOwner().orderId.setIfNotEqual(this)
            }


        }
        // Runs during setupViews, when orderDetailState may not yet hold a success, in which case
        // the ids and status are logged as empty strings.
        trackEvent("orderhistorydetail_view")


        tripGlobalViewModel.run {
            // Every new language map is passed to onChangeLanguage, which forwards it to the view
            // model.
            listLanguageLive.observe(viewLifecycleOwner, ::onChangeLanguage)


            // The view lifecycle owner is used here, so this collection follows this fragment's
            // view rather than the activity lifecycle.
            sharedFlow.collectInFragment(viewLifecycleOwner,
                LocationObserver(this)
            )
        }

    }

    override fun bindViews() {
        collectInLifecycle(this) { top,bottom ->
            val binding = binding ?: return@collectInLifecycle
            // Only the top inset is applied here; the bottom value is ignored.
            binding.root.updatePadding(top = top)
        }

        val binding = binding ?:return

        binding.toolbar.btnBack.setDebouncedClickListener {
            NavHostFragment.findNavController(this).navigateUp()
        }

        binding.run {
            // Builds one adapter per kind of list row and attaches it to the RecyclerView.
            // FlexboxAdapter groups three child adapters; every click handler except the switch
            // one is built around this fragment, while SwitchItemClickHandler is used through its
            // shared INSTANCE.
            adapter = MultiAdapter(
                FlexboxAdapter(*arrayOf(AddonAdapter(),OptionAdapter(), PriceServiceTripAdapter())),
                MoreAdapter(ElectronicContractHandler(this@TripDetailFragment)::invoke),
                TitleAdapter(),
                VehicleAdapter(),
                NoteTripAdapter(),
                KeyValueAdapter(),
                ActionTripAdapter(CallOrRejectActionHandler(this@TripDetailFragment, 0)::invoke),
                ContactTripAdapter(ContactChatHandler(this@TripDetailFragment)::invoke, CallPhoneHandler(
                    this@TripDetailFragment
                )::invoke),
                PrimaryMoreAdapter(MoreItemClickHandler(this@TripDetailFragment)::invoke),
                AddressTripAdapter(),
                SwitchSettingAdapter(SwitchItemClickHandler.INSTANCE::invoke),
                CustomerTripAdapter(),
                HeaderServiceAdapter(),
                RideRoadHeaderAdapter(),
                RideTripHeaderAdapter(),
                PaymentMethodTripAdapter(),
                ActionTripDetailAdapter(ReportActionClickHandler(this@TripDetailFragment)::invoke)
            ).also { adapt ->

                adapt.setRecyclerView(recyclerView)
            }
        }

    }

    lateinit var orderStatus: TripDetailDependency

    /**
     * Assigned in bindViews and held through the autoCleared delegate bound to this fragment.
     */
    var adapter: MultiAdapter by autoCleared(this)

    // Function to track events
    fun trackEvent(eventName: String) {
        val orderDetail =
            getViewModelOwner().orderDetailState.value?.successOrNull()?.data

        // A new formatter with the default locale and time zone stamps the moment of the call,
        // with a zone offset at the end.
        val timestamp = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZZZZZ").format(Date())
        // Sends the event name with four key-value pairs: driver id, order id, timestamp and order
        // status value.
        logAnalytics(
            eventName,
            "driver_id" to (orderDetail?.driver?.id ?: ""),
            "order_id" to (orderDetail?.id ?: ""),
            "timestamp" to timestamp,
            "order_status" to (orderDetail?.status?.value ?: "")
        )
    }

    /** Hands the app texts to the view model, which builds the title and the list from them. */
    private fun onChangeLanguage(texts: Map<String, String>) {
        getViewModelOwner().sendText(texts)
    }
}
