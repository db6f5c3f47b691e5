/*
 * Derives the in-trip action button's state from the current order, a shared map of per-action
 * request states, textMap and a lock-time flag. orderDetail feeds isOutOrderLockTime, which
 * re-checks the order's driver lock every 200 ms while it holds. All four sources feed buttonInfo,
 * which picks a label, a selected flag, a loading flag and a text style and publishes them
 * together as one ButtonInfo. Callers record the progress of their actions through putState, and
 * any Resource.Loading in that map shows the button as loading. ataConfig separately loads the
 * "eta_alert" config and passes on each result the use case emits.
 */
package net.zallerel.driver.app.ui.trip.fragment.view.accept

import android.text.format.DateFormat
import androidx.lifecycle.MutableLiveData
import app.base.viewmodel.BaseViewModel
import app.config.usecase.CheckCountryUseCase
import app.core.queue.Resource
import app.resources2.StyleRes
import app.trip.items.boldFirstMatch
import app.trip.items.getOrderTimeMillis
import app.trip.items.isDriverLocked
import app.trip.items.isOrderInFuture
import app.trip.items.isOrderToday
import app.ui4.launchLiveData
import app.ui4.mergeLiveData
import app.ui4.mergeLiveDataVariant
import app.ui4.setIfChangedWhenActive
import app.ui4.setIfNotEqual
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlin.coroutines.coroutineContext
import net.zallerel.driver.app.model.ExtraTimeConfig
import net.zallerel.driver.base.entity.OrderDetail
import net.zallerel.driver.base.entity.Path
import net.zallerel.driver.base.entity.Service

/**
 * getConfigAsyncUseCase is a plain constructor parameter, read only by the ataConfig block.
 */
class ActionTripViewModel(
    getConfigAsyncUseCase: CheckCountryUseCase
) : BaseViewModel() {

    /**
     * Set by the owner of this view model; each derived value below returns without output while
     * it is null.
     */
    val orderDetail = MutableLiveData<OrderDetail>()

    val isOutOrderLockTime = mergeLiveData(orderDetail) {
        // With no order the flag is left unset, so buttonInfo stops at its null check. The order
        // is captured once, so the loop re-checks isDriverLocked on this same object and ends only
        // when that call turns false or the coroutine is cancelled.
        val orderDetail = orderDetail.value ?: return@mergeLiveData

        // Keep reporting true every 200 ms while the order stays locked
        while (coroutineContext.isActive && orderDetail.isDriverLocked()) {
            setIfNotEqual(true)

            delay(200)
        }

        // Also reached at once when the order was never locked, so the flag settles to false.
        setIfNotEqual(false)
    }

    /**
     * Maps an action key to the latest Resource of that action; it starts empty, so isLoading is
     * false until putState stores a Loading.
     */
    val states = MutableLiveData<HashMap<String, Resource<*>>>(hashMapOf())

    val ataConfig = launchLiveData {
        // Published before the use case emits, so observers see loading while the config is
        // fetched.
        value = Resource.Loading

        getConfigAsyncUseCase.execute(
            CheckCountryUseCase.CheckCountryParam("eta_alert"),
            ExtraTimeConfig::class.java
        ).collect {
            value = it
        }
    }

    /** The "eta_alert" config under the name the trip's action click reads. */
    val extraTimeConfig get() = ataConfig

    val buttonInfo = mergeLiveDataVariant(
        states,
        orderDetail,
        textMap,
        isOutOrderLockTime
    ) {
        // All four inputs must be non-null; if any is missing the block returns without publishing
        // a new ButtonInfo.
        val orderDetail = orderDetail.value ?: return@mergeLiveDataVariant
        val states = states.value ?: return@mergeLiveDataVariant
        val textMap = textMap.value ?: return@mergeLiveDataVariant
        val outOrderLockTime = isOutOrderLockTime.value ?: return@mergeLiveDataVariant


        // Lazy, so the paths are read only when the label falls to the status-based key lookup;
        // path is the final stop, compared with currentPath to tell the last drop-off from earlier
        // ones.
        val path by lazy { orderDetail.path.lastOrNull() }
        val currentPath by lazy { orderDetail.currentPath }
        val pathStatus by lazy { currentPath?.status }

        val serviceType = orderDetail.service?.type

        val isRideHailType = serviceType in listOf(
            Service.Type.RIDE_TRIP,
            Service.Type.RIDE_ROUTE,
            Service.Type.RIDE_TAXI,
            Service.Type.RIDE_HOUR
        )
        val isExpressOnDemandType = serviceType in listOf(
            Service.Type.EXPRESS_ONDEMAND,
        )

        // True when partnerTripId is blank; at an arrived express pickup it chooses between
        // "intrip_expresscompletedpickup_btn" and "partner_express_get_order_id_btn".
        val isPartnerExpress = orderDetail.partnerTripId.isBlank()

        // Scheduled labels take priority while isOutOrderLockTime is true and the order is in the
        // future. For an order today at 14:30, {time} in "intrip_schedulingtoday_btn" becomes
        // "14:30", and "14:30" is also passed to boldFirstMatch.
        val text =
            if (outOrderLockTime && orderDetail.isOrderInFuture() && orderDetail.isOrderToday()) {
                boldFirstMatch(
                    textMap["intrip_schedulingtoday_btn"].orEmpty().replace(
                        "{time}",
                        DateFormat.format("HH:mm", orderDetail.getOrderTimeMillis()).toString()
                    ),
                    DateFormat.format("HH:mm", orderDetail.getOrderTimeMillis()).toString()
                )
            } else if (outOrderLockTime && orderDetail.isOrderInFuture()) {
                // For a later day, {date} is also filled as dd/MM/yyyy, and boldFirstMatch is
                // applied first with the time and then with the date.
                boldFirstMatch(
                    boldFirstMatch(
                        textMap["intrip_scheduling_btn"].orEmpty()
                            .replace(
                                "{time}",
                                DateFormat.format("HH:mm", orderDetail.getOrderTimeMillis())
                                    .toString()
                            )
                            .replace(
                                "{date}",
                                DateFormat.format(
                                    "dd/MM/yyyy",
                                    orderDetail.getOrderTimeMillis()
                                ).toString()
                            ),
                        DateFormat.format("HH:mm", orderDetail.getOrderTimeMillis()).toString()
                    ),
                    DateFormat.format("dd/MM/yyyy", orderDetail.getOrderTimeMillis()).toString()
                )
            } else {
                // Branches are tried in order and the first match wins. Example: a RIDE_TAXI order
                // whose current path is a DROP_OFF with status NEARED, equal to the last path,
                // gets "intrip_ridecompletedlastpoint_btn". The same path before the last stop
                // gets "intrip_ridecompleteddropoff_btn". A key missing from textMap yields an
                // empty label through orEmpty.
                textMap[when {
                    isRideHailType && currentPath?.type == Path.Type.PICK_UP && pathStatus in listOf(
                        Path.Status.CREATED,
                        Path.Status.ARRIVING,
                        Path.Status.NEARED
                    ) -> "intrip_ridearrivedpickup_btn"

                    isRideHailType && currentPath?.type == Path.Type.PICK_UP && pathStatus in listOf(
                        Path.Status.ARRIVED
                    ) -> "intrip_ridecompletedpickup_btn"

                    // For ride-hail orders a null currentPath also passes these type and status
                    // checks. It then equals path only when the path list is empty.
                    isRideHailType && currentPath?.type != Path.Type.PICK_UP && pathStatus !in listOf(
                        Path.Status.COMPLETED
                    ) && currentPath == path -> "intrip_ridecompletedlastpoint_btn"

                    isRideHailType && currentPath?.type != Path.Type.PICK_UP && pathStatus !in listOf(
                        Path.Status.COMPLETED
                    ) && currentPath != path -> "intrip_ridecompleteddropoff_btn"

                    isExpressOnDemandType && currentPath?.type == Path.Type.PICK_UP && pathStatus in listOf(
                        Path.Status.CREATED, Path.Status.ARRIVING, Path.Status.NEARED
                    ) -> "intrip_expressarrivedpickup_btn"

                    isExpressOnDemandType && currentPath?.type == Path.Type.PICK_UP && pathStatus in listOf(
                        Path.Status.ARRIVED
                    ) && isPartnerExpress -> "intrip_expresscompletedpickup_btn"

                    isExpressOnDemandType && currentPath?.type == Path.Type.PICK_UP && pathStatus in listOf(
                        Path.Status.ARRIVED
                    ) && !isPartnerExpress -> "partner_express_get_order_id_btn"

                    isExpressOnDemandType && currentPath?.type == Path.Type.DROP_OFF && pathStatus in listOf(
                        Path.Status.CREATED, Path.Status.ARRIVING, Path.Status.NEARED
                    ) -> "intrip_expressarriveddropoff_btn"

                    isExpressOnDemandType && currentPath?.type == Path.Type.DROP_OFF && pathStatus in listOf(
                        Path.Status.ARRIVED
                    ) -> "intrip_expresscompleteddropoff_btn"

                    isExpressOnDemandType && currentPath?.type == Path.Type.ROUND_TRIP && pathStatus in listOf(
                        Path.Status.CREATED,
                        Path.Status.ARRIVING,
                        Path.Status.NEARED
                    ) -> "intrip_expressarrivedroundtrip_btn"

                    isExpressOnDemandType && currentPath?.type == Path.Type.ROUND_TRIP && pathStatus in listOf(
                        Path.Status.ARRIVED
                    ) -> "intrip_expresscompletedroundtrip_btn"

                    isExpressOnDemandType && currentPath?.type == Path.Type.RETURN && pathStatus in listOf(
                        Path.Status.CREATED,
                        Path.Status.ARRIVING,
                        Path.Status.NEARED
                    ) -> "intrip_expressarrivedreturn_btn"

                    isExpressOnDemandType && currentPath?.type == Path.Type.RETURN && pathStatus in listOf(
                        Path.Status.ARRIVED
                    ) -> "intrip_expresscompletedreturn_btn"

                    // Reached by service types outside both groups and by cases the branches above
                    // skip, such as a path already COMPLETED.
                    pathStatus in listOf(Path.Status.ARRIVED) -> "intrip_ridecompletedpickup_btn"

                    else -> "intrip_ridecompleteddropoff_btn"
                }].orEmpty()
            }

        // Any in-flight action, under whatever key, shows the button as loading.
        val isLoading = states.values.any {
            it is Resource.Loading
        }

        // While isOutOrderLockTime is true, the button is unselected and uses Text_Body_Medium.
        // Otherwise it is selected and uses Text_Title_Small_Bold.
        setIfChangedWhenActive(
            ButtonInfo(
                isLoading,
                !outOrderLockTime,
                text,
                if (outOrderLockTime) StyleRes.Text_Body_Medium else StyleRes.Text_Title_Small_Bold
            )
        )
    }

    /**
     * Mutates the stored map in place and reassigns it, so LiveData observers, buttonInfo among
     * them, are notified. As a setValue call it must run on the main thread. A repeated key
     * overwrites the earlier state.
     */
    fun putState(key: String, state: Resource<*>) {
        val states = states.value ?: hashMapOf()
        states[key] = state

        this.states.value = states
    }

    /**
     * As a data class it compares by field values, which gives setIfChangedWhenActive value
     * equality to check against.
     */
    data class ButtonInfo(
        val isLoading: Boolean,
        val isSelected: Boolean,
        val text: CharSequence,
        val textStyle: Int,
    )
}
