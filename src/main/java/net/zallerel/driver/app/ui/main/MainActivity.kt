package net.zallerel.driver.app.ui.main

import analytics.tracking.AnalyticsLogger.logEvent
import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.SystemClock
import android.telephony.SubscriptionManager
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.asFlow
import app.map.location.LocationLiveData
import app.ui.mainactivity.LocationCollector
import app.ui.mainactivity.AccountSyncCollector
import app.core.queue.Resource
import net.zallerel.driver.base.entity.Account
import app.ui.mainactivity.NotificationDeepLinkHandler
import app.core2.SetupSettingCoroutine
import androidx.lifecycle.ViewModelLazy
import app.ui4.collectWhenAttached
import locationmodel.LocationResult2
import androidx.lifecycle.lifecycleScope
import androidx.navigation.findNavController
import com.clevertap.android.geofence.CTGeofenceAPI
import com.clevertap.android.geofence.CTGeofenceSettings
import com.clevertap.android.sdk.CleverTapAPI
import com.google.firebase.messaging.FirebaseMessaging
import app.lifecycle.helpers.launchInOwnerScope as launchSafely
import app.map.MapViewModel
import dagger.hilt.android.AndroidEntryPoint
import app.ui.binding3.FrameContainerBaseBinding
import app.deeplink4.sendDeeplink
import app.display.makeActivityBarsTransparent
import app.bus.EventBus
import eventbus.EventDataSource
import events.AppEvents
import app.ui4.launchCollect as launchAndCollect
import packagequery.GetPackageViewImpl
import gps.observeGpsStatus
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlin.coroutines.EmptyCoroutineContext
import net.zallerel.driver.app.ui.main.MainViewModel.UpdateInfo
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import location.LocationStateHolder
import net.zallerel.driver.app.model.Item
import net.zallerel.driver.app.platform.DriverApplication
import net.zallerel.driver.app.ui.main.fragment.status_driver.StatusViewModel
import net.zallerel.driver.app.ui.main.view.eye_warning.ValdeVikView
import net.zallerel.driver.app.ui.main.view.eye_warning.ValdeVikViewModel
import app.mibevan.awaitOpenValdeVik
import app.support.FlowAwait
import net.zallerel.driver.app.ui.main.view.get_package.GetPackageViewModel
import net.zallerel.driver.app.ui.main.view.location.LocationViewModel
import net.zallerel.driver.app.ui.main.view.notification.NotificationViewModel
import net.zallerel.driver.app.ui.main.view.order.OngoingMainViewModel
import net.zallerel.driver.app.ui.main.view.setting.SettingViewModel
import notification.NotificationStateHolder
import app.order.accept.OrderLifecycleObserver
import app.tripcancel.TripCancelObserver
import app.prefs2.AppPreferences
import net.zallerel.driver.app.R
import setting.SettingStateHolder
import status.SessionState
import app.core.queue.JobQueue
import timber.log.Timber
import app.stats.TimestampHolder
import trip.TripStateHolder
import app.ui4.exceptionHandler as ErrorHandler
import app.ui4.launchCollectDefaultStart as collectInScope
import app.ui4.launchCollect as collectWithLifecycle
import app.ui4.hideKeyboard
import app.ui4.isLocationGranted
import app.ui4.isNotificationGranted
import app.core.queue.getSuccess
import kotlinx.coroutines.flow.mapNotNull
import app.tripcancel.TripCancelBundleHandler
import app.tripcancel.TripCancelMultiHandler
import app.order.accept.TripNotificationCollector
import app.order.accept.ExtrasNotificationCollector
import app.order.accept.OngoingOrderCollector
import app.order.accept.OngoingOrderCollector2
import net.zallerel.driver.base.entity.OrderHistory
import app.ui4.setIfChanged

@AndroidEntryPoint
class MainActivity : Hilt_MainActivity<FrameContainerBaseBinding>() {
    companion object {
        // A second back press within two seconds closes the activity
        fun MainActivity.handleBackPress() {
            // The press counts as a second press only while the stored timestamp plus 2000 ms is
            // later than now. For example, with a stored 10000, a press at 11500 gives 12000 >
            // 11500 and finishes the activity, while a press at 12500 stores 12500 and shows the
            // hint again.
            val duration = appManager.timestamp + 2000
            val now = SystemClock.elapsedRealtime()
            if (duration > now) {
                finish()
            } else {
                appManager.timestamp = SystemClock.elapsedRealtime()
                // The hint text comes from the language map under "general_androidbackbtn_des" and
                // is empty when the map or the key is missing.
                showErrorMessage(viewModel.listLanguageLive.value?.get("general_androidbackbtn_des").orEmpty(), null)
            }
        }
    }

    /**
     * Holds the elapsed-realtime timestamp of the last back press, which handleBackPress reads and
     * writes.
     */
    @Inject
    lateinit var appManager: TimestampHolder

    /**
     * Supplies the country code for the fallback location, and the session ids, user id and
     * account used in the session_generate event.
     */
    @Inject
    lateinit var authSharedPrefs: AppPreferences

    val viewModel: MainViewModel by viewModels()

    private val _locationViewModel: MapViewModel by viewModels()

    private val valdeVikViewModel: ValdeVikViewModel by viewModels()

    var nearbyItems: List<Item> = ArrayList()

    val statusState = SessionState()

    private val ongoingOrderState = OrderLifecycleObserver()

    val tripState = TripStateHolder()

    val settingState = SettingStateHolder()

    val locationState = LocationStateHolder()

    val orderObserver = TripCancelObserver()

    val getPackageState = GetPackageViewImpl()
    val notificationState = NotificationStateHolder()
    override val layoutId: Int
        get() = R.layout.activity_main

    override fun createViewModel() = viewModel

    override fun init() {
        // Registered with the activity as owner, so the callback is active only while the activity
        // is started and is removed when it is destroyed.
        onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    val navController = findNavController(R.id.nav_host_main_fragment)
                    // On the warning screen the back press is consumed and nothing happens.
                    if (navController.currentDestination?.id == R.id.valdeVikFragment)
                        return
                    if (navController.currentDestination?.id == R.id.blankFragment) {
                        this@MainActivity.handleBackPress()
                    } else {
                        // The keyboard is hidden before popping, and a fresh View stands in when
                        // nothing has focus.
                        hideKeyboard(currentFocus ?: View(this@MainActivity))
                        val result = navController.popBackStack()
                        // When there is nothing left to pop, the same double-press rule as on the
                        // blank screen applies.
                        if (result.not()) {
                            this@MainActivity.handleBackPress()
                        }
                    }
                }
            },
        )
        viewModel.apply {
            // The update popup answers under this key, and its confirm opens updateUrl in a
            // browser. A null updateUrl ends the listener without doing anything.
            supportFragmentManager.setFragmentResultListener(
                "KEY_REQUEST_UPDATE",
                this@MainActivity,
            ) { _, bundle ->
                val strUrl = updateUrl ?: return@setFragmentResultListener
                openWebBrowser(strUrl)
            }

            // When the view model's timer finishes, the same back-button hint text is shown as an
            // error message.
            timerFinished.observe(this@MainActivity) {
                showErrorMessage(listLanguageLive.value?.get("general_androidbackbtn_des").orEmpty())
            }
            EventDataSource.addBookingEvent.asFlow().collectWithLifecycle(this@MainActivity) {
            }

            // Each string from the market event is parsed as a URI and opened with ACTION_VIEW.
            AppEvents.market.asFlow().collectWithLifecycle(this@MainActivity) {
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(it)))
            }
            // Every extras value, from the launch intent or from a new intent, also shows the
            // force-update notice as a confirm-only dialog.
            fireBaseExtra.observe(this@MainActivity) {
                showNotifyDialog(getNamePrimaryByKey(VALUE_GENERAL_FORCEUPDATE))
            }
            // A tapped notification's extras (launch or new intent) open the screen its type names.
            fireBaseExtra.observe(this@MainActivity, NotificationDeepLinkHandler(this, this@MainActivity)::invoke)
            // A login request sends the nav host to the welcome screen.
            requestLogin.asFlow().collectWithLifecycle(this@MainActivity) {
                findNavController(R.id.nav_host_main_fragment)
                    .navigate(R.id.welcomeFragment)
            }

            showForceUpdate.observe(this@MainActivity) {
                // The tag lookup keeps a second ForceUpdate dialog from stacking while one is
                // already shown.
                if (it && supportFragmentManager.findFragmentByTag("ForceUpdate") == null) {
                    ForceStartFragment().show(
                        supportFragmentManager,
                        "ForceUpdate"
                    )
                }
            }
            // The update the backend asks for: each one's popup, whose confirm answers under "KEY_REQUEST_UPDATE".
            updateApp.asFlow().collectWithLifecycle(this@MainActivity, EmptyCoroutineContext, MainUpdateCollector<UpdateInfo>(this@MainActivity))
            // Setting changes are applied on the IO dispatcher in lifecycleScope, not tied to the
            // started state.
            settingChanged.asFlow().collectInScope(lifecycleScope, Dispatchers.IO) {
                updateSetting(it)
            }
            showWarning.observe(this@MainActivity) {
                Timber.d("SHOWWARING: $it")
            }
            // Each account received stores the vehicle type and passes the profile to analytics and the crash reports' user id.
            accountState.asFlow().collectWhenAttached(this@MainActivity, AccountSyncCollector<Resource<Account>>(this))
            // A broadcast on the setting-update topic makes the view model run its setting
            // feedback.
            EventBus.observe("net.zallerel.driver.appsetting_update")
                .collectWithLifecycle(this@MainActivity) {
                    settingFeedback()
                }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Called before super.onCreate, ahead of any view work done by the base class.
        makeActivityBarsTransparent()
        super.onCreate(savedInstanceState)

        // The push token is forwarded only when the task succeeds. A failed task is dropped with
        // no retry.
        FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
            if (task.isSuccessful) {
                lifecycleScope.launch(block = app.ui.mainactivity.FirebaseTokenSuspendLambda(task, this, null) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit)
            }
        }
        tripState.apply {
            // Geofencing is set up only when a default CleverTap instance exists, with background
            // location updates enabled.
            val geofenceSettings = CTGeofenceSettings.Builder()
                .enableBackgroundLocationUpdates(true)
                .build()
            val cleverTapApi = CleverTapAPI.getDefaultInstance(DriverApplication.shared)
            val geofenceApi =
                if (cleverTapApi != null) {
                    CTGeofenceAPI.getInstance(DriverApplication.shared).also {
                        it.init(geofenceSettings, cleverTapApi)
                    }
                } else {
                    null
                }
            if (geofenceApi != null) {
                // Any exception thrown by triggerLocation is discarded.
                runCatching {
                    geofenceApi.triggerLocation()
                }
            }
        }

        // Warnings come from two sources, the eye listener and every notification extras value,
        // and both go to the same updateWarning call.
        ValdeVikView.setupGodEyeListener(this).launchAndCollect(this) {
            valdeVikViewModel.updateWarning(it)
        }
        viewModel.fireBaseExtra.asFlow().launchAndCollect(this) {
            valdeVikViewModel.updateWarning(it)
        }
        // Each new suspected fraud opens the warning; the next one waits until the driver leaves it or it expires.
        valdeVikViewModel.godEyeExtras.asFlow().launchAndCollect(this) { extras ->
            FlowAwait.await(FlowAwait.flow<Unit> { awaitOpenValdeVik(this, extras, this@MainActivity) })
        }
        // Only successful config results with non-null inner data get through. An empty list
        // leaves the earlier nearbyItems in place.
        viewModel.settingConfigState.asFlow().mapNotNull { it.getSuccess()?.data?.data }.launchAndCollect(this) {
            if (it.isNotEmpty()) {
                nearbyItems = it
            }
        }
        getPackageState.apply {
            // Runs once per onCreate with the activity as context.
            getPackage(this@MainActivity)
        }
        statusState.apply {
            val statusViewModel by viewModels<StatusViewModel>()
            // While started, the battery-optimisation state for the status screen (StatusViewImpl.setupStatus).
            lifecycleScope.launch(block = app.status.SetupStatusJob(this@MainActivity, this, viewModels<StatusViewModel>() as ViewModelLazy<StatusViewModel>, null) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit)
            lifecycleScope.launch {
                // Runs for the whole lifecycleScope and pushes each delivery status into the
                // status display.
                statusViewModel.deliveryStatus.collect {
                    setDeliveryDisplay(it)
                }
            }
        }
        settingState.apply {
            val settingViewModel by viewModels<SettingViewModel>()
            // On each start the setting is checked again after a while (app.core2); the lazy delegate is passed unresolved.
            lifecycleScope.launch { SetupSettingCoroutine(this@MainActivity, viewModels<SettingViewModel>() as ViewModelLazy<SettingViewModel>)() }
            lifecycleScope.launch {
                settingViewModel.usermanualEventStatus.collect {
                    // A success only clears the status. An error first sets the message and then
                    // clears it, so the same error is not handled twice. Other states are ignored.
                    if (it is DataState.Success<Unit>) {
                        settingViewModel.resetUsermanualEventStatus()
                    } else if (it is DataState.Error) {
                        settingViewModel.setErrorMessage(it.message)
                        settingViewModel.resetUsermanualEventStatus()
                    }
                }
            }
        }
        locationState.apply {
            val locationViewModel by viewModels<LocationViewModel>()
            // The shared location action is replaced with a no-op for this activity.
            AppEvents.locationAction.value = { }
            // GPS on/off changes are produced on IO and forwarded to the location view model in
            // lifecycleScope.
            observeGpsStatus(this@MainActivity)
                .flowOn(Dispatchers.IO)
                .collectInScope(lifecycleScope) {
                    locationViewModel.updateGpsStatus(it)
                }
            // Location observation runs on IO with the shared exception handler added to its
            // context.
            launchSafely(ErrorHandler + Dispatchers.IO) {
                locationViewModel.observeLocation(this@MainActivity)
            }
            // Each position the location flow delivers becomes MainViewModel.locationState.
            LocationLiveData.locationLiveData.asFlow().collectWhenAttached(this@MainActivity, LocationCollector<LocationResult2>(this@MainActivity))
        }
        // Without location permission, start from a default point of the account's country
        if (isLocationGranted()) {
            // With permission, the network provider's last known fix is used, and it can be null
            // when no fix exists.
            val locationManager = getSystemService(Context.LOCATION_SERVICE) as LocationManager
            val lastKnownLocation = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER)
            _locationViewModel.currentLocation.value = lastKnownLocation
        } else {
            // The country code picks a preset point. An unknown or missing code gets the same
            // point as "VNM".
            val location =
                when (authSharedPrefs.getCountryCode()) {
                    "VNM" -> Location(null as String?).apply {
                        latitude = 10.772821072499804
                        longitude = 106.69796220196416
                    }

                    "LAO" -> Location(null as String?).apply {
                        latitude = 17.971852588350313
                        longitude = 102.62601814215807
                    }

                    "IDN" -> Location(null as String?).apply {
                        latitude = -6.195950783007297
                        longitude = 106.82676775525846
                    }

                    else -> Location(null as String?).apply {
                        latitude = 10.772821072499804
                        longitude = 106.69796220196416
                    }
                }
            _locationViewModel.currentLocation.value = location
        }

        orderObserver.apply {
            // The cancel queue is assigned before the observer is added to the lifecycle on the
            // next line.
            tripCancelQueue = JobQueue()
        }
        lifecycle.addObserver(orderObserver)
        // Each booking id on the order topic is passed to the cancel handler, and the same topic
        // is observed again below for trip notifications.
        EventBus.observe("net.zallerel.driver.app.order")
            .collectWithLifecycle(this@MainActivity) { bookingID ->
                TripCancelBundleHandler<Bundle>(orderObserver).emit(bookingID)
            }
        // Ids on the trip-cancel topic go to a multi-cancel handler built with 0 as its first
        // argument.
        EventBus.observe("net.zallerel.driver.app.trip_cancel")
            .collectWithLifecycle(this@MainActivity) { bookingID ->
                TripCancelMultiHandler(0, orderObserver).emit(bookingID)
            }

        notificationState.apply {
            val notificationViewModel = ViewModelProvider(this@MainActivity)[NotificationViewModel::class.java]
        }

        ongoingOrderState.apply {
            // Both queues are set before ongoingOrderState is registered as a lifecycle observer.
            ongoingQueue = JobQueue()
            tripQueue = JobQueue()
        }
        lifecycle.addObserver(ongoingOrderState)

        // Kept as the lazy delegate itself; it is resolved through .value only when the order list
        // is read below.
        val ongoingOrderViewModel = viewModels<OngoingMainViewModel>()
        EventBus.observe("net.zallerel.driver.app.order")
            .collectWithLifecycle(this@MainActivity) { bookingID ->
                TripNotificationCollector<Bundle>(viewModel, ongoingOrderState, this@MainActivity).emit(bookingID)
            }

        // Each extras value also goes to the ongoing-order side, next to the deep-link and warning
        // observers registered above.
        viewModel.fireBaseExtra.asFlow().collectWithLifecycle(this@MainActivity) {
            ExtrasNotificationCollector<Bundle>(ongoingOrderState, this@MainActivity).emit(it)
        }

        // No replay and an unbounded extra buffer, so emits into it do not wait for the collector.
        // Pairs here are produced from the order list further down and consumed by
        // OngoingOrderCollector.
        val supportExtraFlow = MutableSharedFlow<Pair<Boolean, OrderHistory>>(0, Int.MAX_VALUE, BufferOverflow.SUSPEND)
        supportExtraFlow.collectWithLifecycle(this@MainActivity) {
            OngoingOrderCollector<Unit>(ongoingOrderState, this@MainActivity, ongoingOrderViewModel).emit(it)
        }
        ongoingOrderViewModel.value.orderList.asFlow().collectWithLifecycle(this@MainActivity) {
            OngoingOrderCollector2<Unit>(supportExtraFlow).emit(it)
        }

        // Launch extras are posted only after every extras observer above is registered, so all of
        // them receive the launch value.
        intent.extras?.let {
            viewModel.fireBaseExtra.value = it
        }
        val time = System.currentTimeMillis()
        val timeToSaveSession = authSharedPrefs.getSessionId()
        // When the stored session id differs from now, the old id becomes the last session id and
        // now becomes the new session id. For example, a stored 1000 and a current time of 5000
        // give last=1000 and session=5000, and the event is then logged.
        if (timeToSaveSession != time) {
            authSharedPrefs.setLastSessionId(timeToSaveSession)
            authSharedPrefs.setSessionId(time)

            val subscriptionManager =
                getSystemService(Context.TELEPHONY_SUBSCRIPTION_SERVICE)
                    as SubscriptionManager
            // The carrier name is read only with READ_PHONE_STATE granted, taken from the first
            // active subscription, and is empty when the permission, the list or the name is
            // missing.
            val simProvider =
                if (ContextCompat.checkSelfPermission(
                        this,
                        Manifest.permission.READ_PHONE_STATE,
                    ) == PackageManager.PERMISSION_GRANTED
                ) {
                    val activeSubscriptionInfoList =
                        subscriptionManager.activeSubscriptionInfoList
                    val defaultSubscriptionInfo = activeSubscriptionInfoList?.firstOrNull()
                    defaultSubscriptionInfo?.carrierName?.toString().orEmpty()
                } else {
                    ""
                }

            logEvent(
                "session_generate",
                "user_id" to authSharedPrefs.getUserId(),
                "session_id" to authSharedPrefs.getSessionId().toString(),
                "last_session_id" to authSharedPrefs.getLastSessionId().toString(),
                "timestamp" to time.toString(),
                "operation_status" to (authSharedPrefs.getAccount()?.accountStatus ?: ""),
                "operation_system" to "android",
                "brand" to Build.MANUFACTURER,
                "model" to Build.MODEL,
                "sim_provider" to simProvider,
                "version" to "1.42.1",
            )
        }
    }

    override fun onNavigateUp(): Boolean {
        // Up navigation is left entirely to the main nav host's controller.
        return findNavController(R.id.nav_host_main_fragment).navigateUp()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // New extras go through the same fireBaseExtra path as launch extras.
        intent?.extras?.let { viewModel.fireBaseExtra.value = it }
        // A null data URI becomes the string "null", which fails the scheme check, so intents
        // without data skip routing. The scheme check ignores case.
        intent
            ?.data
            .toString()
            .takeIf { it.startsWith("sampledriver://", ignoreCase = true) }
            ?.takeUnless(String::isBlank)
            ?.let { url ->
                when {
                    url.startsWith("sampledriver://any_url") -> {
                        val item =
                            nearbyItems.find {
                                it.urlKey == Uri.parse(url).getQueryParameter("url_key")
                            }
                        item?.let {
                            // A null item url is sent as an empty string. hideHeader and
                            // requireToken count as true only when they are exactly true.
                            sendDeeplink(it.url ?: "",
                                bundleOf(
                                    "TITLE" to it.title,
                                    "PARAM_HIDE_HEADER" to (it.hideHeader == true),
                                    "PARAM_NEED_TOKEN" to (it.requireToken == true),
                                ),
                            )
                        }
                    }

                    else -> {
                        // Any other link with the scheme is sent whole, together with the intent's
                        // extras.
                        url
                            .takeIf { it.startsWith("sampledriver://", ignoreCase = true) }
                            ?.let { sendDeeplink(it, intent?.extras) }
                    }
                }
            }
        // Click reporting to CleverTap happens only on API 31 and above, and only when a default
        // instance exists and the intent has extras.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            val cleverTapApi = CleverTapAPI.getDefaultInstance(this)
            if (cleverTapApi != null && intent != null) {
                intent.extras?.let {
                    cleverTapApi.pushNotificationClickedEvent(it)
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // The value is true when either location or notification permission is missing. For
        // example, location granted with notifications denied gives !(true && false), which is
        // true.
        val isAllGranted =
            !(
                this@MainActivity.isLocationGranted() &&
                    this@MainActivity.isNotificationGranted()
            )
        viewModel.permissionRequired.setIfChanged(isAllGranted)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        runCatching {
            super.onSaveInstanceState(outState)
        }
    }

    /** A notice with only a confirm button. */
    private fun showNotifyDialog(message: String) {
        showDialog(true, "", null, message, null, null)
    }
}
