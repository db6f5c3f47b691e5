/*
 * Runs the driver's home screen. It joins fragment- and activity-scoped view models to the
 * binding, the click handlers, the my-location marker, and the charge, ongoing-trip and heat-map
 * sections. onViewCreated registers two local broadcast receivers, and onDestroyView unregisters
 * them. The observers set up in initData and initView are bound to viewLifecycleOwner, so they
 * stop when the view is destroyed. initView also asks for the notification and location
 * permissions. onResume and updateStatusIfOnline refresh the driver status when location is
 * unavailable. isInsideRegion tests a location against the first polygon of mapViewModel.regions.
 */
package net.zallerel.driver.app.ui.main.fragment.main_nav

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.location.Location
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowInsetsController
import androidx.compose.material3.Text
import androidx.core.content.ContextCompat
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import com.scottyab.rootbeer.RootBeer
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.asFlow
import androidx.lifecycle.lifecycleScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import autoclear.autoCleared
import await.awaitResumed
import app.ui.view.setDebouncedClickListener as setOnSafeClickListener
import com.google.android.gms.maps.model.LatLng
import app.ui.binding3.AbstractHomeStatusBinding
import app.deeplink4.sendDeeplink as navigateDeeplink
import app.bus.EventBus.observe as eventFlow
import app.ui4.launchCollect as collectIn
import app.ui4.launchCollectWithLifecycle as collectWithLifecycle
import app.ui4.isGpsEnabled
import app.optionselect.image.ActivityResultHandler
import main.navigation.StatusDriverClickHandler
import main.navigation.FavoriteDestinationClickHandler
import main.navigation.DirectionsClickHandler
import main.navigation.MainOptionClickHandler
import main.navigation.StatusIconBinder
import main.navigation.MainNavResultListener
import main.navigation.MainNavSettingsResultListener
import app.ui4.isLocationGranted
import app.ui4.isNotificationGranted
import app.lifecycle.helpers.launchInOwnerScope as launchWithLifecycle
import ext.layoutChanges
import app.ui4.updateValue
import app.ui4.launchCollect
import app.charge.refresh.ChargeBundleCollector
import heatmap.MainNavFragmentHeatMapHelper
import heatmap.observers.HeatMapBundleCollector
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import location.locationUpdates
import flows.sharedFlow
import main.navigation.LocationChangeHandler
import main.navigation.showToastSuccess
import main.navigation.lockMap
import mainmap.MainNavFragmentToolbarHelper
import main.navigation.MainNavBaseFragment
import mapstate.MapEventBus
import app.map.MapViewModel as MapManager
import net.zallerel.driver.app.R
import net.zallerel.driver.app.ui.common.blank.BlankViewModel
import net.zallerel.driver.app.ui.common.permission.NotificationRationalePopup as NotificationPermissionDialog
import net.zallerel.driver.app.ui.common.permission.PermissionDialogFragment as PermissionDialogFragment2
import net.zallerel.driver.app.ui.main.MainViewModel
import net.zallerel.driver.app.ui.main.fragment.main_nav.adapter.MainOptionAdapter
import net.zallerel.driver.app.ui.main.fragment.main_nav.view.charge.ChargeIconBinder
import net.zallerel.driver.app.ui.main.fragment.main_nav.view.charge.ChargeViewImpl
import net.zallerel.driver.app.ui.main.fragment.main_nav.view.charge.ChargeViewModel
import net.zallerel.driver.app.ui.main.fragment.main_nav.view.charge.awaitChargeBroadcasts
import net.zallerel.driver.app.ui.main.fragment.main_nav.view.heatmap.HeatMapMainViewModel
import net.zallerel.driver.app.ui.main.fragment.main_nav.view.heatmap.HeatMapReloadClickHandler
import androidx.lifecycle.ViewModelLazy
import net.zallerel.driver.app.ui.main.fragment.main_nav.view.ongoing.MainNavFragmentOngoingHelper
import net.zallerel.driver.app.ui.main.fragment.main_nav.view.ongoing.OnGoingMainViewModel
import net.zallerel.driver.app.ui.main.fragment.main_nav.view.ongoing.OnGoingInfoObserver
import net.zallerel.driver.app.ui.main.fragment.main_nav.view.ongoing.OngoingContainer
import kotlin.jvm.internal.Ref
import ui.lambdas.ActionLambda
import ui.lambdas.ClickHandlerLambda
import net.zallerel.driver.app.ui.main.fragment.status_driver.StatusViewModel
import net.zallerel.driver.app.ui.trip.TripGlobalViewModel
import net.zallerel.driver.base.entity.Setting
import net.zallerel.driver.base.ui.adapters.MultiAdapter
import app.prefs2.AppPreferences
import main.navigation.updateStatus
import main.navigation.showCodSheet
import main.navigation.setupAirportQueue
import main.navigation.ContentLambda
import androidx.compose.runtime.currentComposer
import app.core.queue.asSuccess
import timber.log.Timber
import kotlin.reflect.KProperty
import app.ui.input.ClickActionHandler

class MainNavFragment : MainNavBaseFragment<AbstractHomeStatusBinding>() {
    @Inject
    lateinit var authSharedPrefs: AppPreferences
    private val toolbarHelper = MainNavFragmentToolbarHelper()
    private val chargeHelper = ChargeViewImpl()
    private val ongoingHelper = MainNavFragmentOngoingHelper()
    private val heatMapHelper = MainNavFragmentHeatMapHelper()

    override val layoutId: Int = R.layout.fragment_main_nav

    companion object {
        /** The delegated properties as the merged Java lambdas name them (ScreenUpdateHandler, ActivityResultHandler). */
        @JvmField
        val delegatedProperties: Array<KProperty<Any?>> = arrayOf(MainNavFragment::adapter as KProperty<Any?>)
    }

    /**
     * Scoped to this fragment through viewModels(). getViewModelOwner returns it, so every
     * getViewModelOwner() call in this class reaches the same instance. The activityViewModels()
     * fields that follow are shared with other fragments of the same activity.
     */
    private val mainNavViewModel: MainNavViewModel by viewModels()
    /**
     * This holds the lazy, not the view model. The instance is created on the first read of value.
     * The same applies to blankViewModel and faceIdViewModel.
     */
    @JvmField val tripGlobalViewModel = activityViewModels<TripGlobalViewModel>() as ViewModelLazy<TripGlobalViewModel>
    val mapViewModel: MapManager by activityViewModels()
    val blankViewModel = activityViewModels<BlankViewModel>()
    private val statusViewModel: StatusViewModel by activityViewModels()
    @JvmField val faceIdViewModel = activityViewModels<MainFaceIdViewModel>()
    private val controlViewModel: ControlMainViewModel by activityViewModels()
    val mainViewModel: MainViewModel by activityViewModels()

    /**
     * Cleared automatically with the view and also set to null in onDestroyView. initView assigns
     * it only when context is non-null.
     */
    internal var adapter: MultiAdapter? by autoCleared()

    /**
     * Ignores a null context or intent. A missing extra reads as false, which is posted to
     * joinedAirportQueue before the home deeplink is sent. postValue lets this run off the main
     * thread.
     */
    private val joinAirportQueueMsg = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            if (context != null && intent != null) {
                val joined = intent.getBooleanExtra("JOINED_AIRPORT_QUEUE", false)
                getViewModelOwner().joinedAirportQueue.postValue(joined)
                navigateDeeplink("exampledriver://home", Bundle())
            }
        }
    }

    /**
     * Shows the localized "save_settings_toast_successfully" text on the main dispatcher. When the
     * language map has no entry, the message is empty and showToast shows nothing.
     */
    private val fontChangeListener = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            if (context != null && intent?.action == "font_changed") {
                lifecycleScope.launch(Dispatchers.Main) {
                    val message = getViewModelOwner().languageMap.value?.get("save_settings_toast_successfully")
                    showToast(message ?: "")
                }
            }
        }
    }

    /**
     * Registered as a field initializer because the Activity Result API must register launchers
     * before the fragment reaches STARTED.
     */
    private val permissionResultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { }

    /** Starts CheckingActivity (CameraPermissionCallback); its result updates the status (ActivityResultHandler's default case). */
    @JvmField
    val locationPermissionLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { ActivityResultHandler(1, this).onActivityResult(it) }

    /**
     * Returns whether [location] lies inside the polygon of the first region.
     * When there are no regions the location counts as inside.
     */
    fun isInsideRegion(location: Location): Boolean {
        // No regions, or an empty list, counts as inside. The first region's points are read again
        // from the LiveData on the next lines.
        val regions = mapViewModel.regions.value
        if (regions.isNullOrEmpty()) return true
        val point = LatLng(location.latitude, location.longitude)
        val polygon = mapViewModel.regions.value?.firstOrNull()?.points?.map {
            LatLng(it.latitude, it.longitude)
        }
        val size = polygon!!.size
        // A first region with no points never contains the location.
        if (size == 0) return false
        // Works in radians. Each pass treats the edge from the previous vertex to the next one.
        // The first previous vertex is the last point, so the ring closes on itself.
        val pointLat = Math.toRadians(point.latitude)
        val pointLng = Math.toRadians(point.longitude)
        val last = polygon[size - 1]
        var prevLat = Math.toRadians(last.latitude)
        var prevLng = Math.toRadians(last.longitude)
        var crossings = 0
        // Counts crossings of the great-circle edges on the way to the pole (odd means inside)
        for (next in polygon) {
            // Wraps the point's longitude offset into [-π, π). For example, an offset of 3π/2
            // becomes ((5π/2 % 2π) + 2π) % 2π − π = −π/2.
            var dLngPoint = pointLng - prevLng
            if (!(dLngPoint >= -Math.PI) || !(dLngPoint < Math.PI)) {
                dLngPoint = ((dLngPoint - -Math.PI) % (Math.PI * 2) + Math.PI * 2) % (Math.PI * 2) + -Math.PI
            }
            // A location that equals a vertex is inside at once.
            if (pointLat == prevLat && dLngPoint == 0.0) {
                return true
            }
            val nextLat = Math.toRadians(next.latitude)
            val nextLng = Math.toRadians(next.longitude)
            var dLngNext = nextLng - prevLng
            if (!(dLngNext >= -Math.PI) || !(dLngNext < Math.PI)) {
                dLngNext = ((dLngNext - -Math.PI) % (Math.PI * 2) + Math.PI * 2) % (Math.PI * 2) + -Math.PI
            }
            // The edge is only considered when the point's longitude offset lies between 0 and the
            // edge's offset (half-open). No end may sit at a pole, the point may not be at the
            // south pole, and the edge offset may not be exactly −π.
            if ((!(dLngPoint >= 0.0) || !(dLngPoint >= dLngNext)) && (!(dLngPoint < 0.0) || !(dLngPoint < dLngNext)) &&
                !(pointLat <= -Math.PI / 2) && !(prevLat <= -Math.PI / 2) &&
                !(nextLat <= -Math.PI / 2) && !(prevLat >= Math.PI / 2) &&
                !(nextLat >= Math.PI / 2) && !(dLngNext <= -Math.PI)
            ) {
                val dLngRest = dLngNext - dLngPoint
                // Latitude of the straight chord at the point's longitude. With prevLat 0, nextLat
                // 0.2, dLngNext 0.4 and dLngPoint 0.1, dLngRest is 0.3 and linearLat is (0.02 + 0)
                // / 0.4 = 0.05.
                val linearLat = (nextLat * dLngPoint + prevLat * dLngRest) / dLngNext
                // If both ends are in the north and the point lies below the chord, it is treated
                // as below the edge, and no crossing is counted.
                if (!(prevLat >= 0.0) || !(nextLat >= 0.0) || !(pointLat < linearLat)) {
                    // Both ends south with the point on or above the chord, or a point at the
                    // north pole, counts as a crossing directly. Any other case falls through to
                    // the exact tangent test.
                    if ((!(prevLat <= 0.0) || !(nextLat <= 0.0) || !(pointLat >= linearLat)) &&
                        !(pointLat >= Math.PI / 2)
                    ) {
                        // The great-circle edge at the point's longitude has tan(latitude) equal
                        // to edgeTan. A point at or poleward of it crosses the edge.
                        val pointTan = Math.tan(pointLat)
                        val edgeTan = (Math.sin(dLngPoint) * Math.tan(nextLat) + Math.sin(dLngRest) * Math.tan(prevLat)) /
                            Math.sin(dLngNext)
                        if (pointTan >= edgeTan) {
                            crossings++
                        }
                    } else {
                        crossings++
                    }
                }
            }
            // The current end becomes the start of the next edge.
            prevLat = nextLat
            prevLng = nextLng
        }
        // An odd count means inside. For example, 3 crossings give true and 2 give false.
        return (crossings and 1) != 0
    }

    /**
     * An empty message does nothing. Otherwise showToastSuccess runs on Dispatchers.Default in a
     * new scope, while the compose view is shown with ContentLambda(message) as its content.
     */
    fun showToast(message: String) {
        if (message.isNotEmpty()) {
            CoroutineScope(Dispatchers.Default).launch { showToastSuccess(this) }
            binding?.countdownComposeView?.visibility = View.VISIBLE
            binding?.countdownComposeView?.setContent {
                ContentLambda(message)(currentComposer, 0)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        adapter = null
        // Pairs with the registrations in onViewCreated, so each created view registers the
        // receivers once and removes them once.
        LocalBroadcastManager.getInstance(requireContext())
            .unregisterReceiver(joinAirportQueueMsg)
        LocalBroadcastManager.getInstance(requireContext())
            .unregisterReceiver(fontChangeListener)
    }

    override fun onResume() {
        super.onResume()
        lifecycleScope.launch {
            async(Dispatchers.Default) {
                delay(5000)
                lifecycleScope.launch { }
            }
        }
        // With the location permission missing or GPS off, the status is updated.
        // updateStatusIfOnline does this only when the driver is ONLINE.
        if (!requireContext().isLocationGranted() || !requireContext().isGpsEnabled()) {
            updateStatusIfOnline()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The root does not take taps itself.
        view.isClickable = false

        // Only intents with the action "JOINED_AIRPORT_QUEUE_ACTION" reach joinAirportQueueMsg,
        // and only "font_changed" reaches fontChangeListener.
        LocalBroadcastManager.getInstance(requireContext())
            .registerReceiver(joinAirportQueueMsg, IntentFilter("JOINED_AIRPORT_QUEUE_ACTION"))
        LocalBroadcastManager.getInstance(requireContext())
            .registerReceiver(fontChangeListener, IntentFilter("font_changed"))

        // These three coroutines use the fragment's lifecycleScope, not the view's, so they live
        // until the fragment is destroyed rather than until its view is.
        lifecycleScope.launch { setupAirportQueue(this@MainNavFragment) }

        lifecycleScope.launch { InitCollectorLambda(this@MainNavFragment)() }
        lifecycleScope.launch { initCollector(this@MainNavFragment) }
    }

    /**
     * The base class reaches the fragment-scoped MainNavViewModel through this method.
     */
    override fun getViewModelOwner(): MainNavViewModel = mainNavViewModel

    override fun initData() {
        // Rooted devices are sent to the safety screen
        viewLifecycleOwner.lifecycleScope.launch {
            // The root check may block, so it runs on the IO dispatcher. The coroutine continues
            // only when the device is rooted.
            val rootBeer = withContext(coroutineContext + Dispatchers.IO) {
                RootBeer(requireContext()).isRooted
            }
            if (!rootBeer) return@launch
            // Waits until the fragment is resumed before navigating to the safety screen.
            awaitResumed()
            findNavController().navigate(R.id.gotoSafety, Bundle(), null)
        }
        val model = getViewModelOwner()
        // Each navState value is handed to ObserveDataCollector together with the view model and
        // this fragment.
        model.navState.asFlow().collectIn(viewLifecycleOwner, callback = ObserveDataCollector(model, this))
        model.navEvents.collectWithLifecycle(viewLifecycleOwner) { }
        model.mainOptions.asFlow().collectIn(viewLifecycleOwner) { }
        // Each navigation message is bound into the banner inside lockMap. Each codEvent opens the
        // COD sheet, both in the view's coroutine scope.
        model.navMessage.observe(viewLifecycleOwner) { viewLifecycleOwner.lifecycleScope.launch { lockMap { BindingBannerLambda(this@MainNavFragment, it)() } } }
        model.codEvent.observe(viewLifecycleOwner) { viewLifecycleOwner.lifecycleScope.launch { showCodSheet(it) } }
        val mainModel = mainViewModel
        // Activity-wide main events are forwarded to this fragment's view model as text.
        mainModel.mainEvent.observe(viewLifecycleOwner) { getViewModelOwner().sendText(it) }
        mainModel.reloadEvent.observe(viewLifecycleOwner) { }
        // A favourite destination the backend refused (FindTripLambda's result) is told here, where the pick returns to.
        mainModel.booleanResourceEvent.observe(viewLifecycleOwner, app.trip.payment.TripObserverLambda(9, this)::invoke)
        // Each driver status from the activity-scoped StatusViewModel goes to StatusIconBinder.
        statusViewModel.driverStatus.observe(viewLifecycleOwner) { StatusIconBinder(this).invoke(it) }
        val faceId = faceIdViewModel
    }

    override fun initView() {
        val sdkInt = Build.VERSION.SDK_INT
        // On API 30 and above, the status bar gets light-appearance (dark) icons and a transparent
        // color. Older versions keep their defaults.
        if (sdkInt >= Build.VERSION_CODES.R) {
            activity?.window?.decorView?.windowInsetsController?.setSystemBarsAppearance(
                WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS,
                WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS
            )
            activity?.window?.statusBarColor = Color.TRANSPARENT
        }
        binding?.let { b ->
            b.ivMenu.setOnSafeClickListener { app.confirmreceive.observer.ScreenUpdateHandler(10, this@MainNavFragment).invoke(it) }
            b.ivStatusDriver.setOnSafeClickListener { StatusDriverClickHandler.INSTANCE.invoke(it) }
        }
        binding?.let { b ->
            activity?.let { fragmentActivity ->
                fragmentActivity.supportFragmentManager.setFragmentResultListener(
                    "KEY_REQUEST_PERMISSION_NOTIFICATION",
                    viewLifecycleOwner
                ) { key, result -> MainNavResultListener(this@MainNavFragment, fragmentActivity).onFragmentResult(key, result) }
                fragmentActivity.supportFragmentManager.setFragmentResultListener(
                    "KEY_REQUEST_PERMISSION_LOCATION",
                    viewLifecycleOwner
                ) { key, result -> MainNavSettingsResultListener(this@MainNavFragment, fragmentActivity).onFragmentResult(key, result) }
                // The status, cancel and navigation controls receive the activity as well, so
                // their handlers can reach it.
                b.vStatus.setOnSafeClickListener { MainNavPermissionClickHandler(this@MainNavFragment, fragmentActivity).invoke(it) }
                b.flowStartNow.setOnSafeClickListener { }
                b.tvCancel.setOnSafeClickListener { FavoriteDestinationClickHandler(this@MainNavFragment).invoke(it) }
                b.tvNavigation.setOnSafeClickListener { DirectionsClickHandler(this@MainNavFragment, fragmentActivity).invoke(it) }
            }
        }
        binding?.let { b ->
            b.tvSupplierAction.setOnSafeClickListener { MainNavAvatarClickHandler(this@MainNavFragment).invoke(it) }
        }
        launchWithLifecycle { }
        binding?.let { b ->
            val multiAdapter = MultiAdapter(
                MainOptionAdapter { view, item -> MainOptionClickHandler(this@MainNavFragment).invoke(view, item) },
                executor = ContextCompat.getMainExecutor(b.root.context)
            )
            val recyclerView = b.recyclerView
            context?.let {
                multiAdapter.setRecyclerView(recyclerView, GridLayoutManager(it, 1))
                adapter = multiAdapter
            }
        }

        // Map: my-location marker and layout tracking of the overlay views
        val mapManagerLazy = activityViewModels<MapManager>()
        val navModel = getViewModelOwner()
        // The home map's my-location marker uses the key "MY_LOCATION_IN_MAIN" and its own icon,
        // and it is made visible.
        mapManagerLazy.value.myLocationKey.value = "MY_LOCATION_IN_MAIN"
        mapManagerLazy.value.myLocationIcon.updateValue(R.drawable.img_marker_my_location)
        mapManagerLazy.value.showMyLocation.updateValue(true)
        binding?.let { b ->
            b.ivFocusMyLocation.setOnSafeClickListener { app.ui.support.MapClickHandler(navModel, this@MainNavFragment, mapManagerLazy as ViewModelLazy<*>).invoke(it) }
            // combine emits only after each of the three views has reported a layout change. After
            // that, it emits on every change of any of them.
            combine(
                b.vStatus.layoutChanges(),
                b.ivStartNow.layoutChanges(),
                b.recyclerView.layoutChanges()
            ) { _, _, _ -> }
                .map { }
                .distinctUntilChanged()
                .collectIn(viewLifecycleOwner) { }
            val mapManager = mapManagerLazy.value
            // The driver's position, as the location flow delivers it, moves the home map's own location (LocationSink).
            app.map.location.LocationFlowFactory.locationFlow().collectIn(viewLifecycleOwner, callback = app.ui.callbacks.LocationSink<Location>(mapManager))
            val mapBlankViewModel = activityViewModels<BlankViewModel>().value
            // Each value of sharedFlow goes to LocationChangeHandler with the activity's
            // MainViewModel.
            sharedFlow.collectIn(viewLifecycleOwner) { LocationChangeHandler(this@MainNavFragment, mainViewModel).invoke(it) }
            // Null locations are dropped, and repeated equal ones are skipped before collection on
            // the IO dispatcher.
            locationUpdates()
                .filterNotNull()
                .distinctUntilChanged { old, new -> old == new }
                .collectIn(viewLifecycleOwner, Dispatchers.IO) { }
        }

        // Charge
        binding?.let { b ->
            b.ivEvCharge.setOnSafeClickListener { ClickActionHandler(6, this@MainNavFragment).invoke(it) }
            // viewModels() returns the fragment's one ChargeViewModel however often it is called.
            // Charge broadcasts, delivered as Bundles through the callbackFlow, are fed to it by
            // ChargeBundleCollector.
            val chargeViewModel = viewModels<ChargeViewModel>().value
            callbackFlow<Bundle> { awaitChargeBroadcasts(this@MainNavFragment) }.launchCollect(viewLifecycleOwner, callback = ChargeBundleCollector<Bundle>(chargeViewModel))
            // Each charge state is bound to the EV-charge icon by ChargeIconBinder.
            chargeViewModel.chargeState.observe(viewLifecycleOwner) { ChargeIconBinder(this@MainNavFragment).invoke(it) }
        }

        // Ongoing trips
        val onGoingViewModelLazy = viewModels<OnGoingMainViewModel>()
        val onGoingMainViewModelLazy = activityViewModels<MainViewModel>()
        binding?.let { b ->
            b.ivCalendar.setOnSafeClickListener { ClickHandlerLambda(0, this@MainNavFragment).invoke(it) }
            val onGoingViewModel = onGoingViewModelLazy.value
            var previousOnGoing: Any? = null
            // Each initView call gives OnGoingInfoObserver a fresh holder and container, so
            // nothing carries over from a previous view.
            onGoingViewModel.onGoingTrips.asFlow().collectIn(viewLifecycleOwner, callback = OnGoingInfoObserver(OngoingContainer(), this@MainNavFragment, Ref.ObjectRef(), onGoingViewModel))
            onGoingMainViewModelLazy.value.reloadEvent.observe(viewLifecycleOwner) { }
            // Language list updates go to the ongoing-trip view model through ActionLambda.
            onGoingMainViewModelLazy.value.listLanguageLive.observe(viewLifecycleOwner, ActionLambda(0, onGoingViewModel)::invoke)
        }

        // Heat map
        val heatMapViewModelLazy = viewModels<HeatMapMainViewModel>()
        val heatMapMainViewModelLazy = activityViewModels<MainViewModel>()
        val heatMapBlankViewModelLazy = activityViewModels<BlankViewModel>()
        // Each camera marker from the global map LiveData is handed to HeatMapPointsCollector with
        // the blank and heat-map view model lazies.
        app.map.MapManager.cameraMarkerLiveData.observe(viewLifecycleOwner) { heatmap.observers.HeatMapPointsCollector(heatMapBlankViewModelLazy as ViewModelLazy<*>, heatMapViewModelLazy as ViewModelLazy<*>).invoke(it) }
        eventFlow("net.zallerel.driver.app.heatmap").collectIn(viewLifecycleOwner) { }
        // Bundles posted under the heat-map event key are fed to the heat-map view model.
        eventFlow("net.zallerel.driver.app.heatmap").collectIn(viewLifecycleOwner, callback = HeatMapBundleCollector<Bundle>(heatMapViewModelLazy as ViewModelLazy<*>))
        binding?.let { b ->
            b.vRefresh.setOnSafeClickListener { HeatMapReloadClickHandler(heatMapMainViewModelLazy as ViewModelLazy<*>, heatMapViewModelLazy as ViewModelLazy<*>).invoke(it) }
            val heatMapViewModel = heatMapViewModelLazy.value
            val heatMapNavViewModelLazy = viewModels<MainNavViewModel>()
            val heatMapMapManagerLazy = activityViewModels<MapManager>()
            val heatMapBlankLazy = activityViewModels<BlankViewModel>()
            // Heat-map state and list are collected with the blank, nav and map-manager lazies.
            // The state collector also gets a fresh holder.
            heatMapViewModel.heatMapState.asFlow().collectIn(viewLifecycleOwner, callback = heatmap.observers.HeatMapDataCollector(this@MainNavFragment, Ref.ObjectRef(), heatMapBlankLazy as ViewModelLazy<BlankViewModel>, heatMapNavViewModelLazy as ViewModelLazy<MainNavViewModel>))
            var previousHeatMap: Any? = null
            heatMapViewModel.heatMapList.asFlow().collectIn(viewLifecycleOwner, callback = heatmap.observers.HeatMapListCollector(heatMapBlankLazy as ViewModelLazy<BlankViewModel>, heatMapNavViewModelLazy as ViewModelLazy<MainNavViewModel>, heatMapMapManagerLazy as ViewModelLazy<MapManager>))
            heatMapViewModel.heatMapPoints.asFlow().collectIn(viewLifecycleOwner) { }
            val heatMapMainViewModel = heatMapMainViewModelLazy.value
            heatMapMainViewModel.mainEvent.observe(viewLifecycleOwner) { }
            heatMapMainViewModel.reloadEvent.observe(viewLifecycleOwner) { }
            // The driver's position (MainViewModel.locationState) is where the heat map loads; kind 10 is TripObserverLambda's Location case.
            heatMapMainViewModel.locationState.observe(viewLifecycleOwner, app.trip.payment.TripObserverLambda(10, heatMapViewModel)::invoke)
            heatMapBlankViewModelLazy.value.secondaryVisible.observe(viewLifecycleOwner) { }
        }

        // Slide the side controls out of the screen while they are hidden
        controlViewModel.hideControls.observe(viewLifecycleOwner) { hidden ->
            binding?.let { b ->
                val root = b.root
                // Hidden slides the menu one root width to the left and every other control one
                // width to the right, and fades the root out. With a 1080 px root, the menu goes
                // to −1080 and the rest to +1080. Shown returns all of them to 0 and alpha 1.
                b.ivMenu.animate().translationX(if (hidden) -root.width * 1.0f else 0.0f).start()
                b.ivEvCharge.animate().translationX(if (hidden) root.width * 1.0f else 0.0f).start()
                b.ivAction.animate().translationX(if (hidden) root.width * 1.0f else 0.0f).start()
                b.groupRightControls.animate().translationX(if (hidden) root.width * 1.0f else 0.0f).start()
                b.ivStatusDriver.animate().translationX(if (hidden) root.width * 1.0f else 0.0f).start()
                b.ivFocusMyLocation.animate().translationX(if (hidden) root.width * 1.0f else 0.0f).start()
                root.animate().alpha(if (!hidden) 1.0f else 0.0f).start()
            }
        }
        // Timber.tag applies only to the next log call, which is the one that follows.
        Timber.tag("LocationDetect")
        Timber.d("MainNAvFragment - initView")
        // This key matches the one the location dialog below receives as its argument and tag.
        requireActivity().supportFragmentManager.setFragmentResultListener(
            "PARAM_KEY_REQUEST_LOCATION",
            viewLifecycleOwner
        ) { _, _ -> }
        // The notification dialog appears only on API 33 and above, when the permission is not
        // granted and the system reports no rationale is needed.
        if (!requireActivity().isNotificationGranted() && sdkInt >= Build.VERSION_CODES.TIRAMISU &&
            !ActivityCompat.shouldShowRequestPermissionRationale(requireActivity(), "android.permission.POST_NOTIFICATIONS")
        ) {
            NotificationPermissionDialog().show(childFragmentManager, "TAG_PERMISSION")
        }
        if (!requireContext().isLocationGranted()) {
            // When a rationale should be shown, the map only zooms out to level 5. Otherwise
            // PermissionDialogFragment2 opens and answers under "PARAM_KEY_REQUEST_LOCATION".
            if (ActivityCompat.shouldShowRequestPermissionRationale(requireActivity(), "android.permission.ACCESS_FINE_LOCATION")) {
                mapViewModel.zoomLevel.value = 5.0f
            } else {
                val dialog = PermissionDialogFragment2()
                val args = Bundle()
                args.putString("LOCATION_KEY_REQUEST", "PARAM_KEY_REQUEST_LOCATION")
                dialog.arguments = args
                dialog.show(requireActivity().supportFragmentManager, "PARAM_KEY_REQUEST_LOCATION")
            }
        }
    }

    fun updateStatusIfOnline() {
        // A setting that is missing or not a success yields a null status, and nothing happens.
        val status = getViewModelOwner().setting.value?.asSuccess()?.data?.status()
        if (status == Setting.Status.ONLINE) {
            val model = getViewModelOwner()
            // Runs updateStatus as the view model job named "UPDATE_STATUS".
            model.launchJob("UPDATE_STATUS") { model.updateStatus() }
        }
    }

}
