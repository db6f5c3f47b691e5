/*
 * Builds the row list for a trip detail screen showing one order. Setting orderId starts an
 * order-detail fetch, and its Loading, Success or Error result lands in orderDetailState. Four
 * other states stream three country configs and the user's account, and each of them starts at
 * Loading. viewItemList is rebuilt by mergeLiveData from these states and textMap. It shows a
 * placeholder while the order loads, an empty list when the order is not a Success, and otherwise
 * header, per-stop, payment, contract, service and action rows in a fixed order. titleInfo
 * separately supplies the header text.
 */
package net.zallerel.driver.app.ui.main.fragment.trip_detail

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.base.viewmodel.BaseViewModel
import app.config.usecase.CheckCountryUseCase
import errors.unwrapError as unwrap
import extensions.booleanOrDefault as booleanValueOrDefault
import extensions.dimen16
import extensions.dimen4
import extensions.dimen8
import app.ui4.launchLiveData
import extensions.longOrDefault as longValueOrDefault
import app.ui4.mergeLiveData
import app.ui4.setIfChangedWhenActive
import app.order3.OrderReorderUseCase
import app.usecase.AccountRepositoryHolder
import net.zallerel.driver.app.R
import app.core.queue.Resource
import resource.getOrNull
import app.core.DayDuration
import app.trip.items.TripViewItemFactory
import trip.addressItems
import trip.doorToDoorItems
import net.zallerel.driver.app.model.DriverReportConfig
import net.zallerel.driver.app.model.ElectronicContractConfig
import net.zallerel.driver.app.model.VinFastReferralConfig
import net.zallerel.driver.app.ui.adapters.ListViewItem
import net.zallerel.driver.app.ui.adapters.MoreViewItem
import net.zallerel.driver.app.ui.adapters.PrimaryMoreViewItem
import net.zallerel.driver.app.ui.adapters.TitleViewItem
import net.zallerel.driver.app.ui.trip.fragment.adapter.ActionTripDetailViewItem
import net.zallerel.driver.app.ui.trip.fragment.adapter.ActionTripViewItem
import net.zallerel.driver.app.ui.trip.fragment.adapter.ContactTripViewItem
import net.zallerel.driver.app.ui.trip.fragment.adapter.KeyValueViewItem
import net.zallerel.driver.app.ui.trip.fragment.adapter.NoteTripViewItem
import net.zallerel.driver.app.ui.trip.fragment.adapter.VehicleViewItem
import net.zallerel.driver.base.entity.Account
import net.zallerel.driver.base.entity.OrderDetail
import net.zallerel.driver.base.entity.Path
import net.zallerel.driver.base.entity.Service
import net.zallerel.driver.base.entity.Vehicle
import net.zallerel.driver.base.ui.adapters.LoadingViewItem
import net.zallerel.driver.base.ui.adapters.SpaceViewItem
import net.zallerel.driver.base.ui.adapters.ViewItem

/**
 * The order fetch reaches orderRepository through the first use case, and the account stream
 * reaches accountRepository through the third. The second is called through execute with a config
 * key and a target class.
 */
class TripDetailViewModel(
    val getOrderDetailUseCase: OrderReorderUseCase,
    val getConfigAsyncUseCase: CheckCountryUseCase,
    val getUserProfileAsyncUseCase: AccountRepositoryHolder,
) : BaseViewModel() {

    /**
     * Single header-shaped loading row, shown as the whole list while the order detail is Loading.
     */
    private val loadingItems = listOf(LoadingViewItem(R.layout.rv_item_order_header_loading))

    /**
     * The screen sets this value; orderDetailState reads it as its source and uses it as the id to
     * fetch.
     */
    val orderId = MutableLiveData<String?>()
    val orderDetailState = mergeLiveData<Resource<OrderDetail>>(
        orderId
    ) {

        // Loading is posted before the null check, so a null orderId leaves the state at Loading
        // and the list keeps showing the placeholder.
        postValue(Resource.Loading)
        val _orderId = orderId.value ?: return@mergeLiveData
        runCatching {
            // The profile is not required for this fetch; any exception thrown here is caught by
            // runCatching and becomes the Error branch below.
            val result = getOrderDetailUseCase.orderRepository.getOrderDetail(_orderId, requireUserProfile = false)
            postValue(Resource.Success(result))
        }.onFailure {
            // The throwable is unwrapped before being wrapped in Resource.Error, so consumers see
            // the error that unwrap returns rather than the raw throwable.
            postValue(Resource.Error(it.unwrap()))
        }
    }

    /**
     * Header text comes only from textMap; nothing is posted until textMap has a value.
     */
    val titleInfo = mergeLiveData<String?>(textMap) {
        val map = textMap.value ?: return@mergeLiveData
        postValue(map["orderhistorydetail_header"])
    }

    // electronic contract
    private val electronicContractConfigState =
        launchLiveData<Resource<ElectronicContractConfig?>> {
            // Each config state posts Loading first and then forwards every Resource from the
            // config flow for its key, so its value is non-null from the start.
            postValue(Resource.Loading)
            val param =
                CheckCountryUseCase.CheckCountryParam(key = "electronic_contract_config")
            // The flow result is decoded into ElectronicContractConfig; a null data payload later
            // counts as a disabled contract.
            getConfigAsyncUseCase.execute(param, ElectronicContractConfig::class.java)
                .collect { postValue(it) }
        }

    // VinFast referral
    private val vinFastReferralState =
        launchLiveData<Resource<VinFastReferralConfig?>> {
            postValue(Resource.Loading)
            val param =
                CheckCountryUseCase.CheckCountryParam(key = "vinfast_referral")
            // Any non-null VinFastReferralConfig payload only makes the referral button possible;
            // the order and account checks further down still decide whether it appears.
            getConfigAsyncUseCase.execute(param, VinFastReferralConfig::class.java)
                .collect { postValue(it) }
        }

    // Driver Report
    private val reportProblemState =
        launchLiveData<Resource<DriverReportConfig?>> {
            postValue(Resource.Loading)
            val param =
                CheckCountryUseCase.CheckCountryParam(key = "report_problem")
            // Any non-null DriverReportConfig payload is enough to add the report action; its
            // fields are not read here.
            getConfigAsyncUseCase.execute(param, DriverReportConfig::class.java)
                .collect { postValue(it) }
        }

    // get account info
    private val accountState = launchLiveData<Resource<Account?>> {
        postValue(Resource.Loading)
        // Unlike the config states, this keeps collecting the profile flow, so later account
        // updates reach the list too.
        getUserProfileAsyncUseCase.accountRepository.observeUserProfile().collect { postValue(it) }
    }

    /** The config and account states under the names the screen's click handlers read them by. */
    val electronicContractConfigLive: LiveData<Resource<ElectronicContractConfig?>> get() = electronicContractConfigState
    val vinFastReferralLive: LiveData<Resource<VinFastReferralConfig?>> get() = vinFastReferralState
    val driverReportLive: LiveData<Resource<DriverReportConfig?>> get() = reportProblemState
    val accountLive: LiveData<Resource<Account?>> get() = accountState

    /**
     * Order detail, textMap and the electronic-contract state must all be non-null before any rows
     * are built. Report, referral and account use getOrNull, so while they are Loading or failed
     * their rows are left out instead of blocking the list.
     */
    val viewItemList = mergeLiveData<List<ViewItem>>(
        reportProblemState,
        vinFastReferralState,
        orderDetailState,
        textMap,
        electronicContractConfigState,
        accountState
    ) {
        val driverReportResource = reportProblemState.value?.getOrNull()
        val vinFastReferralResource = vinFastReferralState.value?.getOrNull()
        val orderDetailResource = orderDetailState.value ?: return@mergeLiveData
        val textMap = textMap.value ?: return@mergeLiveData
        val electronicContractResource = electronicContractConfigState.value ?: return@mergeLiveData
        val accountResource = accountState.value?.getOrNull()

        // A Loading order shows only the placeholder, even when every other source is ready.
        if (orderDetailResource is Resource.Loading) {
            setIfChangedWhenActive(loadingItems)
            return@mergeLiveData
        }
        // Any order state that is neither Loading nor Success, such as an Error, clears the list.
        if (orderDetailResource !is Resource.Success) {
            setIfChangedWhenActive(emptyList<ViewItem>())
            return@mergeLiveData
        }

        val orderDetail = orderDetailResource.data
        val serviceType = orderDetail.service?.type
        val noDeliveryTypes = listOf(Service.Type.EXPRESS_ONDEMAND)
        // noDeliveryTypes holds only EXPRESS_ONDEMAND, so noDelivery and isExpress are both true
        // for that type and both false for every other type.
        val noDelivery = serviceType in noDeliveryTypes
        val isExpress = serviceType == Service.Type.EXPRESS_ONDEMAND

        val vMList: ArrayList<ViewItem> = ArrayList<ViewItem>()

        vMList.addAll(
            TripViewItemFactory.createRideRoadHeaderItems(
                orderDetail,
                textMap
            )
        )

        vMList.addAll(
            TripViewItemFactory.createRideTripHeaderItems(
                orderDetail,
                textMap
            )
        )

        val addressList = mutableListOf<ViewItem>()
        for ((index, path) in orderDetail.path.withIndex()) {
            val viewItemAddress = mutableListOf<ViewItem>()
            // Example: for an express order, PICK_UP, DROP_OFF and RETURN stops get the express
            // titles, and any other stop type falls to path.typeStr. For a non-express order,
            // PICK_UP gets the ride pickup title and every other stop gets the ride dropoff title.
            // A missing key becomes an empty title through orEmpty.
            val pathTitle = when {
                isExpress && path.type == Path.Type.PICK_UP -> textMap["routedetail_expresspickup_title"]
                isExpress && path.type == Path.Type.DROP_OFF -> textMap["routedetail_expressdropoff_title"]
                isExpress && path.type == Path.Type.RETURN -> textMap["routedetail_expressreturn_title"]
                !noDelivery && path.type == Path.Type.PICK_UP -> textMap["routedetail_ridepickup_title"]
                !noDelivery -> textMap["routedetail_ridedropoff_title"]
                else -> path.typeStr
            }.orEmpty()
            viewItemAddress.add(TitleViewItem(title = pathTitle.uppercase()))

            val addressItems = path.addressItems(orderDetail.path.indexOf(path))
            viewItemAddress.add(SpaceViewItem(height = dimen16))
            viewItemAddress.addAll(addressItems)

            // Door-to-door rows are boxed into one ListViewItem whose id is built from the path
            // id. When the list is empty, no box and no trailing space are added.
            doorToDoorItems(
                path,
                orderDetail,
                R.drawable.bg_corners_radius_4dp_solid_color_surface_stroke_width_1dp_color_divider
            )
                .takeIf { it.isNotEmpty() }?.let {
                    viewItemAddress += ListViewItem(
                        id = "${path.id}_ADD_ONS",
                        list = it,
                        paddingStart = dimen16, paddingEnd = dimen16,
                        paddingVertical = dimen4
                    )
                    viewItemAddress += SpaceViewItem(height = dimen8)
                }

            // A blank or null note adds nothing. The note item is keyed by the loop index and
            // shown expanded.
            path.addressNote?.takeIf { it.isNotBlank() }?.let {
                viewItemAddress += SpaceViewItem(
                    height = dimen16,
                    background = R.drawable.bg_line_horizontal
                )
                viewItemAddress += NoteTripViewItem(index.toString(), it, showAll = true)
            }

            if (isExpress) {
                // Only express orders show the buyout row, and only when payCod has text. The
                // shown value is payCodDisplay, not payCod itself.
                path.addon?.takeIf { !it.payCod.isNullOrBlank() }?.let { addon ->
                    viewItemAddress += SpaceViewItem(
                        height = dimen16,
                        background = R.drawable.bg_line_horizontal
                    )
                    viewItemAddress += KeyValueViewItem(
                        key = textMap["routedetail_buyout_text"].orEmpty(),
                        value = addon.payCodDisplay.orEmpty()
                    )
                }
            }

            if (isExpress) {
                // Same rule as the buyout row, driven by collectCod and displayed from
                // collectCodDisplay.
                path.addon?.takeIf { !it.collectCod.isNullOrBlank() }?.let { addon ->
                    viewItemAddress += SpaceViewItem(
                        height = dimen16,
                        background = R.drawable.bg_line_horizontal
                    )
                    viewItemAddress += KeyValueViewItem(
                        key = textMap["routedetail_collectcod_text"].orEmpty(),
                        value = addon.collectCodDisplay.orEmpty()
                    )
                }
            }

            // Takes seconds since completeTime, or cancelTime when completeTime is null, and
            // compares them with DayDuration.secondsPerDay. Example: finished 1000 s ago gives
            // 1000, so chat is allowed when that limit is larger and the stop has a phone.
            val isDuration =
                System.currentTimeMillis() / 1000 -
                        (orderDetail.completeTime ?: orderDetail.cancelTime).longValueOrDefault() <
                        (DayDuration.secondsPerDay.value as Number).toLong()
            val hasPhone = !path.phoneNumber.isNullOrBlank()

            viewItemAddress += SpaceViewItem(height = dimen8)
            // Call and cancel buttons are always hidden here; only the chat button can show.
            viewItemAddress += ContactTripViewItem(
                id = index.toString(),
                phoneNumber = path.phoneNumber.orEmpty(),
                chatTitleText = textMap["intrip_chat_btn"].orEmpty(),
                isShowChat = isDuration && hasPhone,
                callTitleText = textMap["routedetail_call_btn"].orEmpty(),
                isShowCall = false,
                cancelTitleText = textMap["routedetail_fail_btn"].orEmpty(),
                isShowCancel = false
            )

            addressList.addAll(viewItemAddress)
        }
        vMList.addAll(addressList)

        // Cancelled orders get no payment rows and no income-stats row.
        if (orderDetail.status != OrderDetail.Status.CANCELLED) {
            vMList.addAll(TripViewItemFactory.createPaymentItems(orderDetail, textMap))
        }

        if (orderDetail.status != OrderDetail.Status.CANCELLED) {
            vMList.add(SpaceViewItem(height = dimen16, background = R.drawable.bg_line_horizontal))
            vMList.add(
                PrimaryMoreViewItem(
                    id = "",
                    keyText = textMap["incomestats_header"].orEmpty()
                )
            )
        }

        // The receipt row, with id ID_QR_CODE, appears only for COMPLETED orders.
        if (orderDetail.status == OrderDetail.Status.COMPLETED) {
            vMList.add(SpaceViewItem(height = dimen16, background = R.drawable.bg_line_horizontal))
            vMList.add(
                PrimaryMoreViewItem(
                    id = "ID_QR_CODE",
                    keyText = textMap["orderhistorydetail_receipt_btn"].orEmpty()
                )
            )
        }

        // The enable flag is read only from a successful config; a Loading or failed config, or a
        // null flag, goes through booleanOrDefault.
        val hasElectronicContract =
            electronicContractResource.getOrNull()?.data?.enable.booleanValueOrDefault()
        if (hasElectronicContract) {
            vMList.add(
                TitleViewItem(
                    title = textMap["routedetail_econtract_title"].orEmpty().uppercase()
                )
            )
        }

        if (hasElectronicContract) {
            vMList.add(
                MoreViewItem(
                    id = "ID_ELECTRONIC_CONTRACT",
                    title = textMap["routedetail_econtract_title"].orEmpty(),
                    icon = R.drawable.ic_document_on_surface_24dp
                )
            )
        }

        vMList.add(
            TitleViewItem(
                title = textMap["routedetail_service_title"].orEmpty().uppercase()
            )
        )
        vMList.add(
            VehicleViewItem(
                keyText = orderDetail.service?.displayName.orEmpty(),
                keyImage = orderDetail.service?.iconUrl.orEmpty()
            )
        )

        // createAddonViewItems returning null means no service add-ons box and no trailing space.
        TripViewItemFactory.createAddonViewItems(
            orderDetail,
            R.drawable.bg_corners_radius_4dp_solid_color_surface_stroke_width_1dp_color_divider
        )?.let {
            vMList.add(
                ListViewItem(
                    id = "ID_SERVICE_ADD_ONS",
                    list = it,
                    paddingStart = dimen16, paddingEnd = dimen16,
                    paddingVertical = dimen16
                )
            )
            vMList.add(SpaceViewItem(height = dimen8))
        }

        // Read from the account state and compared with Vehicle.Type.CAR.value for the referral
        // check; a missing account never matches.
        val typeContract = accountResource?.data?.sapContractType

        // vin fast referral
        val actionVinfastRef = mutableListOf<ViewItem>()
        // The referral button needs four things. The pickup stop must have a completeTime less
        // than 14400 seconds before now. The pickup has no phone, or the customer phone is
        // non-empty. The account contract type is CAR. Example: a pickup completed 10800 s ago
        // with an empty pickup phone on a CAR contract passes.
        vinFastReferralResource?.data?.let { driverReport ->
            val setting = orderDetailState.value?.getOrNull()?.data
            // The pickup is matched by typeStr against PICK_UP.value. setting is the same order
            // data as orderDetail, read again from orderDetailState.
            val pickUp = setting?.path.orEmpty().firstOrNull { it.typeStr == Path.Type.PICK_UP.value }
            val noPickUpPhone = pickUp?.phoneNumber.isNullOrEmpty()
            val hasCustomerPhone = orderDetail.customer?.phoneNumber?.let { it.length > 0 }
            val pickUpCompleteTime = pickUp?.completeTime

            if (pickUpCompleteTime != null &&
                System.currentTimeMillis() / 1000 - pickUpCompleteTime < 14400L &&
                (noPickUpPhone || hasCustomerPhone == true) &&
                typeContract == Vehicle.Type.CAR.value
            ) {
                actionVinfastRef.add(
                    ActionTripDetailViewItem(
                        text = textMap["btn_vinfast_referral"].orEmpty(),
                        isVisibleIcon = true
                    )
                )
            }
        }
        vMList.addAll(actionVinfastRef)

        // driver report
        val actionReportProblem = mutableListOf<ViewItem>()
        // The report action, with id REPORT, is added whenever report config data is present.
        driverReportResource?.data?.let { driverReport ->
            actionReportProblem.add(
                ActionTripDetailViewItem(
                    id = "REPORT",
                    text = textMap["btn_report_problem"].orEmpty(),
                    isVisibleIcon = false
                )
            )
        }
        vMList.addAll(actionReportProblem)

        // The support action is always the last row. setIfChangedWhenActive receives the finished
        // list.
        vMList.add(ActionTripViewItem(textMap["routedetail_support_btn"].orEmpty()))
        setIfChangedWhenActive(vMList)
    }

}
