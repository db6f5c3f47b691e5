/*
 * Holds the shared state of the trip screens as LiveData and runs the trip's status changes.
 * Repository flows for language, profile, settings and ongoing orders feed launchLiveData sources.
 * The order detail and the ride end results are written into private Resource sources, and
 * mediators derive the plain order, the customer and the fee id from them. The init block collects
 * the derived values for the view model's lifetime, so they keep updating while no screen observes
 * them. A confirm uploads photos and files first, then hands the resulting URLs to
 * UpdateStatusCoroutine, which sends the status, posts the outcome to the order and confirm
 * sources and logs an execute_order event.
 */
package net.zallerel.driver.app.ui.trip

import analytics.tracking.AnalyticsLogger
import android.content.Context
import android.location.Location
import android.media.AudioManager
import android.os.BatteryManager
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import extensions.distanceTo
import net.zallerel.map.utils.exts.toLatLng
import app.trip.items.NotificationHelper
import app.request.NetworkUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.launch
import language.LanguageAsyncUseCase
import livedata.combinedLiveData
import livedata.emitValue
import app.ui4.exceptionHandler
import app.ui4.launchLiveData
import livedata.mediatorLiveData
import livedata.postIfDistinct
import livedata.postValueSafe
import livedata.toEvent
import app.media.MediaRepositoryHolder
import net.zallerel.driver.app.platform.DriverApplication
import net.zallerel.driver.app.ui.trip.fragment.payment.view.e_receipt.EReceiptViewModel
import net.zallerel.driver.base.entity.Account
import net.zallerel.driver.base.entity.Customer
import net.zallerel.driver.base.entity.OrderDetail
import net.zallerel.driver.base.entity.OrderHistory
import net.zallerel.driver.base.entity.Path
import net.zallerel.driver.base.entity.Payment
import net.zallerel.driver.base.entity.RideHourEstimate
import net.zallerel.driver.base.entity.RideMHUDEnd
import net.zallerel.driver.base.entity.RideTaxiEnd
import net.zallerel.driver.base.entity.Service
import net.zallerel.driver.base.entity.Setting
import app.prefs2.AppPreferences
import app.usecase.AccountRepositoryHolder
import app.usecase.CoroutineAccountRepoProvider
import app.core.queue.Resource
import resource.errorOrNull
import app.core.queue.successOrNull
import app.trip.coroutines.endRideHour
import app.trip.coroutines.endRideTaxi
import app.trip.coroutines.endTripMHUD
import app.trip.coroutines.nextStatus
import app.trip.coroutines.update
import app.trip.coroutines.cancel
import app.order3.ActiveOrderUseCase
import app.order3.CompleteOrderUseCase
import app.order3.OrderDetailFetcher
import app.order3.OrderReceiptUseCase
import app.order3.RideEndUseCase
import app.order3.RideHourEstimateUseCase
import app.order3.RideMHUDEndUseCase
import app.base.viewmodel.BaseViewModel

/**
 * The use cases come in through the constructor, and the nested coroutine classes reach them and
 * the private sources through their model reference, so they always act on this instance's state.
 */
class TripGlobalViewModel(
    val authSharedPrefs: AppPreferences,
    val endRideHourUseCase: RideHourEstimateUseCase,
    val endRideTaxiUseCase: RideEndUseCase,
    val endRideMHUDUseCase: RideMHUDEndUseCase,
    val uploadMediaUseCase: MediaRepositoryHolder,
    val getNextTripUseCase: ActiveOrderUseCase,
    val languageAsyncUseCase: LanguageAsyncUseCase,
    val getTripDetailUseCase: OrderDetailFetcher,
    val getOnGoingAsyncUseCase: OrderReceiptUseCase,
    val updateTripStatusUseCase: CompleteOrderUseCase,
    val getUserProfileAsyncUseCase: AccountRepositoryHolder,
    val getSettingDetailAsyncUseCase: CoroutineAccountRepoProvider,
) : BaseViewModel() {
    /**
     * Each language map the use case emits is forwarded, and textMap hands this same object to the
     * base view model.
     */
    val listLanguageLive: MediatorLiveData<Map<String, String>> = launchLiveData {
        languageAsyncUseCase().collect { data ->
            postValueSafe(data)
        }
    }

    /**
     * Only Success events count: each profile is saved into the preferences before it is posted,
     * and Loading or Error events leave the last account in place.
     */
    private val userInfo: MediatorLiveData<Account> = launchLiveData {
        getUserProfileAsyncUseCase.accountRepository.observeUserProfile().collect { event ->
            if (event is Resource.Success) {
                authSharedPrefs.saveUser(event.data)
                postValue(event.data)
            }
        }
    }

    /**
     * Starts at Loading so readers see a state before the first emission, then mirrors every
     * Resource the setting flow emits.
     */
    val settingState: MediatorLiveData<Resource<Setting>> = launchLiveData {
        postValue(Resource.Loading)
        getSettingDetailAsyncUseCase.repository.getSettingDetail(false).collect { res ->
            postValue(res)
        }
    }

    /**
     * Posts null whenever the setting state is not a Success, so a Loading or Error clears the
     * timestamp; a Success whose updatedAt is 1700 posts 1700.
     */
    val updateAt: MediatorLiveData<Long?> = mediatorLiveData(settingState) {
        val state = settingState.value ?: return@mediatorLiveData
        postValue(state.successOrNull()?.data?.updatedAt)
    }

    /**
     * The fast and realtime ongoing lists each start at Loading and then follow their own
     * repository flow; only the realtime one is exposed, as orderResponse.
     */
    private val onGoingFastState: MediatorLiveData<Resource<List<OrderHistory>>> = launchLiveData {
        postValue(Resource.Loading)
        getOnGoingAsyncUseCase.orderRepository.getOnGoingAsync().collect { res ->
            postValue(res)
        }
    }

    private val onGoingRealtimeState: MediatorLiveData<Resource<List<OrderHistory>>> = launchLiveData {
        postValue(Resource.Loading)
        getOnGoingAsyncUseCase.orderRepository.getMainScope().collect { res ->
            postValue(res)
        }
    }

    /**
     * Holds the id refreshOrderDetail fetches; while it has no value, a refresh does nothing.
     */
    val _orderIdLive: MediatorLiveData<String> = MediatorLiveData()

    /**
     * refreshOrderDetail and UpdateStatusCoroutine post Success values here, and the mediators
     * below derive from it.
     */
    private val _orderDetailSource: MediatorLiveData<Resource<OrderDetail>> = MediatorLiveData()
    /**
     * Unwraps only Success values, so Loading and Error keep the last order and readers such as
     * UpdateStatusCoroutine still see the previous detail while a request runs.
     */
    val orderDetail: MediatorLiveData<OrderDetail> = mediatorLiveData(_orderDetailSource) {
        val data = _orderDetailSource.value ?: return@mediatorLiveData
        if (data is Resource.Success) {
            postValue(data.data)
        }
    }
    /**
     * Needs a Success with data; the isObvoVia flag is read from the preferences at the moment
     * each success arrives, not when rideResult is observed.
     */
    private val orderDetailForRide: MediatorLiveData<OrderDetailForRide> = mediatorLiveData(_orderDetailSource) {
        val data = _orderDetailSource.value ?: return@mediatorLiveData
        val detail = data.successOrNull()?.data ?: return@mediatorLiveData
        val forRide = OrderDetailForRide(detail, authSharedPrefs.isObvoVia())
        if (data is Resource.Success) {
            emitValue(forRide)
        }
    }
    /**
     * The latest accepted position: updateLocation filters near-duplicates through
     * LocationChangeComparator, and UpdateStatusCoroutine reads it only for ride completions and
     * express failures.
     */
    val _location = MediatorLiveData<Location>()
    /**
     * Starts false; isLoading and loading both expose this same object.
     */
    val _loading = MediatorLiveData(false)
    private val _requestParams: MediatorLiveData<HashMap<String, Any>> =
        MediatorLiveData(hashMapOf())
    /** The fee amounts entered for this trip's request (the surcharge screen stores them here). */
    val requestParams: MediatorLiveData<HashMap<String, Any>> get() = _requestParams
    /**
     * Read by UpdateStatusCoroutine to choose the promo code and the customer fields it sends;
     * written through the promoInfo getter.
     */
    private val _promoInfo: MediatorLiveData<RideTaxiEnd.PromoInfo> = MediatorLiveData()

    /**
     * The ride end results arrive through the rideHourEstimateSource, rideTaxiEndSource and
     * rideMHUDEndSource getters, and each source also has a toEvent stream.
     */
    private val _rideHourEstimateSource: MediatorLiveData<Resource<Pair<RideHourEstimate, Payment>>> =
        MediatorLiveData()

    val rideHourEstimateFlow = _rideHourEstimateSource.toEvent

    private val _rideTaxiEndSource: MediatorLiveData<Resource<Pair<RideTaxiEnd, Payment>>> =
        MediatorLiveData()
    val rideTaxiEndFlow = _rideTaxiEndSource.toEvent
    /**
     * Keeps the taxi end from the last Success so feeId can fall back on its fee id; an Error
     * leaves the previous value.
     */
    private val rideTaxiEnd: MediatorLiveData<RideTaxiEnd> = mediatorLiveData(_rideTaxiEndSource) {
        val data = _rideTaxiEndSource.value ?: return@mediatorLiveData
        if (data is Resource.Success) {
            postValue(data.data.first)
        }
    }

    private val _rideMHUDEndSource: MediatorLiveData<Resource<Pair<RideMHUDEnd, Payment>>> =
        MediatorLiveData()
    val rideMHUDEndFlow = _rideMHUDEndSource.toEvent
    /**
     * Keeps the MHUD end from the last Success, which feeId uses for orders priced as MUHD.
     */
    private val rideMUHDEnd: MediatorLiveData<RideMHUDEnd> = mediatorLiveData(_rideMHUDEndSource) {
        val data = _rideMHUDEndSource.value ?: return@mediatorLiveData
        if (data is Resource.Success) {
            postValue(data.data.first)
        }
    }

    /**
     * Recomputes when the order or either ride end changes, and waits for an order. A non-blank
     * fee id on the order wins. Without one, MUHD pricing takes the MHUD end's fee id, a RIDE_TAXI
     * service takes the taxi end's, and other services keep the blank or null id, a blank one
     * being posted. Example: fee null, MUHD pricing and MHUD end feeId F7 give F7. A null result
     * posts nothing, so the last fee id stays.
     */
    val feeId: MediatorLiveData<String> = combinedLiveData(
        orderDetail,
        rideTaxiEnd,
        rideMUHDEnd,
    ) {
        val detail = orderDetail.value ?: return@combinedLiveData
        val rideTaxi = rideTaxiEnd.value
        val rideMHUD = rideMUHDEnd.value
        var id = detail.fee?.id
        if (!id.isNullOrBlank() || detail.pricingMode != OrderDetail.PricingMode.MUHD) {
            // Taxi rides without a fee on the order take the one from the ride end
            if (id.isNullOrBlank() && detail.service?.type == Service.Type.RIDE_TAXI) {
                id = rideTaxi?.feeId
            }
        } else {
            id = rideMHUD?.feeId
        }
        if (id != null) {
            postValueSafe(id)
        }
    }

    /**
     * Follows the order's customer; an order without one posts nothing and keeps the previous
     * customer.
     */
    val customer: MediatorLiveData<Customer> = combinedLiveData(orderDetail) {
        val detail = orderDetail.value ?: return@combinedLiveData
        detail.customer?.let { postValueSafe(it) }
    }

    val _eReceiptState: MediatorLiveData<EReceiptViewModel.EReceiptInfo> =
        MediatorLiveData()

    /**
     * Carries the outcome of a confirm or status update as Loading, then Success with the updated
     * order or Error; it is exposed raw as topUpPopup and as confirmFlow events.
     */
    private val _confirmSource: MediatorLiveData<Resource<OrderDetail>> = MediatorLiveData()
    val confirmFlow = _confirmSource.toEvent

    init {
        // Collect these LiveData for the whole lifetime of the view model so they stay active
        feeId.asFlow().launchIn(viewModelScope)
        userInfo.asFlow().launchIn(viewModelScope)
        customer.asFlow().launchIn(viewModelScope)
        orderDetail.asFlow().launchIn(viewModelScope)
        settingState.asFlow().launchIn(viewModelScope)
        onGoingFastState.asFlow().launchIn(viewModelScope)
        onGoingRealtimeState.asFlow().launchIn(viewModelScope)
    }

    override val textMap: MutableLiveData<Map<String, String>>
        get() = listLanguageLive

    /**
     * Runs ConfirmTripCoroutine on the IO dispatcher. The returned Job ends only after the uploads
     * and the status update it joins. The defaults complete the point with no survey, comment or
     * files.
     */
    fun confirm(
        status: Path.Status = Path.Status.COMPLETED,
        survey: Int? = null,
        comment: String? = null,
        photos: List<String> = emptyList(),
        uploads: List<String> = emptyList(),
    ): Job = viewModelScope.launch(exceptionHandler + Dispatchers.IO) {
        ConfirmTripCoroutine(
            model = this@TripGlobalViewModel,
            status = status,
            survey = survey,
            comment = comment,
            photos = photos,
            uploads = uploads,
        ).invoke()
    }

    /**
     * These three launch the endRideHour, endRideTaxi and endTripMHUD extensions on this model in
     * viewModelScope, with failures going to exceptionHandler; only sendEvent forces the Main
     * dispatcher.
     */
    fun retryPendingUploads() {
        viewModelScope.launch(exceptionHandler) {
            endRideHour()
        }
    }

    fun sendPendingEvents() {
        viewModelScope.launch(exceptionHandler) {
            endRideTaxi()
        }
    }

    fun sendEvent(data: String) {
        viewModelScope.launch(exceptionHandler + Dispatchers.Main) {
            endTripMHUD(data)
        }
    }

    /** The trip's analytics params, renewed with each order update, for the screens that log with them. */
    val tripInfo: LiveData<Array<Pair<String, String>>> get() = orderDetail.map { buildAnalyticsParams() }

    /**
     * Builds a fresh map on each call, so every caller gets the current values and a new
     * timestamp. Keys appear only when their source holds a value, and the array order follows
     * HashMap iteration, not the order written below. Once settings hold any state, their keys are
     * present even when not loaded, as an empty status and auto_accept false.
     */
    fun buildAnalyticsParams(): Array<Pair<String, String>> {
        val params = HashMap<String, String>()

        // --- Session & Timestamp ---
        params["session_id"] = authSharedPrefs.getLastSessionId().toString()
        params["timestamp"] = System.currentTimeMillis().toString()

        // --- User Info ---
        userInfo.value?.let { user ->
            params["user_id"] = user.userId ?: ""
        }

        // --- Setting ---
        settingState.value?.let { state ->
            // Operation Status
            params["operation_status"] = state.successOrNull()?.data?.status ?: ""
            // Auto Accept
            params["auto_accept"] = (state.successOrNull()?.data?.autoAccept ?: false).toString()
        }

        // --- Order Detail Info ---
        orderDetail.value?.let { inof ->
            // Order ID
            params["order_id"] = inof.id ?: ""

            // Service Type
            params["service_type"] = inof.service?.serviceTypeStr ?: ""

            // Fee ID
            params["fee_id"] = inof.fee?.id ?: ""

            // Current Path Information
            inof.currentPath?.let { currentPath ->
                // Find index of current path
                val pathIndex = inof.path.indexOfFirst { it.id == currentPath.id }

                params["point_id"] = currentPath.id ?: ""
                params["point_type"] = currentPath.typeStr ?: ""
                params["point_status"] = currentPath.statusStr ?: ""
                // indexOfFirst gives -1 when no path in the list has the current path's id; with
                // path ids A, B, C and current B the index is 1.
                params["point_index"] = pathIndex.toString()
            }
        }

        // Convert HashMap to Array of Pairs and return
        return params.map { Pair(it.key, it.value) }.toTypedArray()
    }

    /**
     * Launches the nextStatus extension on the IO dispatcher, with failures going to
     * exceptionHandler.
     */
    fun clearOrderCache() {
        viewModelScope.launch(exceptionHandler + Dispatchers.IO) {
            nextStatus()
        }
    }

    /**
     * Fetches the order for the id in _orderIdLive and posts it as Success. Any failure, including
     * a result that is not an OrderDetail, is caught by runCatching and posts nothing, so the
     * previous order stays and no Error reaches the UI.
     */
    fun refreshOrderDetail(): Job = viewModelScope.launch(exceptionHandler + Dispatchers.IO) {
        val orderId = _orderIdLive.value ?: return@launch
        runCatching {
            val result = getTripDetailUseCase.fetchOrderDetail(
                OrderDetailFetcher.Param(orderId)
            ) as OrderDetail
            _orderDetailSource.postValue(Resource.Success(result))
        }
    }

    /**
     * Reads everything at call time through the application instance. Bandwidth values are
     * truncated to whole numbers, battery is the capacity property as a percentage, and
     * media_volume is the music stream's volume index rather than a percentage.
     */
    fun logDeviceInfo() {
        val networkStats = NotificationHelper.getLinkBandwidth(DriverApplication.getInstance())
        AnalyticsLogger.logAnalytics(
            "device_log",
            "user_id" to authSharedPrefs.getUserId(),
            "session_id" to authSharedPrefs.getLastSessionId().toString(),
            "timestamp" to System.currentTimeMillis().toString(),
            "network" to NotificationHelper.getNetworkType(DriverApplication.getInstance()),
            "upload_speed" to networkStats.first.toInt().toString(),
            "download_speed" to networkStats.second.toInt().toString(),
            "battery" to (DriverApplication.getInstance()
                .getSystemService(Context.BATTERY_SERVICE) as BatteryManager)
                .getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY).toString(),
            "media_volume" to (DriverApplication.getInstance()
                .getSystemService(Context.AUDIO_SERVICE) as AudioManager)
                .getStreamVolume(AudioManager.STREAM_MUSIC).toString(),
        )
    }

    /**
     * Posts from the IO dispatcher; postIfDistinct is given LocationChangeComparator to judge
     * whether the new fix differs from the last one.
     */
    fun updateLocation(location: Location): Job = viewModelScope.launch(exceptionHandler + Dispatchers.IO) {
        _location.postIfDistinct(location, LocationChangeComparator)
    }

    fun updateStatus(
        status: Path.Status,
        survey: Int?,
        comment: String?,
        photos: List<String>,
        uploads: List<String>,
    ): Job = viewModelScope.launch(exceptionHandler + Dispatchers.IO) {
        UpdateStatusCoroutine(
            model = this@TripGlobalViewModel,
            status = status,
            survey = survey,
            comment = comment,
            photos = photos,
            uploads = uploads,
        ).invoke()
    }

    // Decides whether a new location counts as the same position as the previous one
    object LocationChangeComparator : Function2<Location?, Location?, Boolean> {
        /**
         * With no previous location it returns false, so the first fix is never treated as the
         * same; otherwise a move of less than 3 in distanceTo's units counts as no change. The new
         * location must not be null, as the !! throws on it.
         */
        override fun invoke(old: Location?, new: Location?): Boolean {
            val oldX = old ?: return false
            return oldX.toLatLng().distanceTo(new!!.toLatLng()) < 3
        }
    }

    /** Starts the screen on [orderId], or on [order] as it came with the intent. */
    suspend fun setUpNewTrip(orderId: String?, order: OrderDetail?) = update(orderId, order)

    // The names the trip screen and the app/trip/coroutines extensions read.
    val orderId: MediatorLiveData<String> get() = _orderIdLive
    /**
     * orderId and orderIdLive return the same object, so a write through either name reaches every
     * reader of both.
     */
    val orderIdLive: MediatorLiveData<String> get() = _orderIdLive
    /**
     * Exposes the order source for writing from outside; Success values posted here flow into
     * orderDetail, orderDetailForRide, customer and feeId.
     */
    val orderDetailSource: MediatorLiveData<Resource<OrderDetail>> get() = _orderDetailSource
    /** The order and driver parameters every execute_order event carries (screens add their own). */
    fun trackingParams(): Array<Pair<String, String>> = buildAnalyticsParams()
    /** The same parameters, as the payment bill's row clicks read them. */
    val analyticsData: Array<Pair<String, String>> get() = buildAnalyticsParams()
    /** The same parameters, as the setting screen's row clicks read them. */
    val commonParams: Array<Pair<String, String>> get() = buildAnalyticsParams()
    /** After a setting screen event is logged, the device state is logged with it. */
    fun onAnalyticsLogged() = logDeviceInfo()
    /** After a setting switch event is logged, the device state is logged with it. */
    fun onSettingChanged() = logDeviceInfo()
    val location: MediatorLiveData<Location> get() = _location
    val promoInfo: MediatorLiveData<RideTaxiEnd.PromoInfo> get() = _promoInfo
    /**
     * The ride end sources exposed for writing. bookingError, actionBook and moreAction below are
     * the same event streams as rideTaxiEndFlow, rideHourEstimateFlow and rideMHUDEndFlow.
     */
    val rideHourEstimateSource get() = _rideHourEstimateSource
    val rideTaxiEndSource get() = _rideTaxiEndSource
    val rideMHUDEndSource get() = _rideMHUDEndSource
    val isLoading: MediatorLiveData<Boolean> get() = _loading
    /** The same flag under the name the card-PIN screen sets it by. */
    val loading: MediatorLiveData<Boolean> get() = _loading
    /**
     * orderResponse is the realtime ongoing list, and topUpPopup is the confirm source itself, not
     * a copy.
     */
    val orderResponse: MediatorLiveData<Resource<List<OrderHistory>>> get() = onGoingRealtimeState
    val topUpPopup: MediatorLiveData<Resource<OrderDetail>> get() = _confirmSource
    val rideResult: MediatorLiveData<OrderDetailForRide> get() = orderDetailForRide
    val bookingError get() = rideTaxiEndFlow
    val actionBook get() = rideHourEstimateFlow
    val moreAction get() = rideMHUDEndFlow

    /** The device snapshot that follows the cancel screen's execute_order event. */
    fun onCancelClick() = logDeviceInfo()

    /** Cancels at the current point: FAILED with the reason's code and the driver's own text. */
    suspend fun cancelOrder(code: Int?, reason: String?) = cancel(code, reason.orEmpty())

    /** A status update without photos; [orderId] is the reason code the point fails with. */
    fun updateOrderStatus(orderId: Int?, status: Path.Status, reason: String?): Job =
        updateStatus(status, orderId, reason, emptyList(), emptyList())

    /**
     * isRide carries the preference flag as read when the order's Success arrived.
     */
    data class OrderDetailForRide(val orderDetail: OrderDetail, val isRide: Boolean)

    class UpdateStatusCoroutine(
        private val model: TripGlobalViewModel,
        private val status: Path.Status,
        private val survey: Int?,
        private val comment: String?,
        private val photos: List<String>,
        private val uploads: List<String>,
    ) {
        // Sends one status change for the current point. Without an order or a current path it
        // returns before posting Loading, so the confirm state is left untouched.
        suspend fun invoke() {
            val orderDetail = model.orderDetail.value ?: return
            val path = orderDetail.currentPath ?: return
            model._confirmSource.postValueSafe(Resource.Loading)
            // Coordinates go out only when a ride taxi or ride hour completes at a point that is
            // not a pick-up, or when an express on-demand order fails at such a point; other
            // changes send null latitude and longitude.
            val isRideCompleted = status == Path.Status.COMPLETED && path.type != Path.Type.PICK_UP &&
                listOf(Service.Type.RIDE_TAXI, Service.Type.RIDE_HOUR).contains(orderDetail.service?.type)
            val isExpressFailed = status == Path.Status.FAILED && path.type != Path.Type.PICK_UP &&
                listOf(Service.Type.EXPRESS_ONDEMAND).contains(orderDetail.service?.type)
            val promoInfo = model._promoInfo.value
            // The code is sent only when the promo was accepted.
            val promoParam = if (promoInfo?.isSuccess == true) promoInfo?.promoCode else null
            // A promo that was entered but not accepted drops the customer id and phone
            val promoRejected = promoInfo != null && promoParam == null
            val customer = model.customer.value
            // customerId falls back to customer.id whenever customerId is null or the promo is
            // rejected, and the phone is then dropped. Example: promo info with isSuccess false
            // rejects it; with no promo info both fields come from the customer as they are. A
            // successful promo with a null code also counts as rejected.
            val customerId = customer?.customerId?.takeUnless { promoRejected } ?: customer?.id
            val customerPhone = customer?.phoneNumber?.takeUnless { promoRejected }
            val withLocation = isRideCompleted || isExpressFailed
            val latitude = if (withLocation) model._location.value?.latitude else null
            val longitude = if (withLocation) model._location.value?.longitude else null
            // Records whichever branch ran, so the analytics event below can report its error
            // code.
            var result: Resource<OrderDetail>? = null
            runCatching {
                // A null path id is sent as an empty string, and the fee id is whatever feeId
                // holds at this moment, possibly null.
                val updatedOrderDetail = model.updateTripStatusUseCase.execute(
                    CompleteOrderUseCase.Param(
                        orderDetail,
                        path.id ?: "",
                        status.value,
                        survey,
                        comment,
                        photos,
                        uploads,
                        model.feeId.value,
                        latitude,
                        longitude,
                        promoParam,
                        customerId,
                        customerPhone,
                    )
                )
                val success = Resource.Success(updatedOrderDetail)
                result = success
                model._orderDetailSource.postValue(success)
                model._confirmSource.postValue(success)
            }.exceptionOrNull()?.let { throwable ->
                val error = Resource.Error(NetworkUtils.unwrapError(throwable))
                result = error
                model._confirmSource.postValue(error)
            }
            // The execute_order event is logged after success and failure alike, followed by a
            // device log; error_code is empty on success.
            val errorCode = result?.errorOrNull()?.let { NetworkUtils.toErrorCode(it.error) }
            AnalyticsLogger.logAnalytics(
                "execute_order",
                *model.buildAnalyticsParams(),
                "component" to "execute button",
                "action" to "click",
                "target" to status.value,
                "error_code" to (errorCode ?: ""),
            )
            model.logDeviceInfo()
        }
    }

    class ConfirmTripCoroutine(
        private val model: TripGlobalViewModel,
        private val status: Path.Status,
        private val survey: Int?,
        private val comment: String?,
        private val photos: List<String>,
        private val uploads: List<String>,
    ) {
        /**
         * Uploads come before the status change, photos first and then the other files, one at a
         * time in list order. Any failed upload posts an Error and returns, so no status is sent
         * with a partial list.
         */
        suspend fun invoke() {
            model._confirmSource.postValueSafe(Resource.Loading)
            val orderDetail = model.orderDetail.value
            val customer = model.userInfo.value
            val userId = customer?.userId ?: ""
            val orderId = orderDetail?.id ?: ""
            val path = orderDetail?.currentPath
            val pathId = path?.id ?: ""
            // The label prefix is cancel for FAILED, express for express on-demand orders and trip
            // otherwise. Example: a completed trip gives trip/u1/o9/p2, and missing values become
            // empty segments.
            val labelName = if (status == Path.Status.FAILED) {
                "cancel"
            } else {
                if (orderDetail?.serviceType == Service.Type.EXPRESS_ONDEMAND) {
                    "express"
                } else {
                    "trip"
                }
            }
            // lazy builds the label once, on the first upload, and never when both lists are
            // empty.
            val label = lazy { "$labelName/$userId/$orderId/$pathId" }
            val uploadedPhotoUrls = runCatching {
                photos.map { localPath ->
                    model.uploadMediaUseCase.mediaRepository.upload(
                        localPath,
                        orderId,
                        label.value,
                        true,
                        false,
                        500,
                    )
                }
            }
            uploadedPhotoUrls.exceptionOrNull()?.let { throwable ->
                model._confirmSource.postValueSafe(Resource.Error(NetworkUtils.unwrapError(throwable)))
                return
            }
            val uploadedFileUrls = runCatching {
                uploads.map { localPath ->
                    model.uploadMediaUseCase.mediaRepository.upload(
                        localPath,
                        orderId,
                        label.value,
                        true,
                        false,
                        500,
                    )
                }
            }
            uploadedFileUrls.exceptionOrNull()?.let { throwable ->
                model._confirmSource.postValueSafe(Resource.Error(NetworkUtils.unwrapError(throwable)))
                return
            }
            // The uploaded URLs replace the local paths. join keeps this coroutine, and so the Job
            // from confirm, running until the status update ends; updateStatus posts Loading again
            // before sending.
            model.updateStatus(
                status,
                survey,
                comment,
                uploadedPhotoUrls.getOrThrow(),
                uploadedFileUrls.getOrThrow(),
            ).join()
        }
    }
}
