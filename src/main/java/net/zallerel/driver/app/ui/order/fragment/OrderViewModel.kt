/*
 * Drives the screen that offers an incoming order to the driver. It reports the order as displayed
 * through a dispatch status update, builds the scrolling list of view items from the order detail,
 * the text map and an ETA config, counts down the accept window, and derives the accept button's
 * label and timer. Writing orderId or displayStatus triggers orderDisplayState, and its result
 * starts countDown. orderDetailState feeds viewItemList and countDown. countDown,
 * acceptLoadingState, viewItemList and textMap together produce buttonAcceptInfo. The accept type
 * sent with the display report depends on settingState having loaded by then.
 */
package net.zallerel.driver.app.ui.order.fragment

import analytics.tracking.AnalyticsLogger
import android.text.format.DateFormat
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asFlow
import app.base.viewmodel.BaseViewModel
import common.isTrue
import app.config.usecase.GetConfigAsyncUseCase
import app.order3.DispatchStatusUpdater as UpdateDispatchUseCase
import errors.toDomainError
import extensions.bottomSpaceHeight
import livedata.combineLiveData
import app.ui4.dpToPx
import extensions.formatDistance
import app.ui4.launchLiveData
import extensions.longOrDefault
import app.ui4.mergeLiveData
import extensions.orDefault
import extensions.orDefaultValue
import app.ui4.orZero
import extensions.toDisplayString
import app.ui4.toLiveData as toEventLiveData
import helpers.HtmlUtils
import helpers.isScheduled
import helpers.isScheduledToday
import helpers.scheduleTime
import helpers.toListItems
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.firstOrNull
import app.di.LocationHolder
import net.zallerel.driver.app.model.ExtraTimeConfig
import net.zallerel.driver.app.ui.adapters.InfoViewItem
import net.zallerel.driver.app.ui.adapters.ListViewItem
import net.zallerel.driver.app.ui.adapters.OptionViewItem
import net.zallerel.driver.app.ui.order.fragment.adapters.OrderDistanceATAViewItem
import net.zallerel.driver.app.ui.order.fragment.adapters.OrderDistanceHeaderViewItem
import net.zallerel.driver.app.ui.order.fragment.adapters.OrderDistanceObvoViaViewItem
import net.zallerel.driver.app.ui.order.fragment.adapters.OrderDistanceStopViewItem
import net.zallerel.driver.app.ui.order.fragment.adapters.OrderHeaderViewItem
import net.zallerel.driver.base.entity.OrderDetail
import net.zallerel.driver.base.entity.Path
import net.zallerel.driver.base.entity.Service
import net.zallerel.driver.base.entity.Setting
import net.zallerel.driver.base.entity.UpdateDispatchStatus
import net.zallerel.driver.base.ui.adapters.LoadingViewItem
import net.zallerel.driver.base.ui.adapters.SpaceViewItem
import net.zallerel.driver.base.ui.adapters.ViewItem
import app.order2.OptionLevelMapper
import app.order2.PaymentMethodGetter
import app.order2.PaymentLabelResolver
import app.prefs2.AppPreferences as SharedPrefs
import net.zallerel.driver.app.R
import app.core.queue.Resource
import app.core.queue.asSuccess
import setting.GetSettingDetailAsyncUseCase
import java.util.Locale

/**
 * sharedPrefs is written only while building the list for an Obvo Via order; the three use cases
 * back the dispatch report, the setting loader and the config loader.
 */
class OrderViewModel(
    val sharedPrefs: SharedPrefs,
    val updateDispatchUseCase: UpdateDispatchUseCase,
    val getSettingDetailAsyncUseCase: GetSettingDetailAsyncUseCase,
    val getConfigAsyncUseCase: GetConfigAsyncUseCase
) : BaseViewModel() {
    /**
     * A single header placeholder, posted while the order detail loads; buttonAcceptInfo posts
     * nothing while any LoadingViewItem is in the list.
     */
    val loadingItems = listOf(
        LoadingViewItem(R.layout.rv_item_order_header_loading),
    )

    /**
     * Writing orderId or displayStatus re-runs orderDisplayState; orderDetailState drives both
     * viewItemList and countDown.
     */
    val orderId = MutableLiveData<String>()
    val displayStatus = MutableLiveData<String>()
    val orderDetailState = MutableLiveData<Resource<OrderDetail>>()

    /**
     * Posts Loading first, then every resource the repository flow emits; the false argument is
     * passed through unchanged.
     */
    val settingState: MutableLiveData<Resource<Setting>> = launchLiveData {
        postValue(Resource.Loading)

        getSettingDetailAsyncUseCase.repository.getSettingDetail(false)
            .collect { postValue(it) }
    }

    /**
     * Re-runs whenever orderId or displayStatus changes, and does nothing until an orderId exists.
     */
    val orderDisplayState: MutableLiveData<Resource<UpdateDispatchStatus>> =
        mergeLiveData(orderId, displayStatus) {
            val orderId = orderId.value ?: return@mergeLiveData
            // When the status is already "DISPLAYED", an error with a bare Throwable is posted
            // instead of a second report, so countDown falls back to the order's own expiry time.
            if (displayStatus.value == "DISPLAYED") {
                postValue(Resource.Error(Throwable()))
                return@mergeLiveData
            }
            // Any exception from logging or from the update is caught and posted as a domain
            // error, not thrown.
            runCatching {
                AnalyticsLogger.logAnalytics("Order Displayed", "order_id" to orderId)
                // Reads whatever settingState holds at this moment: if the setting is still
                // loading or failed, the accept type sent is "manual".
                val setting = settingState.value?.asSuccess()?.data
                val acceptType = if (setting?.autoAccept.isTrue()) "auto_accept" else "manual"
                // The last known coordinates are sent as nulls when no location has been recorded.
                val status = updateDispatchUseCase.updateDispatchStatus(
                    UpdateDispatchUseCase.DispatchStatusParam(
                        orderId,
                        "DISPLAYED",
                        acceptType,
                        LocationHolder.lastLocation?.latitude,
                        LocationHolder.lastLocation?.longitude
                    )
                )
                postValue(Resource.Success(status))
            }.onFailure {
                postValue(Resource.Error(it.toDomainError()))
            }
        }

    /**
     * Loads the config stored under the key "eta_alert" as an ExtraTimeConfig, posting Loading
     * first.
     */
    val extraTimeConfig: MutableLiveData<Resource<ExtraTimeConfig>> = launchLiveData {
        postValue(Resource.Loading)

        getConfigAsyncUseCase.execute(GetConfigAsyncUseCase.Params("eta_alert"), ExtraTimeConfig::class.java)
            .collect { postValue(it) }
    }

    /**
     * Rebuilds the whole list whenever the order detail, the texts or the ETA config changes; both
     * the detail and the texts must be present.
     */
    val viewItemList: MutableLiveData<List<ViewItem>> = combineLiveData<List<ViewItem>>(
        orderDetailState,
        textMap,
        extraTimeConfig
    ) {
        val orderDetailResource = orderDetailState.value ?: return@combineLiveData
        val texts = textMap.value ?: return@combineLiveData
        if (orderDetailResource is Resource.Loading) {
            postValue(loadingItems)
            return@combineLiveData
        }
        // An Error resource leaves the previously posted list in place.
        if (orderDetailResource !is Resource.Success) return@combineLiveData

        val items = ArrayList<ViewItem>()
        val orderDetail = orderDetailResource.data
        val totalFeeDisplay = orderDetail.fee?.totalFeeDisplay
        // COD values come only from the first path entry, and are empty when the path is empty.
        val payCodDisplay = orderDetail.path.getOrNull(0)?.addon?.payCodDisplay.orEmpty()
        val isExpressCod = orderDetail.service?.type == Service.Type.EXPRESS_ONDEMAND &&
            orderDetail.path.getOrNull(0)?.addon?.payCod.orEmpty().isNotBlank()
        // Example: an EXPRESS_ONDEMAND order whose first stop has a non-blank payCod counts as
        // express COD and gets the body style even when a total fee is shown; the title style
        // needs non-COD plus a non-blank fee.
        val feeStyle = if (!isExpressCod && !totalFeeDisplay.isNullOrBlank()) {
            R.style.Text_Title_Medium_Bold
        } else {
            R.style.Text_Body_Large_Bold
        }

        val options = ArrayList<OptionViewItem>()
        // optionType is passed as the initializer to both optionLevel and optionText, so the
        // payment method is resolved once and shared.
        val optionType = lazy(PaymentMethodGetter(orderDetail))
        val optionLevel = lazy(OptionLevelMapper(optionType))
        val optionText = lazy(PaymentLabelResolver(texts, optionType))
        // Options are added in a fixed order: payment label, incentive, then discount.
        if (!optionText.value.isNullOrBlank()) {
            options.add(OptionViewItem(text = optionText.value.orEmpty(), level = optionLevel.value))
        }
        if (!orderDetail.incentiveDisplay.isNullOrBlank()) {
            options.add(
                OptionViewItem("INCENTIVE_DISPLAY", orderDetail.incentiveDisplay.orEmpty(), OptionViewItem.Level.LEVEL_3)
            )
        }
        // The discount label appears only for a strictly positive discount; a null discount counts
        // as zero.
        if (orderDetail.fee?.feeBreakdown?.discount.orZero() > 0.0) {
            options.add(OptionViewItem(text = texts["intrip_discount_label"].orEmpty()))
        }

        // The taxi fee text is used only when totalFeeDisplay is null; a blank display is kept as
        // is.
        items.add(
            OrderHeaderViewItem(
                orderDetail.service?.iconUrl.orEmpty(),
                orderDetail.service?.displayName.orEmpty(),
                orderDetail.paymentMethodStr.orEmpty(),
                texts["acceptorder_orderfee_title"].orEmpty(),
                totalFeeDisplay ?: texts["acceptorder_taxifee_des"].orEmpty(),
                feeStyle,
                texts["acceptorder_buyout_title"].orEmpty(),
                payCodDisplay,
                isExpressCod,
                options,
                orderDetail.fee?.feeBreakdown?.surgeMultiplier.orZero()
            )
        )

        // Orders scheduled for today fill only {time}; other scheduled orders fill {time} and
        // {date}; unscheduled orders get an empty banner.
        val scheduleBanner = if (orderDetail.isScheduled() && orderDetail.isScheduledToday()) {
            texts["acceptorder_schedulingtoday_banner"].orEmpty()
                .replace("{time}", DateFormat.format("HH:mm", orderDetail.scheduleTime()).toString())
        } else if (orderDetail.isScheduled()) {
            texts["acceptorder_scheduling_banner"].orEmpty()
                .replace("{time}", DateFormat.format("HH:mm", orderDetail.scheduleTime()).toString())
                .replace("{date}", DateFormat.format("dd/MM/yyyy", orderDetail.scheduleTime()).toString())
        } else {
            ""
        }

        val extraTimeEnabled = extraTimeConfig.value?.asSuccess()?.data?.enable == true
        // The ETA card appears only when the config is enabled and the order is not Obvo Via, not
        // scheduled and not express on-demand.
        if (extraTimeEnabled && !orderDetail.isObvoVia && !orderDetail.isSchedule.orDefault(false) &&
            orderDetail.service?.type != Service.Type.EXPRESS_ONDEMAND
        ) {
            val estimateTimeArrival = orderDetail.tripData?.estimateTimeArrival
            val arrivalTime = if (estimateTimeArrival != null) {
                val extraTime = extraTimeConfig.value?.asSuccess()?.data?.bufferTime.orDefaultValue(0)
                // The ETA plus the buffer is split by 60: for example 125 + 10 = 135 becomes
                // "2:15". toInt drops any fraction.
                val total = (estimateTimeArrival + extraTime).toInt()
                String.format(Locale.US, "%d:%02d", total / 60, total % 60)
            } else {
                ""
            }
            items.add(OrderDistanceATAViewItem(texts["accept_order_eta_card"].orEmpty(), arrivalTime))
        }

        // Every scheduled order gets the schedule info card, using the banner text chosen above.
        if (orderDetail.isScheduled()) {
            items.add(
                InfoViewItem(
                    "ORDER_SCHEDULE",
                    R.drawable.ic_timer_on_surface_24dp,
                    scheduleBanner,
                    R.style.Text_Body_Medium_Bold,
                    R.drawable.bg_corners_radius_12dp_solid_color_warning_variant
                )
            )
        }

        val obvoViaItems = ArrayList<ViewItem>()
        // These preference writes repeat on every rebuild of the list, not just once.
        if (orderDetail.isObvoVia) {
            sharedPrefs.setObvoVia(true)
            sharedPrefs.setOrderIdObvoVia(orderId.value.orEmpty())
            obvoViaItems.add(
                OrderDistanceObvoViaViewItem(texts["acceptorder_obvovia_banner"].orEmpty())
            )
        }
        items.addAll(obvoViaItems)

        val distanceItems = ArrayList<ViewItem>()
        // RIDE_HOUR fills distance and hours from its package. Other types except taxi count the
        // path entries that are not PICK_UP: a pickup plus two drops gives 2. Taxi gets no text
        // and no header.
        val distanceDescription = if (orderDetail.service?.type == Service.Type.RIDE_HOUR) {
            texts["acceptorder_triphour_des"].orEmpty()
                .replace("{distance}", orderDetail.rideHourPackageInfo?.distance.formatDistance())
                .replace("{hour}", orderDetail.rideHourPackageInfo?.hour.toDisplayString())
        } else if (orderDetail.service?.type != Service.Type.RIDE_TAXI) {
            val withDistance = texts["acceptorder_tripdistance_des"].orEmpty()
                .replace("{distance}", orderDetail.distance.formatDistance())
            val stopPointCount = orderDetail.path.filter { it.type != Path.Type.PICK_UP }.size
            withDistance.replace("{stoppoint}", stopPointCount.toString())
        } else {
            ""
        }
        if (orderDetail.service?.type != Service.Type.RIDE_TAXI) {
            distanceItems.add(
                OrderDistanceHeaderViewItem(
                    distanceDescription,
                    R.drawable.bg_corners_radius_top_12dp_solid_color_surface
                )
            )
        }

        // Only entries with a non-blank address become rows, and index counts these filtered rows,
        // while the icon check below uses the full path size.
        val stops = orderDetail.path.filter { !it.address.isNullOrBlank() }
        val stopItems = stops.mapIndexed { index, stop ->
            val stopIcon = if (index == 0) {
                R.drawable.img_stop_first
            } else if (orderDetail.path.size == 2 && index == 1) {
                R.drawable.img_stop_none
            } else {
                R.drawable.img_stop
            }
            // A lone row is fully rounded, the last of several is rounded at the bottom, and the
            // rest are flat, so they join the header's rounded top.
            val background = if (stops.size == 1) {
                R.drawable.bg_corners_radius_12dp_solid_color_surface
            } else if (index != stops.lastIndex) {
                R.drawable.bg_solid_color_surface
            } else {
                R.drawable.bg_corners_radius_bottom_12dp_solid_color_surface
            }
            // The same pickup distance is computed for every row.
            val pickupDistance = orderDetail.tripData?.estimateDistanceArrival.formatDistance()
            // Bolding matches only when the template places "km" right after {distance}; for
            // example "3.2km" becomes "<b>3.2km</b>".
            val pickupDistanceText = HtmlUtils.fromHtml(
                texts["acceptorder_pickupdistance_des"].orEmpty()
                    .replace("{distance}", pickupDistance)
                    .replace(pickupDistance + "km", "<b>${pickupDistance}km</b>")
            )
            val obvoViaText = if (orderDetail.isObvoVia) {
                texts["acceptorder_obvovia_text"].orEmpty()
            } else {
                ""
            }
            // Only taxi rows get 12dp of padding, which makes up for the missing distance header.
            val taxiPadding = if (orderDetail.service?.type == Service.Type.RIDE_TAXI) 12.dpToPx() else 0
            OrderDistanceStopViewItem(
                pickupDistanceText,
                "",
                obvoViaText,
                stopIcon,
                index.toString(),
                stop.shortAddress.orEmpty(),
                stop.address.orEmpty(),
                index != stops.lastIndex,
                index != 0 && stops.size != 2,
                index == 0,
                taxiPadding,
                background
            )
        }
        distanceItems.addAll(stopItems)
        items.addAll(distanceItems)

        // A bottom spacer always follows the stops; the detail list is added only when toListItems
        // returns non-null.
        items.add(SpaceViewItem(height = bottomSpaceHeight()))
        val detailItems = orderDetail.toListItems(null)
        if (detailItems != null) {
            items.add(ListViewItem("", detailItems))
        }
        postValue(items)
    }.apply { postValue(loadingItems) }

    /**
     * Triggered by the display report, this suspends until orderDetailState first holds a Success
     * and returns when that flow ends without one.
     */
    val countDown: MutableLiveData<Long> = mergeLiveData<Long>(orderDisplayState) {
        val orderDetail = orderDetailState.asFlow()
            .filter { it is Resource.Success }
            .firstOrNull()
            ?.asSuccess()
            ?.data ?: return@mergeLiveData
        val dispatchResource = orderDisplayState.value ?: return@mergeLiveData
        val dispatchStatus = dispatchResource.asSuccess()?.data

        // End of the accept window in epoch millis
        val endTime = if (dispatchStatus != null && longOrDefault(0L, dispatchStatus.dispatchExpiredAt) != 0L) {
            minOf(
                longOrDefault(0L, dispatchStatus.dispatchExpiredAt) - longOrDefault(0L, dispatchStatus.dispatchStartedAt),
                longOrDefault(0L, dispatchStatus.dispatchTimeout)
            ) * 1000L + System.currentTimeMillis()
        } else {
            longOrDefault(Long.MAX_VALUE, orderDetail.tripData?.expiredAt?.toLongOrNull()?.times(1000L))
        }

        AnalyticsLogger.logAnalytics(
            "Count Down",
            "order_id" to orderId.value.toString(),
            "Time End" to endTime.toString(),
            "Dispatch Timeout" to longOrDefault(0L, dispatchStatus?.dispatchTimeout).toString(),
            "Dispatch Expired At" to longOrDefault(0L, dispatchStatus?.dispatchExpiredAt).toString(),
            "Dispatch Started At" to longOrDefault(0L, dispatchStatus?.dispatchStartedAt).toString()
        )
        // A window that has already ended posts 0 once instead of ticking.
        if (endTime < System.currentTimeMillis()) {
            postValue(0L)
            return@mergeLiveData
        }

        // Posts the whole seconds remaining about once a second, truncated: 29999 ms left posts
        // 29.
        while (System.currentTimeMillis() < endTime) {
            postValue((endTime - System.currentTimeMillis()) / 1000)
            delay(1000L)
        }
    }.apply { value = 30L }

    val acceptLoadingState = MutableLiveData<Resource<Boolean>>()
    val acceptLoadingFlow = acceptLoadingState.toEventLiveData()

    val acceptStatus = MutableLiveData<Resource<Boolean>>()

    /**
     * Recomputed on any change of its four sources. It posts nothing while the list is empty or
     * still loading, or once acceptance has succeeded.
     */
    val buttonAcceptInfo: MutableLiveData<ButtonAcceptInfo> = combineLiveData(
        countDown,
        acceptLoadingState,
        viewItemList,
        textMap
    ) {
        val acceptLoading = acceptLoadingState.value
        val items = viewItemList.value ?: return@combineLiveData
        val texts = textMap.value ?: return@combineLiveData
        if (items.isEmpty()) return@combineLiveData
        if (items.any { it is LoadingViewItem }) return@combineLiveData
        if (acceptLoading is Resource.Success) return@combineLiveData

        val isLoading = acceptLoading is Resource.Loading
        val name = if (isLoading) {
            texts["acceptorder_loading_btn"]
        } else {
            texts["acceptorder_accept_btn"]
        }
        // While idle the button shows the current countdown and waits if there is none yet; while
        // loading it carries Long.MAX_VALUE.
        val second = if (!isLoading && acceptLoading !is Resource.Success) {
            countDown.value ?: return@combineLiveData
        } else {
            Long.MAX_VALUE
        }
        postValue(ButtonAcceptInfo(name.orEmpty(), isLoading, second))
    }

    /**
     * countDown holds the seconds left to accept, or Long.MAX_VALUE while an accept request is
     * loading.
     */
    data class ButtonAcceptInfo(val name: String, val isLoading: Boolean, val countDown: Long)
}
