/*
 * Hosts the trip screen. It reads an order id and an optional serialized order from the launching
 * intent, and the shared trip view model sets up the trip on the IO dispatcher. It also ties
 * view-model LiveData, string-keyed shared flows and fragment results to observer objects that act
 * on this activity. Back presses go through three steps in order: navigating up, collapsing the
 * trip bottom sheet, and staying put while go-home is locked. New intents and order-list taps
 * restart the screen for another order through Launcher, and handleError turns failures into
 * one-button prompts with translated texts.
 */
package net.zallerel.driver.app.ui.trip

import app.ui.bottomsheet.ResultHandler as BookActionObserver
import android.content.ContextWrapper
import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.activity.viewModels
import androidx.fragment.app.FragmentManager
import androidx.navigation.Navigation
import androidx.lifecycle.Observer
import androidx.lifecycle.asFlow
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.activity.OnBackPressedCallback as BackCallback
import app.ui.binding3.FrameContainerBaseBinding
import app.observers.ActionLambda as BookingErrorObserver
import com.google.android.material.bottomsheet.BottomSheetBehavior
import app.trip.payment.ResultDispatcher as OrderStatusErrorObserver
import dagger.hilt.android.AndroidEntryPoint
import app.common.AppException
import common.DiBindings
import events.valueAsSharedFlow
import app.ui.bottomsheet.ResultHandler as MoreActionObserver
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.first
import app.order.OrderExtraReader
import kotlin.jvm.internal.FunctionAdapter
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import app.trip.coroutines.TripFinishCollector as AppEventCollector
import app.ui.callbacks.MapCollector as OpenTripObserver
import app.trip.coroutines.TripViewAnalyticsFunction as OrderIdObserver
import app.trip.coroutines.TripOrdersCollector as OrderResponseCollector
import app.trip.payment.PaymentStateCollector
import app.trip.coroutines.TripOrderListener as ReceivedOrderCollector
import app.trip.coroutines.TripNotificationCollector as ReceivedOrderIdCollector
import app.trip.coroutines.TripOrderIdCollector as SettingUpdateCollector
import app.trip.coroutines.TopupPopupFunction as TopUpPopupObserver
import app.trip.coroutines.TripNotificationCollector
import net.zallerel.driver.app.ui.adapters.OrderHistoryViewItem
import net.zallerel.driver.app.ui.trip.fragment.TripFragment
import net.zallerel.driver.app.ui.trip.fragment.view.go_home.GoHomeViewModel
import net.zallerel.driver.app.ui.trip.view.payment.PaymentGlobalViewModel
import net.zallerel.driver.app.ui.trip.view.setting.SettingViewModel
import net.zallerel.driver.base.entity.OrderDetail
import app.trip.payment.PaymentReceiptListener as CashPaymentResultListener
import app.trip.payment.TripObserverLambda as FeeIdObserver
import app.trip.payment.FunctionObserver
import app.faceid.coroutine.ObserverDispatch as PaymentMethodUpdateObserver
import app.trip.payment.PromoInfoHandler as PromoInfoObserver
import app.trip.payment.PaymentStateMonitor as RideHourEstimateObserver
import app.trip.payment.PaymentStateWatcher as RideMhudEndObserver
import app.trip.payment.PaymentStateCollector as RideTaxiEndObserver
import app.trip.payment.TripPaymentResultListener
import ongoing.OrderItemListener
import app.trip.items.TripViewItemFactory
import app.ui.callbacks.MultiEventLambda as CancelResultObserver
import app.faceid.coroutine.ActivityActionLambda as PromotionResultObserver
import net.zallerel.driver.app.R
import results.ResultProducer
import app.ui.viewmodel.SettingSetupCoroutine
import setting.SettingStateHolder as SettingSync
import app.ui4.setIfNotEqual
import app.confirmreceive.observer.ScreenUpdateHandler as LocationObserver
import app.confirmreceive.observer.ViewModelObserver as OrderDetailObserver
import app.ui4.exceptionHandler as ExceptionHandler
import app.ui4.collectWhenAttached as launchLiveData
import app.core.queue.JobQueue
import app.map.location.LocationLiveData
import app.trip.coroutines.TripLocationCollector
import locationmodel.LocationResult2
import net.zallerel.driver.base.ui.ConfirmDialogHost
import net.zallerel.driver.app.ui.trip.TripCompletionHandler as RideResultObserver
import app.display.makeActivityBarsTransparent
import wallet.OpenWalletResultListener

/**
 * Also acts as the OrderItemListener for order history rows, deciding whether a tap returns to the
 * current trip or reopens this screen for another order.
 */
@AndroidEntryPoint
class TripActivity : Hilt_TripActivity<FrameContainerBaseBinding>(), OrderItemListener {

    private val settingSync = SettingSync()

    val jobQueue = JobQueue()

    override val layoutId: Int = R.layout.activity_trip

    /**
     * Activity-scoped, so createViewModel, both setup methods and every observer built here work
     * on one instance.
     */
    private val tripGlobalViewModel: TripGlobalViewModel by viewModels()

    private val goHomeViewModel: GoHomeViewModel by viewModels()

    /**
     * Activity-scoped as well; onCreate copies the trip's customer into it and observes five of
     * its sources.
     */
    val paymentViewModel: PaymentGlobalViewModel by viewModels()

    override fun createViewModel(): TripGlobalViewModel = tripGlobalViewModel

    override fun init() {
        val tripViewModel = createViewModel()
        // Null when the extra is absent; it is passed on to setUpNewTrip as it is.
        val orderId = intent?.getStringExtra("order_id")
        val order = try {
            // From API 33 the reader helper is used, and before that getSerializableExtra; either
            // way, an extra of another type becomes null through the safe cast.
            if (Build.VERSION.SDK_INT >= 33)
                OrderExtraReader.getOrderExtra(intent) as? OrderDetail
            else
                intent.getSerializableExtra("ORDER") as? OrderDetail
        } catch (_: Throwable) {
            // Any failure while reading the extra falls back to a null order, so the screen still
            // opens and setup runs with the id alone.
            null
        }

        // Launched in the view model's scope rather than the activity's, so setup keeps running
        // across activity recreation and stops only when the view model is cleared.
        tripViewModel.viewModelScope.launch(
            ExceptionHandler + Dispatchers.IO
        ) { tripViewModel.setUpNewTrip(orderId, order) }

        val tripViewModel2 = createViewModel()
        DiBindings.changedFlag.asFlow().launchLiveData(this, AppEventCollector<Boolean>(this))
        LocationLiveData.locationLiveData.asFlow().launchLiveData(this, TripLocationCollector<LocationResult2>(this))
        // LiveData needs an Observer, so each function object is wrapped in ObserverAdapter, which
        // forwards every value to it.
        tripViewModel2.orderId.observe(this, ObserverAdapter(OrderIdObserver.instance))
        tripViewModel2.orderResponse.asFlow().launchLiveData(this, OrderResponseCollector(this, tripViewModel2))
        tripViewModel2.topUpPopup.observe(this, ObserverAdapter(TopUpPopupObserver(this)))
        tripViewModel2.rideResult.observe(this, ObserverAdapter(RideResultObserver(this, tripViewModel2)))
        tripViewModel2.bookingError.observe(this, ObserverAdapter(BookingErrorObserver(6, this)))
        tripViewModel2.actionBook.observe(this, ObserverAdapter(BookActionObserver(2, this)))
        tripViewModel2.moreAction.observe(this, ObserverAdapter(MoreActionObserver(2, this)))
        tripViewModel2.listLanguageLive.observe(this, ObserverAdapter(OpenTripObserver.INSTANCE))

        "net.zallerel.driver.appsetting_update".valueAsSharedFlow()
            .launchLiveData(this, SettingUpdateCollector<Bundle>(this))

        // The collector ignores every value; collecting only keeps paymentState observed while the
        // collection runs.
        paymentViewModel.paymentState.asFlow().launchLiveData(this) {}
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        makeActivityBarsTransparent()
        super.onCreate(savedInstanceState)

        // Tied to this activity as lifecycle owner, so the dispatcher drops the callback once the
        // activity is destroyed; it starts enabled.
        onBackPressedDispatcher.addCallback(
            this,
            object : BackCallback(true) {
                override fun handleOnBackPressed() {
                    val navController = Navigation.findNavController(
                        this@TripActivity,
                        R.id.nav_host_main_fragment
                    )
                    // When the nav graph can pop a destination, that alone is the back action.
                    if (navController.navigateUp()) return

                    // Next, if a TripFragment's bottom sheet is in any state but collapsed, its
                    // scroll is reset to the top and the sheet collapses instead of leaving.
                    supportFragmentManager.fragments
                        .firstOrNull { it is TripFragment }
                        ?.let { fragment ->
                            (fragment as? TripFragment)?.binding?.let { binding ->
                                ((fragment as? TripFragment)?.getBottomSheetBehavior())?.let {
                                    if (it.state != BottomSheetBehavior.STATE_COLLAPSED) {
                                        binding.includeBottom.scrollView.scrollY = 0
                                        it.state = BottomSheetBehavior.STATE_COLLAPSED
                                        return
                                    }
                                }
                            }
                        }

                    val goHomeInfo = goHomeViewModel.goHomeInfo.value
                    // A locked go-home state swallows back; null info counts as unlocked and falls
                    // through to finish.
                    if (goHomeInfo?.isLock == true) return

                    finish()
                }
            }
        )

        // Each listener is bound to this activity as owner, so results under these keys are
        // delivered only while it is at least started.
        supportFragmentManager.setFragmentResultListener(
            "KEY_REQUEST_OPEN_WALLET", this, OpenWalletResultListener(this)
        )
        supportFragmentManager.setFragmentResultListener(
            "OPEN_LIST_PAYMENT_METHOD", this, TripPaymentResultListener(this)
        )
        supportFragmentManager.setFragmentResultListener(
            "CHANGE_PAYMENT_METHOD_TO_CASH", this, CashPaymentResultListener(this)
        )

        val tripViewModel2 = createViewModel()
        tripViewModel2.feeId.observe(this, FunctionObserver(FeeIdObserver(0, this)))
        // The trip's customer is copied into the payment view model through setIfNotEqual on every
        // change.
        tripViewModel2.customer.observe(this) { paymentViewModel.customer.setIfNotEqual(it) }
        tripViewModel2.location.observe(this, FunctionObserver(LocationObserver(2, this)))
        tripViewModel2.orderDetail.observe(this, FunctionObserver(OrderDetailObserver(2, this)))
        // Shared between the ride estimate observers below
        val mRideEstimateJob = Ref.ObjectRef<Job>()
        // All three observers get the same Ref, whose element starts as null, so until a job is
        // stored in it each of them finds none.
        tripViewModel2.rideTaxiEndSource.observe(
            this, FunctionObserver(RideTaxiEndObserver(mRideEstimateJob, this, tripViewModel2))
        )
        tripViewModel2.rideHourEstimateSource.observe(
            this, FunctionObserver(RideHourEstimateObserver(mRideEstimateJob, this, tripViewModel2))
        )
        tripViewModel2.rideMHUDEndSource.observe(
            this, FunctionObserver(RideMhudEndObserver(mRideEstimateJob, this, tripViewModel2))
        )

        // Inside run the receiver is the payment view model, so the activity has to be named as
        // this@TripActivity for owners and observers.
        paymentViewModel.run {
            paymentViewModel.promoInfo.observe(
                this@TripActivity, FunctionObserver(PromoInfoObserver(this@TripActivity))
            )
            paymentViewModel.cancelResultSource.observe(
                this@TripActivity, FunctionObserver(CancelResultObserver(this@TripActivity, this@TripActivity))
            )
            paymentViewModel.paymentMethodUpdateSource.observe(
                this@TripActivity, FunctionObserver(PaymentMethodUpdateObserver(this@TripActivity, this@TripActivity))
            )
            paymentViewModel.promotionResultSource.observe(
                this@TripActivity, FunctionObserver(PromotionResultObserver(this@TripActivity, this@TripActivity))
            )
            paymentViewModel.orderStatusErrorSource.observe(
                this@TripActivity, FunctionObserver(OrderStatusErrorObserver(this@TripActivity, this@TripActivity))
            )
        }

        // Two separate collectors subscribe to this key, each through its own valueAsSharedFlow
        // call.
        val mReceivedOrderObservable = "net.zallerel.driver.app.order"
        mReceivedOrderObservable
            .valueAsSharedFlow()
            .launchLiveData(this@TripActivity, ReceivedOrderCollector(this@TripActivity))
        mReceivedOrderObservable
            .valueAsSharedFlow()
            .launchLiveData(this@TripActivity, ReceivedOrderIdCollector<Bundle>(this@TripActivity))

        // viewModels returns a Lazy, so SettingViewModel is created only when the setup coroutine
        // first reads it.
        val settingViewModel = viewModels<SettingViewModel>()
        lifecycleScope.launch { SettingSetupCoroutine(this@TripActivity, settingViewModel).run() }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        val newOrderId = intent?.getStringExtra("order_id")
        val currentOrder = createViewModel().orderDetail.value
        // Same id, ignoring case, means this trip is already shown; two nulls also count as equal
        // here, so a missing extra with no current order does nothing.
        if (newOrderId.equals(
                currentOrder?.id,
                ignoreCase = true
            )) return
        // The screen is replaced only when the current order passes both isOrderInFuture and
        // isDriverLocked; otherwise the new intent is ignored.
        if (!TripViewItemFactory.isOrderInFuture(currentOrder)
            || !TripViewItemFactory.isDriverLocked(currentOrder)
        ) return
        finish()
        // Launcher sends only the new id, so the new screen sets up the trip without a serialized
        // order.
        Launcher.start(this, newOrderId)
    }

    /**
     * For assigned or in-process orders, the one already shown pops the back stack and any other
     * restarts this screen for it. Completed orders restart it only when their sub-status equals
     * the RETURNING value, and every other status is ignored.
     */
    override fun onOrderItemClicked(orderHistoryItem: OrderHistoryViewItem) {
        val status = orderHistoryItem.status
        if (listOf(
                OrderDetail.Status.ASSIGNED, OrderDetail.Status.IN_PROCESS
            ).contains(status)
        ) {
            // Plain equality with the view model's current id, so a null on both sides also takes
            // the pop branch.
            if (orderHistoryItem.id == createViewModel().orderId.value) {
                supportFragmentManager.popBackStack()
            } else {
                finish()
                Launcher.start(this, orderHistoryItem.id)
            }
        } else if (listOf(
                OrderDetail.Status.COMPLETED
            ).contains(status)
        ) {
            if (orderHistoryItem.subStatus == OrderDetail.Status.RETURNING.value) {
                finish()
                Launcher.start(this, orderHistoryItem.id)
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        try {
            // Any throwable raised while saving state is dropped, so a failure here does not end
            // the activity.
            super.onSaveInstanceState(outState)
        } catch (_: Throwable) {
            // ignore
        }
    }

    object Launcher {
        /**
         * navigate to trip screen
         */
        @JvmStatic fun start(activity: ContextWrapper, orderId: String?) =
            activity.run {
                startActivity(
                    Intent(activity, TripActivity::class.java).apply {
                        putExtra("order_id", orderId)
                        // NEW_TASK allows starting from a non-activity context, such as the
                        // application instance that openNextTrip passes.
                        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    })
            }
    }

    /**
     * Picks a prompt for the error. Code QR_INVALIDATE shows the translated wrong-format text,
     * other AppExceptions show their own message with the API-error button label, and any other
     * throwable goes to showException. A missing language map or key gives empty strings.
     */
    companion object { @JvmStatic fun handleError(
        activity: TripActivity,
        err: Throwable
    ) {
        val listLanguage =
            activity.createViewModel().listLanguageLive.value ?: mapOf()
        when {
            // This code check must come before the general AppException branch, which would
            // otherwise catch the error first.
            err is AppException && err.code == "QR_INVALIDATE" -> {
                activity.showPromptWithDefaults(
                    message = listLanguage["popup_mhudwrongformat_des"] ?: "",
                    confirmText = listLanguage["popup_mhudwrongformat_btn"] ?: "",
                )
            }
            err is AppException -> {
                activity.showPromptWithDefaults(
                    message = err.message,
                    confirmText = listLanguage["popup_accepterrorapi_btn"] ?: ""
                )
            }
            else -> {
                activity.showException(err)
            }
        }
    } }

    /** A one-button prompt: the Java callers' ConfirmDialogDefaults form with mask 23 (cancelable, no key, title or negative). */
    fun showPromptWithDefaults(message: String, confirmText: String) =
        ConfirmDialogHost.ConfirmDialogDefaults.showPromptWithDefaults(this, false, null, null, message, null, confirmText, 23)

    suspend fun awaitResult(
        target: FragmentManager, key: String,
    ) {
        // Suspends until the callback flow built around ResultProducer emits once; first then
        // cancels the flow, and the value is discarded.
        callbackFlow { ResultProducer(target, this@TripActivity, key).run(this) }.first()
    }

    /**
     * Turns a plain function into a LiveData Observer whose equals and hashCode follow the wrapped
     * function, so two adapters around one function compare equal.
     */
    class ObserverAdapter(private val function: Function1<Any?, Any?>) :
        Observer<Any?>,
        FunctionAdapter {
        override fun onChanged(value: Any?) {
            function(value)
        }

        override fun equals(other: Any?): Boolean =
            other is Observer<*> && other is FunctionAdapter && function == other.getFunctionDelegate()

        override fun hashCode(): Int = function.hashCode()

        override fun getFunctionDelegate(): Function<*> = function
    }
}
