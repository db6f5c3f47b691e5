package net.zallerel.driver.app.ui.parking.home

import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.asFlow
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.data.config.MappedFlow
import app.map.MapManager
import app.map.model.CameraTarget
import app.ui.parking.UpdateCameraCollector
import app.map.MapViewModel
import app.map.location.LocationFlowFactory
import app.prefs2.AppPreferences
import app.ui.binding3.SwipeListBaseBinding
import app.ui4.FragmentProperty
import app.ui4.GlobalLayoutListenerFlow
import app.ui4.setIfNotEqual
import com.google.android.material.bottomsheet.BottomSheetBehavior
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlin.reflect.KProperty
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import net.zallerel.driver.app.R
import net.zallerel.driver.app.ui.adapters.EmptyAdapter
import net.zallerel.driver.app.ui.main.MainViewModel
import net.zallerel.driver.app.ui.parking.ParkingViewModel
import net.zallerel.driver.app.ui.parking.home.adapters.AirportPickupAreaAdapter
import net.zallerel.driver.app.ui.parking.home.adapters.ChargeAdapter
import net.zallerel.driver.app.ui.parking.home.adapters.ParkingAdapter
import net.zallerel.driver.app.ui.parking.home.adapters.TabAdapter
import net.zallerel.driver.base.ui.adapters.MultiAdapter
import velbelia.AirportAreaClickHandler
import velbelia.AirportPickupClickHandler
import velbelia.AlphaCollector
import velbelia.BaseHiltFragment
import velbelia.SheetStateCallback
import kotlinx.coroutines.flow.MutableStateFlow
import velbelia.FocusOnKeyboardSuspend
import velbelia.SearchFocusListener
import kotlin.jvm.internal.Ref
import velbelia.ChargeClickHandler
import velbelia.JoinQueueResultHandler
import velbelia.LocationCollector
import velbelia.ParkingClickHandler
import velbelia.HomeParkingObserveJob
import velbelia.ParkingListCollector
import velbelia.SearchTextWatcher
import velbelia.TabClickHandler

/**
 * The parking map's bottom sheet: category tabs (airport pickup areas, parking places, charging
 * stations), a search field and the list of places of the chosen category near the driver.
 */
@AndroidEntryPoint
class HomeParkingFragment : BaseHiltFragment<SwipeListBaseBinding>() {

    @Inject
    lateinit var viewModelFactory: AppPreferences

    override val layoutId: Int = R.layout.fragment_parking_home

    override val viewModel: HomeParkingViewModel by viewModels()

    override fun getViewModelOwner(): HomeParkingViewModel = viewModel

    val parkingViewModel: ParkingViewModel by activityViewModels()

    /** The map of the parking screen: its markers and outlined regions. */
    val zoneViewModel: MapViewModel by activityViewModels()

    /** The main screen's model, kept as its lazy holder: the tab click (TabClickHandler) reads the field. */
    @JvmField
    val mainViewModel: Lazy<MainViewModel> = activityViewModels()

    /** The place list's adapter, made and attached to its list with each view (delegate slot 0). */
    @JvmField
    val adapterDelegate = FragmentProperty<MultiAdapter>(this) {
        MultiAdapter(
            ParkingAdapter { view, item -> ParkingClickHandler.INSTANCE.invoke(view, item) },
            ChargeAdapter { view, item -> ChargeClickHandler.INSTANCE.invoke(view, item) },
            AirportPickupAreaAdapter({ view, item -> AirportAreaClickHandler(this).invoke(view, item) }) { view, item -> AirportPickupClickHandler(this).invoke(view, item) },
            EmptyAdapter(),
        ).also { adapter -> binding?.let { adapter.setRecyclerView(it.recyclerView) } }
    }

    var adapter: MultiAdapter? by adapterDelegate

    /** The category tabs' adapter (delegate slot 1). */
    @JvmField
    val tabAdapterDelegate = FragmentProperty<MultiAdapter>(this) {
        MultiAdapter(TabAdapter { view, item -> TabClickHandler(this).invoke(view, item) }).also { adapter ->
            binding?.let { adapter.setRecyclerView(it.recyclerViewTap, LinearLayoutManager(it.root.context, LinearLayoutManager.HORIZONTAL, false)) }
        }
    }

    var tabAdapter: MultiAdapter? by tabAdapterDelegate

    override fun initView() {
        val binding = binding ?: return
        binding.ivBack.setOnClickListener { activity?.finish() }
        binding.ivBackGlobal.setOnClickListener { activity?.finish() }
        binding.ivFocusMyLocation.setOnClickListener { zoneViewModel.moveToCurrentLocation() }
        binding.ivClose.setOnClickListener { binding.edtSearch.setText("") }
        setupSearch(binding)
        observeData()
    }

    private fun setupSearch(binding: SwipeListBaseBinding) {
        val sheetBehavior = BottomSheetBehavior.from(binding.frameBody)
        // Collapsing the sheet closes the keyboard and leaves the search field.
        sheetBehavior.addBottomSheetCallback(SheetStateCallback(this, binding))
        // The sheet's back button fades in as it opens and the one over the map fades out (AlphaCollector).
        val opening = MutableStateFlow(0f)
        sheetBehavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) = Unit

            override fun onSlide(bottomSheet: View, slideOffset: Float) {
                opening.value = slideOffset.coerceIn(0f, 1f)
            }
        })
        viewLifecycleOwner.lifecycleScope.launch { opening.collect(AlphaCollector<Float>(binding)) }
        // While searching the sheet is expanded; leaving the field restores the state it had,
        // a sheet still moving counting as collapsed.
        binding.edtSearch.onFocusChangeListener = SearchFocusListener(sheetBehavior, Ref.IntRef().apply { element = BottomSheetBehavior.STATE_COLLAPSED })
        binding.edtSearch.addTextChangedListener(SearchTextWatcher(this, binding))
        // Each layout pass reads the keyboard height: an open keyboard (over 300 px) focuses the field.
        val layouts = callbackFlow { GlobalLayoutListenerFlow(binding.root)(this) }
        viewLifecycleOwner.lifecycleScope.launch {
            @Suppress("UNCHECKED_CAST")
            MappedFlow(layouts, binding.root, 1).collect(FocusOnKeyboardSuspend(this@HomeParkingFragment, binding, null) as suspend (Any?) -> Unit)
        }
    }

    private fun observeData() {
        val owner = viewLifecycleOwner
        viewModel.hintInfo.observe(owner) { binding?.edtSearch?.hint = it }
        viewModel.titleInfo.observe(owner) { binding?.tvTitle?.text = it }
        viewModel.tabViewItemList.observe(owner) { tabAdapter?.submitList(it) }
        parkingViewModel.textMap.observe(owner) { viewModel.sendText(it) }
        parkingViewModel.selectedCategory.observe(owner) { viewModel.selectedTab.setIfNotEqual(it) }
        parkingViewModel.parkingPlaces.observe(owner) { viewModel.placeList.value = it }
        parkingViewModel.result.observe(owner) { JoinQueueResultHandler(this).invoke(it) }
        // Where the map's camera rests (the shared map reports each settled camera) is where places are looked up.
        // UpdateCameraCollector passes it on in the view model's scope; on the airport tab only the first report counts.
        MapManager.cameraLiveData.observe(owner) {
            @Suppress("UNCHECKED_CAST")
            parkingViewModel.viewModelScope.launch(block = UpdateCameraCollector(parkingViewModel, CameraTarget(it.target, it.zoom), null) as suspend CoroutineScope.() -> Unit)
        }
        // Each list is shown under the map's PARKING_LIST lock (ParkingListUpdater).
        owner.lifecycleScope.launch { viewModel.viewItemList.asFlow().collect(ParkingListCollector<Any>(this@HomeParkingFragment)) }
        owner.lifecycleScope.launch { LocationFlowFactory.createPositionState().collect(LocationCollector<Any>(this@HomeParkingFragment)) }
        // The selected pickup area is outlined on the map; a state without points clears it.
        owner.lifecycleScope.launch { with(ObserveDataLambda) { invoke(this@HomeParkingFragment) } }
        // The boundary of the airport queue the driver is in (ParkingViewModel.mapState) is drawn on the map.
        owner.lifecycleScope.launch { HomeParkingObserveJob(this@HomeParkingFragment).invoke(this) }
    }

    companion object {
        /** The delegated properties, in slot order: the list adapter, then the tab adapter. */
        @JvmField
        @Suppress("UNCHECKED_CAST")
        val delegatedProperties: Array<KProperty<Any?>> = arrayOf(
            HomeParkingFragment::adapter as KProperty<Any?>,
            HomeParkingFragment::tabAdapter as KProperty<Any?>,
        )
    }
}
