/*
 * Turns a trip's order detail, the driver's settings, a text map and the device's bar heights into
 * two lists of view items for the trip screen: a short card for the current stop and a full route
 * detail. The two lists are then paired as ScreenInfo. Settings and the electronic contract config
 * come from flows collected in launchLiveData blocks. Device heights and the order resource are
 * posted from outside into deviceInfoState and orderDetailState. Each derived value is built in a
 * mergeLiveData block that returns early until the inputs it needs are present and, for orders and
 * settings, successful, so no list is built before device info and a successful order exist.
 */
package net.zallerel.driver.app.ui.trip.fragment

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import app.config.usecase.CheckCountryUseCase
import extensions.booleanOrDefault
import extensions.doubleOrZero
import app.ui4.launchLiveData
import extensions.margin
import app.ui4.mergeLiveData
import extensions.nullIfBlank
import extensions.nullIfEmpty
import app.ui4.setIfChangedWhenActive
import extensions.xl
import extensions.xl2
import extensions.xl4
import extensions.xs
import extensions.xxl
import net.zallerel.driver.app.model.ElectronicContractConfig
import net.zallerel.driver.app.ui.adapters.ListViewItem
import net.zallerel.driver.app.ui.adapters.MoreViewItem
import net.zallerel.driver.app.ui.adapters.OptionViewItem
import net.zallerel.driver.app.ui.adapters.SwitchViewItem
import net.zallerel.driver.app.ui.adapters.TitleViewItem
import net.zallerel.driver.app.ui.trip.fragment.adapter.ActionTripViewItem
import net.zallerel.driver.app.ui.trip.fragment.adapter.CashForSenderViewItem
import net.zallerel.driver.app.ui.trip.fragment.adapter.HeaderServiceViewItem
import net.zallerel.driver.app.ui.trip.fragment.adapter.KeyValueViewItem
import net.zallerel.driver.app.ui.trip.fragment.adapter.PackageTripViewItem
import net.zallerel.driver.app.ui.trip.fragment.adapter.PriceServiceTripViewItem
import net.zallerel.driver.app.ui.trip.fragment.adapter.VehicleViewItem
import net.zallerel.driver.base.entity.OrderDetail
import net.zallerel.driver.base.entity.Path
import net.zallerel.driver.base.entity.Service
import net.zallerel.driver.base.entity.Setting
import net.zallerel.driver.base.ui.adapters.SpaceViewItem
import net.zallerel.driver.base.ui.adapters.ViewItem
import app.prefs2.AppPreferences
import net.zallerel.driver.app.R
import app.core.queue.Resource
import app.core.queue.asSuccess
import kotlinx.coroutines.flow.launchIn
import app.trip.items.addressItems
import app.trip.items.addressNoteItems
import app.trip.items.boldOutsideMatch
import app.trip.items.contactItems
import app.trip.items.createPaymentItems
import app.trip.items.createRideRoadHeaderItems
import app.trip.items.createRideTripHeaderItems
import app.trip.items.customerItems
import app.trip.items.doorToDoorItems
import app.trip.items.toAddonViewItem
import app.usecase.CoroutineAccountRepoProvider
import app.base.viewmodel.BaseViewModel

/**
 * Every displayed string is looked up by key in textMap, so a missing key yields an empty string
 * or no item rather than a crash; branches test the service type to split express behaviour from
 * the RIDE_TAXI and RIDE_HOUR ride flow.
 */
class TripViewModel(
    private val sharedPrefs: AppPreferences,
    private val getConfigAsyncUseCase: CheckCountryUseCase,
    private val getSettingDetailAsyncUseCase: CoroutineAccountRepoProvider
) : BaseViewModel() {

    /**
     * Posted by the screen; both item lists stop at their first line until it holds a value, so it
     * must be set before anything renders.
     */
    val deviceInfoState = MutableLiveData<DeviceInfo>()
    /**
     * Starts as Loading, then takes every resource the settings flow emits; detailViewItemList
     * waits until one of them is a Success.
     */
    val settingState = launchLiveData<Resource<Setting>> {
        value = Resource.Loading
        getSettingDetailAsyncUseCase.accountRepoCoroutine.getSettingDetail(false).collect { value = it }
    }
    /**
     * Fed from outside with the order resource; the short and detail lists read it directly, while
     * other readers use orderDetail below.
     */
    val orderDetailState = MutableLiveData<Resource<OrderDetail>>()
    /**
     * Only Success values pass through, so a later Loading or error resource leaves the last good
     * order in place rather than clearing it.
     */
    val orderDetail = mergeLiveData<OrderDetail>(orderDetailState) {
        val orderResource = orderDetailState.value ?: return@mergeLiveData
        if (orderResource is Resource.Success) {
            value = orderResource.data
        }
    }
    /**
     * Fetches the config stored under the "electronic_contract_config" key, passing the class it
     * should be read into; detailViewItemList does not wait for it and treats anything but an
     * enabled success as no contract.
     */
    val electronicContractConfigState = launchLiveData<Resource<ElectronicContractConfig>> {
        value = Resource.Loading
        getConfigAsyncUseCase.execute(
            CheckCountryUseCase.CheckCountryParam("electronic_contract_config"),
            ElectronicContractConfig::class.java
        ).collect { value = it }
    }
    /**
     * Builds the compact card for the current stop: customer, address, notes, price and payment
     * chips, cash-on-delivery lines, contact, and a bottom spacer.
     */
    val shortViewItemList = mergeLiveData<List<ViewItem>>(
        deviceInfoState, orderDetailState, textMap
    ) {
        val deviceInfo = deviceInfoState.value ?: return@mergeLiveData
        val orderResource = orderDetailState.value ?: return@mergeLiveData
        val myTextMap = textMap.value ?: return@mergeLiveData
        // A Loading or failed order leaves the last built list unchanged.
        if (orderResource !is Resource.Success) return@mergeLiveData
        val order = orderResource.data
        val service = order.service
        val currentPath = order.currentPath
        // Ride apps mean RIDE_TAXI or RIDE_HOUR; express means EXPRESS_ONDEMAND; any other type,
        // or a null service, counts as neither.
        val isExpress = service?.type === Service.Type.EXPRESS_ONDEMAND
        val isOnDemandApp = service?.type in listOf(
            Service.Type.RIDE_TAXI,
            Service.Type.RIDE_HOUR
        )
        mutableListOf<ViewItem>().apply {
            currentPath?.let {
                val customerInfo = customerItems(it, order, myTextMap, true)
                add(SpaceViewItem("CUSTOMER_INFO", height = xl2))
                addAll(customerInfo)
            }
            // The address is skipped only for a ride order whose current stop is END_TRIP; express
            // orders and other stop types always show it when a current path exists.
            if (!isOnDemandApp || currentPath?.type !== Path.Type.END_TRIP) currentPath?.let {
                val addressInfo = addressItems(
                    it,
                    order.path.indexOf(it)
                )
                add(SpaceViewItem("ADDRESS_INFO", height = xl, background = R.drawable.bg_line_horizontal))
                addAll(addressInfo)
            }

            // Notes are added only when addressNoteItems returns a non-empty list, and the
            // NOTE_INFO spacer comes after the notes rather than before them.
            currentPath?.let {
                addressNoteItems(
                    it,
                    false,
                    myTextMap
                )?.nullIfEmpty()?.let { addressNoteItems ->
                    addAll(addressNoteItems)
                    add(SpaceViewItem("NOTE_INFO", height = xl2))
                }
            }

            // Collects the chips that are grouped into one horizontal ListViewItem; ride orders
            // skip the price and payment chips, so for them the row holds at most the incentive.
            val expressOption = mutableListOf<ViewItem>()

            if (!isOnDemandApp) {
                expressOption.add(PriceServiceTripViewItem(text = order.fee?.totalPayDisplay.orEmpty()))
            }

            // Lazy so the payment method and its mapping are only read when a non-ride order needs
            // the payment chip.
            val paymentMethod = lazy { order.paymentMethod }
            // QR maps to LEVEL_3, CARD to LEVEL_1, VN_PAY_POS and physical business cards to
            // LEVEL_2; cash and any other method get no level.
            val optionLevel = lazy {
                when (paymentMethod.value) {
                    OrderDetail.PaymentMethod.QR -> OptionViewItem.Level.LEVEL_3
                    OrderDetail.PaymentMethod.CARD -> OptionViewItem.Level.LEVEL_1
                    OrderDetail.PaymentMethod.VN_PAY_POS,
                    OrderDetail.PaymentMethod.PHYSICAL_BUSINESS_CARD -> OptionViewItem.Level.LEVEL_2
                    else -> null
                }
            }
            // VN_PAY_POS and any method not listed fall through to the cashless label; a missing
            // text key gives an empty chip text.
            val optionLabel = lazy {
                when (paymentMethod.value) {
                    OrderDetail.PaymentMethod.CASH -> myTextMap["acceptorder_cash_label"]
                    OrderDetail.PaymentMethod.PHYSICAL_BUSINESS_CARD -> myTextMap["acceptorder_bizcard_label"]
                    OrderDetail.PaymentMethod.CARD -> myTextMap["acceptorder_atmcard_label"]
                    OrderDetail.PaymentMethod.QR -> myTextMap["acceptorder_vietqr_label"]
                    else -> myTextMap["acceptorder_cashless_label"]
                }
            }

            if (!isOnDemandApp) {
                expressOption.add(
                    OptionViewItem(
                        text = optionLabel.value.orEmpty(),
                        level = optionLevel.value
                    )
                )
            }

            // The incentive chip is added for every service type, including ride orders, whenever
            // the display text is not blank.
            if (!order.incentiveDisplay.isNullOrBlank()) expressOption.add(
                OptionViewItem("INCENTIVE_DISPLAY", order.incentiveDisplay.orEmpty(), OptionViewItem.Level.LEVEL_3)
            )

            // For example, a non-ride order with a discount of 5000 gets the discount chip, while
            // a discount of 0 or a null fee gives none.
            if (!isOnDemandApp && order.fee?.feeBreakdown?.discount.doubleOrZero > 0) expressOption.add(
                OptionViewItem(text = myTextMap["intrip_discount_label"].orEmpty())
            )

            // The row is omitted entirely when no chip qualified, for instance a ride order
            // without an incentive.
            if (expressOption.isNotEmpty()) add(
                ListViewItem(
                    id = System.currentTimeMillis(),
                    list = expressOption,
                    marginHorizontal = margin
                )
            )

            // Express only: a non-blank payCod on the current stop adds a line whose template has
            // "{pay_cod}" replaced, e.g. "Advance {pay_cod}" with display "50,000" becomes
            // "Advance 50,000".
            if (isExpress) {
                currentPath?.addon?.takeIf { !it.payCod.isNullOrBlank() }?.let {
                    add(
                        CashForSenderViewItem(
                            keyText = myTextMap["intrip_buyout_desc"].orEmpty()
                                .replace("{pay_cod}", it.payCodDisplay.orEmpty())
                        )
                    )
                }
            }
            // Same pattern for collect-on-delivery, filling "{collect_cod}" from collectCodDisplay
            // when collectCod is not blank.
            if (isExpress) {
                currentPath?.addon?.takeIf { !it.collectCod.isNullOrBlank() }?.let {
                    add(
                        CashForSenderViewItem(
                            keyText = myTextMap["intrip_collectcod_des"].orEmpty()
                                .replace("{collect_cod}", it.collectCodDisplay.orEmpty())
                        )
                    )
                }
            }
            // Ride orders search the stops from last to first and take the first non-blank number,
            // e.g. stops [A "0901", B blank, C null] give A's number; other orders use the current
            // stop's number even if blank.
            val phoneContact: String? = if (isOnDemandApp) {
                order.path.reversed().firstOrNull { !it.phoneNumber.isNullOrBlank() }?.phoneNumber
            } else {
                currentPath?.phoneNumber
            }
            // The contact block needs a current path; the phone chosen above is passed separately,
            // so a ride card can show a number taken from another stop.
            currentPath?.let {
                contactItems(it, phoneContact, myTextMap)?.nullIfEmpty()?.let { contactItems ->
                    add(SpaceViewItem("CONTACT_INFO", height = xs))
                    addAll(contactItems)
                }
            }
            // The last spacer's height is the sum of two fixed extents and the navigation bar
            // height, so the card's content clears the system bar.
            val heightBottomTotal = xl + deviceInfo.navigationBarHeight + xl4
            add(
                SpaceViewItem(
                    "SPACE_BOTTOM",
                    xs,
                    heightBottomTotal
                )
            )
        }.let { setIfChangedWhenActive(it) }
    }
    /**
     * Posted from outside; waitATAIsRideHour emits nothing until a height has been set.
     */
    val ataHeightState = MutableLiveData<Float>()
    /**
     * Combines the last successful order with the posted height; isShow is true only for
     * RIDE_HOUR, and the height is passed through unchanged.
     */
    val waitATAIsRideHour = mergeLiveData<AtaInfo>(orderDetail, ataHeightState) {
        val detail = orderDetail.value ?: return@mergeLiveData
        val heightStatus = ataHeightState.value ?: return@mergeLiveData
        value = AtaInfo(
            heightStatus = heightStatus,
            isShow = detail.service?.type === Service.Type.RIDE_HOUR
        )
    }


    /**
     * Builds the full route view: headers, one block per stop, payment, optional electronic
     * contract, service, accept mode switch, support action, and a bottom spacer.
     */
    val detailViewItemList = mergeLiveData<List<ViewItem>>(
        deviceInfoState,
        settingState,
        orderDetailState,
        textMap,
        electronicContractConfigState
    ) {

        // Read without an early return, so a loading, failed or missing contract config never
        // blocks the detail list.
        val electronicContractConfig = electronicContractConfigState.value
        val deviceInfo = deviceInfoState.value ?: return@mergeLiveData
        val settingResource = settingState.value ?: return@mergeLiveData
        val orderResource = orderDetailState.value ?: return@mergeLiveData
        val myTextMap = textMap.value ?: return@mergeLiveData
        // Both the order and the settings must be Success; the settings are needed for the
        // stop-accept switch further down.
        if (orderResource !is Resource.Success || settingResource !is Resource.Success) return@mergeLiveData
        val setting = settingResource.data
        val order = orderResource.data
        val service = order.service
        val currentPath = order.currentPath
        val isExpress = service?.type == Service.Type.EXPRESS_ONDEMAND
        val isOnDemandApp = service?.type in listOf(
            Service.Type.RIDE_TAXI,
            Service.Type.RIDE_HOUR
        )
        mutableListOf<ViewItem>().apply {
            add(HeaderServiceViewItem(myTextMap["routedetail_header"].orEmpty()))
            addAll(createRideRoadHeaderItems(order, myTextMap))
            addAll(createRideTripHeaderItems(order, myTextMap))

            // Ride orders drop END_TRIP stops before indexing, so indexInPath counts only the kept
            // stops, e.g. [PICK_UP, END_TRIP, DROP_OFF] gives the drop-off index 1. Each kept stop
            // becomes its own item list, and these lists are flattened in order.
            val paths = order.path
                .filter { currentPath ->
                    !(isOnDemandApp && currentPath.type == Path.Type.END_TRIP)
                }.mapIndexed { indexInPath, path ->
                    mutableListOf<ViewItem>().apply {
                        val pType = path.type
                        val isConstraint =
                            order.service?.type in listOf(Service.Type.EXPRESS_ONDEMAND)
                        // Compares against the order's current path, not this stop; true only for
                        // the current stop while it is neither COMPLETED nor FAILED, and only when
                        // it is a pick-up or the order is express.
                        val isContinuePoint = path.id == currentPath?.id &&
                                path.status !in listOf(Path.Status.COMPLETED, Path.Status.FAILED) &&
                                (pType === Path.Type.PICK_UP || isExpress)
                        // Express titles are tried first; non-express pick-ups and drop-offs get
                        // ride titles; everything else, such as a ride ROUND_TRIP, falls back to
                        // the stop's own typeStr.
                        val myTitleStopPoint = when {
                            //for express app
                            isExpress && pType === Path.Type.PICK_UP -> myTextMap["routedetail_expresspickup_title"]
                            isExpress && pType === Path.Type.DROP_OFF -> myTextMap["routedetail_expressdropoff_title"]
                            isExpress && pType === Path.Type.ROUND_TRIP -> myTextMap["routedetail_expressroundtrip_title"]
                            isExpress && pType === Path.Type.RETURN -> myTextMap["routedetail_expressreturn_title"]
                            //for ride app
                            !isConstraint && pType === Path.Type.PICK_UP -> myTextMap["routedetail_ridepickup_title"]
                            !isConstraint && pType === Path.Type.DROP_OFF -> myTextMap["routedetail_ridedropoff_title"]
                            else -> path.typeStr
                        }.orEmpty()

                        // A continuing pick-up gets the fail text; any other continuing stop,
                        // which can only be an express one, gets the stop-point fail text; all
                        // other stops get an empty action.
                        val failBtnTxt = when {
                            isContinuePoint && pType === Path.Type.PICK_UP -> myTextMap["routedetail_fail_btn"]
                            isContinuePoint -> myTextMap["routedetail_failstoppoint_btn"]
                            else -> ""
                        }.orEmpty()

                        add(
                            TitleViewItem(
                                path,
                                titleText = myTitleStopPoint.uppercase(),
                                action = failBtnTxt
                            )
                        )
                        // The ARRIVED check reads the order's current path rather than this stop,
                        // so every express pick-up with a partner trip id shows the id while the
                        // current stop is ARRIVED.
                        if (isExpress && pType === Path.Type.PICK_UP
                            && !order.partnerTripId.isNullOrBlank()
                        ) {
                            order.currentPath?.takeIf {
                                it.status == Path.Status.ARRIVED
                            }?.let {
                                add(
                                    KeyValueViewItem(
                                        key = myTextMap["partner_express_order_id"].orEmpty(),
                                        value = order.partnerTripId,
                                        valueBg = R.drawable.bg_corners_radius_solid_color_warning_variant
                                    )
                                )
                            }
                        }

                        // The spacer's id is prefixed with the stop id so the spacers of different
                        // stops stay distinct; it is added only when the stop has address items.
                        addressItems(path, indexInPath)?.nullIfEmpty()?.let { addressItems ->
                            add(
                                SpaceViewItem(
                                    id = path.id + "_ADDRESS_INFO",
                                    height = margin
                                )
                            )
                            addAll(addressItems)
                        }

                        // Passes true here, where the short card passes false for the same notes
                        // builder.
                        addressNoteItems(path, true, myTextMap)?.nullIfEmpty()?.let {
                            add(
                                SpaceViewItem(
                                    id = path.id + "_NOTE_INFO",
                                    height = margin,
                                    background = R.drawable.bg_line_horizontal
                                )
                            )
                            addAll(it)
                        }

                        // Express pick-ups list the service's add-on groups except the one named
                        // DOOR2DOOR; every other stop asks doorToDoorItems for its items instead.
                        if (isExpress && pType === Path.Type.PICK_UP) {
                            val stroke = R.drawable.bg_corners_radius_4dp_solid_color_surface_stroke_width_1dp_color_divider
                            order.service?.addonGroups?.filter {
                                it.name != "DOOR2DOOR"
                            }?.map { addon ->
                                addon.toAddonViewItem(stroke)
                            }?.nullIfEmpty()?.let { data ->
                                add(
                                    SpaceViewItem(
                                        id = path.id + "_ADD_ONS",
                                        height = xs
                                    )
                                )
                                // This list's id is the fixed "ID_SERVICE_ADD_ONS" rather than one
                                // derived from the stop id.
                                add(
                                    ListViewItem(
                                        id = "ID_SERVICE_ADD_ONS",
                                        list = data,
                                        marginHorizontal = margin
                                    )
                                )
                            }
                        } else {

                            // The same bordered background drawable as the express branch is used
                            // for these add-on items.
                            doorToDoorItems(
                                currentPath = path,
                                myOrderDetail = order,
                                bgAddon = R.drawable.bg_corners_radius_4dp_solid_color_surface_stroke_width_1dp_color_divider
                            )?.nullIfEmpty()?.let {
                                add(
                                    SpaceViewItem(
                                        id = path.id + "_ADD_ONS",
                                        height = xs
                                    )
                                )
                                add(
                                    ListViewItem(
                                        id = path.id + "_ADD_ONS",
                                        list = it,
                                        marginHorizontal = margin
                                    )
                                )
                            }
                        }

                        // Express stops collect up to three package lines (category, size, weight)
                        // and add them in that order; a line is skipped when its source value is
                        // missing or blank.
                        if (isExpress) {
                            val list = mutableListOf<ViewItem>()
                            path.expressDetail?.packageTypes?.mapNotNull {
                                it.title?.nullIfBlank()
                            }?.nullIfEmpty()?.let {
                                // joinToString's default separator is ", ", so titles ["Food",
                                // "Documents"] become "Food, Documents".
                                val packageType = it.joinToString { array -> array }
                                list.add(
                                    PackageTripViewItem(
                                        id = path.id + "_PACKAGE_TYPE",
                                        icon = R.drawable.ic_package_type_on_surface_24dp,
                                        text = myTextMap["routedetail_parcelcategory_text"]?.let { template ->
                                            boldOutsideMatch(
                                                template.replace(
                                                    "{category}",
                                                    packageType
                                                ),
                                                packageType
                                            )
                                        } ?: ""
                                    )
                                )
                            }
                            // The size title is used only when it is not blank, and it fills the
                            // "{dimension}" placeholder.
                            path.expressDetail?.packageSizeInfo?.title?.nullIfBlank()
                                ?.let { packageSize ->
                                    list.add(
                                        PackageTripViewItem(
                                            id = path.id + "_PACKAGE_SIZE",
                                            icon = R.drawable.ic_package_size_on_surface_24dp,
                                            text = myTextMap["routedetail_parceldimension_text"]?.let { template ->
                                                boldOutsideMatch(
                                                    template.replace(
                                                        "{dimension}",
                                                        packageSize
                                                    ),
                                                    packageSize
                                                )
                                            } ?: ""
                                        )
                                    )
                                }
                            // Weight and unit are concatenated with nothing between them, e.g. "2"
                            // and "kg" give "2kg"; if both are null the text is blank and no
                            // weight line is added.
                            path.expressDetail?.let { expressDetail ->
                                val weight =
                                    "${expressDetail.packageWeight.orEmpty()}${expressDetail.packageWeightUnit.orEmpty()}"
                                weight.nullIfBlank()?.let { weightText ->
                                    list.add(
                                        PackageTripViewItem(
                                            id = path.id + "_PACKAGE_WEIGHT",
                                            icon = R.drawable.ic_package_weight_on_surface_24dp,
                                            text = myTextMap["routedetail_parcelweight_text"]?.let { template ->
                                                boldOutsideMatch(
                                                    template.replace(
                                                        "{weight}",
                                                        weightText
                                                    ),
                                                    weightText
                                                )
                                            } ?: ""
                                        )
                                    )
                                }
                            }
                            list.nullIfEmpty()?.let {
                                addAll(it)
                            }
                        }

                        // Express stops show the pay-on-delivery amount as a key/value row under a
                        // divider spacer, but only when payCod is not blank.
                        if (isExpress) {
                            path.addon?.takeIf { !it.payCod.isNullOrBlank() }?.let {
                                val item = KeyValueViewItem(
                                    key = myTextMap["routedetail_buyout_text"].orEmpty(),
                                    value = it.payCodDisplay.orEmpty()
                                )
                                add(
                                    SpaceViewItem(
                                        id = path.id + "_PAY_COD",
                                        height = margin,
                                        background = R.drawable.bg_line_horizontal
                                    )
                                )
                                add(item)
                            }
                        }

                        // The collect-on-delivery row follows the same rule, keyed on collectCod,
                        // and comes after the pay row.
                        if (isExpress) {
                            path.addon?.takeIf { !it.collectCod.isNullOrBlank() }?.let {
                                val item = KeyValueViewItem(
                                    key = myTextMap["routedetail_collectcod_text"].orEmpty(),
                                    value = it.collectCodDisplay.orEmpty()
                                )
                                add(
                                    SpaceViewItem(
                                        id = path.id + "_COLLECT_COD",
                                        height = margin,
                                        background = R.drawable.bg_line_horizontal
                                    )
                                )
                                add(item)
                            }
                        }
                        // Passes false here, where the short card passes true for the same
                        // customer builder.
                        customerItems(path, order, myTextMap, false)?.nullIfEmpty()
                            ?.let { customerInfo ->
                                add(
                                    SpaceViewItem(
                                        id = path.id + "_CUSTOMER_INFO",
                                        height = margin,
                                        background = R.drawable.bg_line_horizontal
                                    )
                                )
                                addAll(customerInfo)
                            }
                        // Unlike the short card, each stop uses its own phone number, even for
                        // ride orders.
                        contactItems(path, path.phoneNumber, myTextMap)?.nullIfEmpty()
                            ?.let { contactInfo ->
                                add(
                                    SpaceViewItem(
                                        id = path.id + "_CONTACT_INFO",
                                        height = margin,
                                        background = R.drawable.bg_line_horizontal
                                    )
                                )
                                addAll(contactInfo)
                            }
                    }
                }

            // Flattening keeps the stops in path order and each stop's items in the order they
            // were added.
            paths.flatten().let(::addAll)
            createPaymentItems(order, myTextMap).let(::addAll)

            // Reading the enable flag through booleanOrDefault(false) means the contract title and
            // entry appear only when a successful config has enable set to true.
            val contractEnabled = electronicContractConfig?.asSuccess()?.data?.enable
            if (contractEnabled.booleanOrDefault(false)) {
                add(
                    TitleViewItem(
                        title = myTextMap["routedetail_econtract_title"].orEmpty()
                            .uppercase(),
                    )
                )
                add(
                    MoreViewItem(
                        keyImage = R.drawable.ic_document_on_surface_24dp,
                        id = "ID_ELECTRONIC_CONTRACT",
                        keyText = myTextMap["routedetail_econtract_title"].orEmpty()
                    )
                )
            }

            add(
                TitleViewItem(
                    title = myTextMap["routedetail_service_title"].orEmpty().uppercase()
                )
            )
            add(
                VehicleViewItem(
                    keyText = order.service?.displayName.orEmpty(),
                    keyImage = order.service?.iconUrl.orEmpty()
                )
            )
            add(
                TitleViewItem(
                    title = myTextMap["routedetail_acceptmode_title"].orEmpty().uppercase()
                )
            )
            // isChecked is true only when stopAccept is exactly true, so a null setting shows the
            // switch off.
            add(
                SwitchViewItem(
                    id = "ID_STOP_ACCEPT",
                    description = myTextMap["routedetail_stopaccept_btn"].orEmpty(),
                    isChecked = setting.stopAccept == true,
                    isEnabled = true,
                    type = SwitchViewItem.Type.STOP_ACCEPT
                )
            )
            add(ActionTripViewItem(myTextMap["routedetail_support_btn"].orEmpty()))
            add(
                SpaceViewItem(
                    id = "SPACE_BOTTOM",
                    height = deviceInfo.statusBarHeight + deviceInfo.navigationBarHeight + xxl,
                    background = R.drawable.bg_solid_color_surface_variant
                )
            )
        }.let { setIfChangedWhenActive(it) }
    }

    /**
     * Emits only once both lists exist, pairing the latest of each; a later rebuild of either list
     * produces a new pair.
     */
    val screenInfo = mergeLiveData<ScreenInfo>(shortViewItemList, detailViewItemList) {
        val shortList = shortViewItemList.value ?: return@mergeLiveData
        val detailList = detailViewItemList.value ?: return@mergeLiveData
        setIfChangedWhenActive(
            ScreenInfo(shortViewItemList = shortList, detailViewItemList = detailList)
        )
    }


    init {
        // Keeps orderDetail collected for the lifetime of the view model.
        orderDetail.asFlow().launchIn(viewModelScope)
    }


    data class AtaInfo(@JvmField val heightStatus: Float, @JvmField val isShow: Boolean)
    data class ScreenInfo(
        val shortViewItemList: List<ViewItem>,
        val detailViewItemList: List<ViewItem>
    )

    /**
     * Heights come from the screen; navigationBarHeight pads both lists, and statusBarHeight is
     * used only by the detail list.
     */
    data class DeviceInfo(val statusBarHeight: Int, val navigationBarHeight: Int)
}
