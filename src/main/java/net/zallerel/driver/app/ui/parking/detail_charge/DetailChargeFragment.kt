/*
 * Shows a charging place's details in a map bottom sheet. The place id comes from the fragment
 * arguments or from map screen ids and is written to DetailChargeViewModel.placeId. setupViews
 * collects the view model's screen, tracking and detail streams for the view's lifetime, and
 * initView wires clicks, padding and the list adapter. renderState writes one ScreenInfo snapshot
 * into the binding, then suspends until the list update and a layout transition finish. Three
 * collectors share one MutableLiveData trigger with this fragment.
 */
package net.zallerel.driver.app.ui.parking.detail_charge

import callbacks.FragmentActionCallback
import android.graphics.Rect
import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asFlow
import androidx.navigation.fragment.NavHostFragment
import app.ui.binding3.AbstractMapSheetBinding
import delegates.lifecycleProperty
import app.ui4.getDimen16
import app.ui4.awaitTransition
import extensions.collectInFragment
import app.ui4.collectWithLifecycle
import app.ui4.drawFlow
import app.ui4.BundleUtils
import app.ui4.setIfNotEqual
import app.ui4.viewAttachedFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import app.parking.DetailChargeClickHandler
import app.parking.DetailChargeRectCollector
import app.parking.DetailChargeStateHandler
import app.parking.HiltBaseFragment
import app.parking.LocationCollector
import app.parking.ParkingRectLambda
import kotlinx.coroutines.flow.combine
import app.map.MapManager
import app.adapter.submitListAwait
import app.map.location.LocationFlowFactory
import android.location.Location
import app.map.MapViewModel
import net.zallerel.driver.app.ui.parking.ParkingViewModel
import net.zallerel.driver.app.ui.parking.detail_charge.adapters.AttrChargeAdapters
import net.zallerel.driver.app.ui.parking.detail_charge.adapters.TitleChargeAdapters
import net.zallerel.driver.base.ui.adapters.MultiAdapter
import net.zallerel.driver.app.R
import app.ui.view.setDebouncedClickListener
import app.ui.view.setVisibleOrGone

class DetailChargeFragment : HiltBaseFragment<AbstractMapSheetBinding>() {

    override val layoutId: Int = R.layout.fragment_charge_detail

    /**
     * The view model is scoped to this fragment, while the two view models below are
     * activity-scoped and so are shared with other fragments of the same activity.
     */
    override val viewModel: DetailChargeViewModel by viewModels()
    override fun getViewModelOwner(): DetailChargeViewModel = viewModel

    val locationViewModel: MapViewModel by activityViewModels()

    val parkingViewModel: ParkingViewModel by activityViewModels()

    /**
     * renderState reads this with ?., so a render that runs before initView assigns the adapter
     * skips the list update but still fills the text views.
     */
    private var adapter: MultiAdapter? by lifecycleProperty()

    /**
     * Returns early when the view is gone. isSelected drives both selection and clickability, so
     * an unselected accept button ignores taps. Both loading views share one flag, and the final
     * await keeps the caller suspended until the transition ends.
     */
    suspend fun renderState(t: DetailChargeViewModel.ScreenInfo) {
        val u = binding ?: return

        adapter?.submitListAwait(t.viewItemList)
        u.captionText.text = t.name
        u.nameText.text = t.address
        u.addressText.text = t.caption

        val selected = t.buttonInfo.isSelected
        u.toolbarInclude.root.isSelected = selected
        u.toolbarInclude.root.isClickable = selected
        u.toolbarInclude.acceptText.text = t.buttonInfo.title
        u.toolbarInclude.acceptText.isSelected = selected

        val loading = t.isLoading
        u.vLoading0.setVisibleOrGone(loading)
        u.vLoading1.setVisibleOrGone(loading)
        u.root.awaitTransition()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Runs after super, and clears the place focus held in the shared ParkingViewModel so the
        // map no longer points at this place once the sheet is gone.
        parkingViewModel.focusedPlace.value = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A non-clickable root does not consume touches itself, so touches that miss the sheet's
        // children can reach the views behind it.
        view.isClickable = false
    }

    override fun setupViews() {
        binding?.apply {
            val sourceFlow = frameBody.viewAttachedFlow()
            val drawFlow = root.drawFlow()
            val rectFlow = ParkingRectLambda(this, null)
            // Joins the body's attach state, root draw passes and the computed rect.
            // distinctUntilChanged below drops equal consecutive values, so the collector runs
            // only when one of them changes.
            val combinedFlow = combine(sourceFlow, drawFlow, rectFlow as suspend (Any, Pair<Int, Int>) -> Rect)

            val viewState = viewModel
            // This single trigger is handed to all three collectors below.
            val triggerSource = MutableLiveData<Unit>()

            combinedFlow.distinctUntilChanged().collectInFragment(
                viewLifecycleOwner, DetailChargeRectCollector(triggerSource, this@DetailChargeFragment)
            )

            val trackingFlow = viewState.trackingInfo.asFlow()
            trackingFlow.collectInFragment(
                viewLifecycleOwner, TrackingInfoCollector(triggerSource, this@DetailChargeFragment)
            )

            val screenInfo = viewState.screenInfo.asFlow()
            screenInfo.collectInFragment(
                viewLifecycleOwner, ChargeStateObserver(triggerSource, this@DetailChargeFragment)
            )

            viewState.placeDetailState
                .observe(viewLifecycleOwner, DetailChargeStateHandler(this@DetailChargeFragment)::invoke)

            // The argument value seeds placeId when the view is first set up.
            val placeIdKey = "PLACE_ID"
            val placeIdString = BundleUtils.getBundleString(placeIdKey, arguments)
            viewModel.placeId.setIfNotEqual(placeIdString)
        }

        // Each screen id event is consumed once. Ids starting with FOCUS or MY_LOCATION, in any
        // case, are ignored. For example, "focus_7" is skipped, while "42" replaces the current
        // place id.
        MapManager.screenIdLiveData.observe(viewLifecycleOwner) { it.consume()?.takeIf { id -> !id.startsWith("FOCUS", true) && !id.startsWith("MY_LOCATION", true) }?.let { id -> viewModel.placeId.setIfNotEqual(id) } }

        LocationFlowFactory.locationFlow().collectInFragment(
            viewLifecycleOwner, LocationCollector<Location>(this)
        )

        parkingViewModel.requestParams.observe(viewLifecycleOwner, FragmentActionCallback(this, 0x3)::invoke)
    }


    override fun initView() {
        val v = binding ?: return
        val root = v.root

        // Copies the emitted bottom value into frameBody's bottom padding and keeps its other
        // three paddings.
        root.collectWithLifecycle(viewLifecycleOwner) { _, bottom ->
            val b = binding ?: return@collectWithLifecycle
            val layout = b.frameBody
            val _leftPadding = layout.paddingLeft
            val _topPadding = layout.paddingTop
            val _rightPadding = layout.paddingRight
            val _bottomPadding = bottom
            layout.setPadding(_leftPadding, _topPadding, _rightPadding, _bottomPadding)
        }

        v.ivBack.setDebouncedClickListener {
            NavHostFragment.findNavController(this).navigateUp()
        }

        v.ivFocusMyLocation.setDebouncedClickListener {
            locationViewModel.moveToCurrentLocation()
        }

        binding?.apply {
            toolbarInclude.apply {
                val toolbar = this
                val size16dp = getDimen16()
                // Places the navigation icon at the start of the accept text with 16dp of spacing.
                // Clicks go to the toolbar root, which renderState makes clickable only when the
                // button is selected.
                toolbar.acceptText.setCompoundDrawablePadding(size16dp)
                val icCarDrive = R.drawable.ic_navigation_on_primary_24dp
                toolbar.acceptText.setCompoundDrawablesWithIntrinsicBounds(icCarDrive, 0, 0, 0)
                val acceptHandler = DetailChargeClickHandler(this@DetailChargeFragment)
                root.setDebouncedClickListener(acceptHandler)
            }
        }

        binding?.apply {
            // Both item adapters are passed to one MultiAdapter, which is bound to the recycler
            // view and kept in the adapter field for renderState to use.
            val adapters = arrayOf(AttrChargeAdapters(), TitleChargeAdapters())
            val multiAdapter = MultiAdapter(*adapters)
            multiAdapter.setRecyclerView(recyclerView)
            this@DetailChargeFragment.adapter = multiAdapter
        }
    }

}
