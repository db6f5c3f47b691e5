/*
 * Converts OrderDetail objects to and from JSON for Moshi, mapping the snake_case keys in options
 * to constructor parameters and to two extra properties. The constructor asks Moshi for one
 * delegate adapter per value type, and fromJson and toJson route each key through the matching
 * delegate. fromJson reads keys in any order into locals and records which of the 36 constructor
 * parameters appeared in two bitmasks. It then either calls the constructor directly, when all 36
 * were present, or calls a reflectively found defaults constructor so absent parameters get their
 * declared defaults. The two payment distance values are assigned after construction, and only
 * when their keys were read.
 */
package net.zallerel.driver.base.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Every delegate adapter is requested from the given Moshi once, at creation, and reused for all
 * reads and writes; the only mutable state is the cached reflective constructor.
 */
class OrderDetailJsonAdapter(moshi: Moshi) : JsonAdapter<OrderDetail>() {
    /**
     * A name's position in this list is the index selectName returns in fromJson, so the when
     * branches 0 to 37 and the mask bits depend on this exact order, and inserting a name in the
     * middle shifts every later branch. Matching is exact, so a key spelled distance_from_payment
     * would not match index 36 and would be skipped as unknown.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "status", "sub_status",
        "path", "polylines", "distance", "payment_method", "estimated_travel_time",
        "last_assigned_time", "fee", "driver", "service", "vehicle", "customer", "trip_data",
        "cancel_by", "created_by", "net_income", "cancel_time", "complete_time", "order_time",
        "note_for_driver", "pickup_distance", "driver_lock_time", "source", "travel_mode",
        "pay_type", "pricing_mode", "promotion_code", "sap_contract_type", "surcharge_disable",
        "payment_failed_info", "ride_hour_package_info", "is_schedule", "partner_trip_id",
        "incentive_display", "distanceFromPayment", "distanceUnitFromPayment")

    /**
     * One nullable String delegate serves every nullable string key; the last argument only labels
     * the property for Moshi's messages, so it names just the first key that uses this delegate.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "id")

    /**
     * Non-null delegate: fromJson throws when path is JSON null rather than storing null.
     */
    private val listOfPathAdapter: JsonAdapter<List<Path>> =
        moshi.adapter(Types.newParameterizedType(MutableList::class.java, Path::class.java),
        emptySet(), "path")

    private val nullableListOfWayAdapter: JsonAdapter<List<Way>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, Way::class.java), emptySet(),
        "polylines")

    /**
     * Requested with the boxed Double type so JSON null can be read and written; shared by
     * distance, estimated_travel_time and pickup_distance.
     */
    private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType,
        emptySet(), "distance")

    /**
     * Boxed Long delegate shared by last_assigned_time, cancel_time, complete_time and order_time.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
        emptySet(), "lastAssignedTime")

    private val nullableFeeAdapter: JsonAdapter<Fee?> = moshi.adapter(Fee::class.java, emptySet(),
        "fee")

    private val nullableDriverAdapter: JsonAdapter<Driver?> = moshi.adapter(Driver::class.java,
        emptySet(), "driver")

    private val nullableServiceAdapter: JsonAdapter<Service?> =
        moshi.adapter(Service::class.java, emptySet(), "service")

    private val nullableVehicleAdapter: JsonAdapter<Vehicle?> =
        moshi.adapter(Vehicle::class.java, emptySet(), "vehicle")

    private val nullableCustomerAdapter: JsonAdapter<Customer?> =
        moshi.adapter(Customer::class.java, emptySet(), "customer")

    private val nullableTripDataAdapter: JsonAdapter<TripData?> =
        moshi.adapter(TripData::class.java, emptySet(), "tripData")

    /**
     * Non-null String delegate used for pay_type, pricing_mode, sap_contract_type and
     * partner_trip_id; a JSON null for any of these makes fromJson throw through
     * Util.unexpectedNull.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "payTypeStr")

    /**
     * Boxed Boolean delegate shared by surcharge_disable and is_schedule.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "surchargeDisable")

    private val nullablePaymentFailedInfoAdapter: JsonAdapter<OrderDetail.PaymentFailedInfo?> =
        moshi.adapter(OrderDetail.PaymentFailedInfo::class.java, emptySet(), "paymentFailedInfo")

    private val nullableRideHourPackageInfoAdapter:
            JsonAdapter<OrderDetail.RideHourPackageInfo?> =
        moshi.adapter(OrderDetail.RideHourPackageInfo::class.java, emptySet(),
        "rideHourPackageInfo")

    @Volatile
    private var constructorRef:
            Constructor<OrderDetail>? = null
        /**
         * Fixed label returned whenever the adapter itself is printed.
         */
        override fun toString(): kotlin.String {
            return "GeneratedJsonAdapter(OrderDetail)"
        }

        /**
         * Expects the reader to be at a JSON object and consumes it through its closing brace.
         * Each recognized key stores its decoded value and clears its mask bit; a key that appears
         * twice keeps its last value. Exceptions from delegates or from unexpectedNull propagate
         * and leave the object partly read.
         */
        override fun fromJson(reader: JsonReader): OrderDetail {
            var id: kotlin.String? = null
            var statusStr: kotlin.String? = null
            var subStatus: kotlin.String? = null
            var path: kotlin.collections.List<Path>? = null
            var polylines: kotlin.collections.List<Way>? = null
            var distance: kotlin.Double? = null
            var paymentMethodStr: kotlin.String? = null
            var estimatedTravelTime: kotlin.Double? = null
            var lastAssignedTime: kotlin.Long? = null
            var fee: Fee? = null
            var driver: Driver? = null
            var service: Service? = null
            var vehicle: Vehicle? = null
            var customer: Customer? = null
            var tripData: TripData? = null
            var cancelBy: kotlin.String? = null
            var createdBy: kotlin.String? = null
            var netIncome: kotlin.String? = null
            var cancelTime: kotlin.Long? = null
            var completeTime: kotlin.Long? = null
            var orderTime: kotlin.Long? = null
            var noteForDriver: kotlin.String? = null
            var pickupDistance: kotlin.Double? = null
            var driverLockTime: kotlin.String? = null
            var source: kotlin.String? = null
            var travelMode: kotlin.String? = null
            var payTypeStr: kotlin.String? = null
            var pricingModeStr: kotlin.String? = null
            var promotionCode: kotlin.String? = null
            var sapContractType: kotlin.String? = null
            var surchargeDisable: kotlin.Boolean? = null
            var paymentFailedInfo: OrderDetail.PaymentFailedInfo? = null
            var rideHourPackageInfo: OrderDetail.RideHourPackageInfo? = null
            var isSchedule: kotlin.Boolean? = null
            var partnerTripId: kotlin.String? = null
            var incentiveDisplay: kotlin.String? = null
            var distanceFromPayment: kotlin.String? = null
            // Presence is tracked separately because these two values are not constructor
            // parameters and have no mask bit; a key present with value null still sets its flag.
            var distanceFromPaymentSet: kotlin.Boolean = false
            var distanceUnitFromPayment: kotlin.String? = null
            var distanceUnitFromPaymentSet: kotlin.Boolean = false
            // Both masks start as all ones; bit i of mask0 stands for option index i (0 to 31) and
            // bit i of mask1 for index 32 + i (32 to 35). A bit still set after the loop means
            // that parameter was absent and should take its default.
            var mask0 = -1
            var mask1 = -1
            reader.beginObject()
            while (reader.hasNext()) {
                // Returns the option index of the next name, or -1 when it matches none of the
                // options.
                when (reader.selectName(options)) {
                    0 -> {
                        id = nullableStringAdapter.fromJson(reader)
                        mask0 = mask0 and 0xfffffffe.toInt()
                    }
                    1 -> {
                        statusStr = nullableStringAdapter.fromJson(reader)
                        mask0 = mask0 and 0xfffffffd.toInt()
                    }
                    2 -> {
                        subStatus = nullableStringAdapter.fromJson(reader)
                        mask0 = mask0 and 0xfffffffb.toInt()
                    }
                    3 -> {
                        // The error names both the Kotlin property and the JSON key and carries
                        // the reader's current path.
                        path = listOfPathAdapter.fromJson(reader) ?: throw Util.unexpectedNull("path",
                            "path", reader)
                        mask0 = mask0 and 0xfffffff7.toInt()
                    }
                    4 -> {
                        polylines = nullableListOfWayAdapter.fromJson(reader)
                        mask0 = mask0 and 0xffffffef.toInt()
                    }
                    5 -> {
                        distance = nullableDoubleAdapter.fromJson(reader)
                        mask0 = mask0 and 0xffffffdf.toInt()
                    }
                    6 -> {
                        paymentMethodStr = nullableStringAdapter.fromJson(reader)
                        mask0 = mask0 and 0xffffffbf.toInt()
                    }
                    7 -> {
                        estimatedTravelTime = nullableDoubleAdapter.fromJson(reader)
                        mask0 = mask0 and 0xffffff7f.toInt()
                    }
                    8 -> {
                        lastAssignedTime = nullableLongAdapter.fromJson(reader)
                        mask0 = mask0 and 0xfffffeff.toInt()
                    }
                    9 -> {
                        fee = nullableFeeAdapter.fromJson(reader)
                        mask0 = mask0 and 0xfffffdff.toInt()
                    }
                    10 -> {
                        driver = nullableDriverAdapter.fromJson(reader)
                        mask0 = mask0 and 0xfffffbff.toInt()
                    }
                    11 -> {
                        service = nullableServiceAdapter.fromJson(reader)
                        mask0 = mask0 and 0xfffff7ff.toInt()
                    }
                    12 -> {
                        vehicle = nullableVehicleAdapter.fromJson(reader)
                        mask0 = mask0 and 0xffffefff.toInt()
                    }
                    13 -> {
                        customer = nullableCustomerAdapter.fromJson(reader)
                        mask0 = mask0 and 0xffffdfff.toInt()
                    }
                    14 -> {
                        tripData = nullableTripDataAdapter.fromJson(reader)
                        mask0 = mask0 and 0xffffbfff.toInt()
                    }
                    15 -> {
                        cancelBy = nullableStringAdapter.fromJson(reader)
                        mask0 = mask0 and 0xffff7fff.toInt()
                    }
                    16 -> {
                        createdBy = nullableStringAdapter.fromJson(reader)
                        mask0 = mask0 and 0xfffeffff.toInt()
                    }
                    17 -> {
                        netIncome = nullableStringAdapter.fromJson(reader)
                        mask0 = mask0 and 0xfffdffff.toInt()
                    }
                    18 -> {
                        cancelTime = nullableLongAdapter.fromJson(reader)
                        mask0 = mask0 and 0xfffbffff.toInt()
                    }
                    19 -> {
                        completeTime = nullableLongAdapter.fromJson(reader)
                        mask0 = mask0 and 0xfff7ffff.toInt()
                    }
                    20 -> {
                        orderTime = nullableLongAdapter.fromJson(reader)
                        mask0 = mask0 and 0xffefffff.toInt()
                    }
                    21 -> {
                        noteForDriver = nullableStringAdapter.fromJson(reader)
                        mask0 = mask0 and 0xffdfffff.toInt()
                    }
                    22 -> {
                        pickupDistance = nullableDoubleAdapter.fromJson(reader)
                        mask0 = mask0 and 0xffbfffff.toInt()
                    }
                    23 -> {
                        driverLockTime = nullableStringAdapter.fromJson(reader)
                        mask0 = mask0 and 0xff7fffff.toInt()
                    }
                    24 -> {
                        source = nullableStringAdapter.fromJson(reader)
                        mask0 = mask0 and 0xfeffffff.toInt()
                    }
                    25 -> {
                        travelMode = nullableStringAdapter.fromJson(reader)
                        mask0 = mask0 and 0xfdffffff.toInt()
                    }
                    26 -> {
                        payTypeStr = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("payTypeStr", "pay_type", reader)
                        mask0 = mask0 and 0xfbffffff.toInt()
                    }
                    27 -> {
                        pricingModeStr = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pricingModeStr", "pricing_mode", reader)
                        mask0 = mask0 and 0xf7ffffff.toInt()
                    }
                    28 -> {
                        promotionCode = nullableStringAdapter.fromJson(reader)
                        mask0 = mask0 and 0xefffffff.toInt()
                    }
                    29 -> {
                        sapContractType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sapContractType", "sap_contract_type", reader)
                        mask0 = mask0 and 0xdfffffff.toInt()
                    }
                    30 -> {
                        surchargeDisable = nullableBooleanAdapter.fromJson(reader)
                        mask0 = mask0 and 0xbfffffff.toInt()
                    }
                    31 -> {
                        paymentFailedInfo = nullablePaymentFailedInfoAdapter.fromJson(reader)
                        // Bit 31 is the Int sign bit, so the clearing mask 0x7fffffff already fits
                        // an Int and needs no toInt conversion; only after this can mask0 reach 0.
                        mask0 = mask0 and 0x7fffffff
                    }
                    32 -> {
                        rideHourPackageInfo = nullableRideHourPackageInfoAdapter.fromJson(reader)
                        // Index 32 starts the second mask at bit 0, since one Int holds only 32
                        // flags.
                        mask1 = mask1 and 0xfffffffe.toInt()
                    }
                    33 -> {
                        isSchedule = nullableBooleanAdapter.fromJson(reader)
                        mask1 = mask1 and 0xfffffffd.toInt()
                    }
                    34 -> {
                        partnerTripId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("partnerTripId", "partner_trip_id", reader)
                        mask1 = mask1 and 0xfffffffb.toInt()
                    }
                    35 -> {
                        incentiveDisplay = nullableStringAdapter.fromJson(reader)
                        mask1 = mask1 and 0xfffffff7.toInt()
                    }
                    36 -> {
                        distanceFromPayment = nullableStringAdapter.fromJson(reader)
                        // No mask update here, because this value is applied after construction in
                        // the apply blocks below.
                        distanceFromPaymentSet = true
                    }
                    37 -> {
                        distanceUnitFromPayment = nullableStringAdapter.fromJson(reader)
                        distanceUnitFromPaymentSet = true
                    }
                    -1 -> {
                        // Unknown name, skip it.
                        reader.skipName()
                        // Both the name and its value must be skipped, leaving the reader at the
                        // next name or at the closing brace.
                        reader.skipValue()
                    }
                }
            }
            reader.endObject()
            // The fast path needs all 36 parameters: mask0 fully cleared and mask1 with only its
            // low four bits cleared, which leaves 0xfffffff0. For example, an object missing only
            // incentive_display leaves bit 3 of mask1 set, giving 0xfffffff8, so the defaults path
            // runs instead.
            if (mask0 == 0 && mask1 == 0xfffffff0.toInt()) {
                // The non-null casts below hold because reaching here means each of those keys was
                // read, and their branches throw on null.
                return OrderDetail(
                    id = id,
                    statusStr = statusStr,
                    subStatus = subStatus,
                    path = path as kotlin.collections.List<Path>,
                    polylines = polylines,
                    distance = distance,
                    paymentMethodStr = paymentMethodStr,
                    estimatedTravelTime = estimatedTravelTime,
                    lastAssignedTime = lastAssignedTime,
                    fee = fee,
                    driver = driver,
                    service = service,
                    vehicle = vehicle,
                    customer = customer,
                    tripData = tripData,
                    cancelBy = cancelBy,
                    createdBy = createdBy,
                    netIncome = netIncome,
                    cancelTime = cancelTime,
                    completeTime = completeTime,
                    orderTime = orderTime,
                    noteForDriver = noteForDriver,
                    pickupDistance = pickupDistance,
                    driverLockTime = driverLockTime,
                    source = source,
                    travelMode = travelMode,
                    payTypeStr = payTypeStr as kotlin.String,
                    pricingModeStr = pricingModeStr as kotlin.String,
                    promotionCode = promotionCode,
                    sapContractType = sapContractType as kotlin.String,
                    surchargeDisable = surchargeDisable,
                    paymentFailedInfo = paymentFailedInfo,
                    rideHourPackageInfo = rideHourPackageInfo,
                    isSchedule = isSchedule,
                    partnerTripId = partnerTripId as kotlin.String,
                    incentiveDisplay = incentiveDisplay
                ).apply {
                    // Overwrites only when the key was read, so an absent key keeps what the
                    // constructor set while an explicit JSON null clears the property.
                    if (distanceFromPaymentSet) {
                        this.distanceFromPayment = distanceFromPayment
                    }
                    if (distanceUnitFromPaymentSet) {
                        this.distanceUnitFromPayment = distanceUnitFromPayment
                    }
                }
            } else {
                // The volatile field is read once into a local so the null check and the use see
                // the same value. The parameter types must exactly match the Kotlin defaults
                // constructor, with its two Int masks and marker argument, or
                // getDeclaredConstructor throws NoSuchMethodException.
                val localConstructor = this.constructorRef
                @Suppress("UNCHECKED_CAST")
                val constructor = localConstructor ?:
                (OrderDetail::class.java.getDeclaredConstructor(String::class.java, String::class.java, String::class.java, List::class.java, List::class.java, Double::class.javaObjectType, String::class.java, Double::class.javaObjectType, Long::class.javaObjectType, Fee::class.java, Driver::class.java, Service::class.java, Vehicle::class.java, Customer::class.java, TripData::class.java, String::class.java, String::class.java, String::class.java, Long::class.javaObjectType, Long::class.javaObjectType, Long::class.javaObjectType, String::class.java, Double::class.javaObjectType, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, Boolean::class.javaObjectType, OrderDetail.PaymentFailedInfo::class.java, OrderDetail.RideHourPackageInfo::class.java, Boolean::class.javaObjectType, String::class.java, String::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it })
                // Arguments follow the parameter order given to getDeclaredConstructor: the 36
                // values, then mask0 and mask1 marking which ones to replace with defaults, then
                // null for the marker slot. For example, JSON with only id and status gives mask0
                // 0xfffffffc and mask1 -1, so every other parameter, path included, takes its
                // default.
                return constructor.newInstance(id, statusStr, subStatus, path, polylines, distance,
                    paymentMethodStr, estimatedTravelTime, lastAssignedTime, fee, driver, service,
                    vehicle, customer, tripData, cancelBy, createdBy, netIncome, cancelTime,
                    completeTime, orderTime, noteForDriver, pickupDistance, driverLockTime, source,
                    travelMode, payTypeStr, pricingModeStr, promotionCode, sapContractType,
                    surchargeDisable, paymentFailedInfo, rideHourPackageInfo, isSchedule,
                    partnerTripId, incentiveDisplay, mask0, mask1, null).apply {
                    // Same conditional assignment as the fast path, so both routes treat the two
                    // payment distance keys alike.
                    if (distanceFromPaymentSet) {
                        this.distanceFromPayment = distanceFromPayment
                    }
                    if (distanceUnitFromPaymentSet) {
                        this.distanceUnitFromPayment = distanceUnitFromPayment
                    }
                }
            }
        }

        /**
         * Writes every property under the same JSON names fromJson reads, in options order, so the
         * output reads back through this adapter. Whether a null value is written out or its name
         * is dropped depends on the writer's serializeNulls setting.
         */
        override fun toJson(writer: JsonWriter, value_: OrderDetail?) {
            // Throws on a null value instead of writing JSON null; callers that need null output
            // wrap the adapter with nullSafe.
            if (value_ == null) {
                throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
            }
            writer.beginObject()
            writer.name("id")
            nullableStringAdapter.toJson(writer, value_.id)
            writer.name("status")
            nullableStringAdapter.toJson(writer, value_.statusStr)
            writer.name("sub_status")
            nullableStringAdapter.toJson(writer, value_.subStatus)
            writer.name("path")
            // This key and the four written with stringAdapter go through non-null delegates,
            // matching the null checks their branches make in fromJson.
            listOfPathAdapter.toJson(writer, value_.path)
            writer.name("polylines")
            nullableListOfWayAdapter.toJson(writer, value_.polylines)
            writer.name("distance")
            nullableDoubleAdapter.toJson(writer, value_.distance)
            writer.name("payment_method")
            nullableStringAdapter.toJson(writer, value_.paymentMethodStr)
            writer.name("estimated_travel_time")
            nullableDoubleAdapter.toJson(writer, value_.estimatedTravelTime)
            writer.name("last_assigned_time")
            nullableLongAdapter.toJson(writer, value_.lastAssignedTime)
            writer.name("fee")
            nullableFeeAdapter.toJson(writer, value_.fee)
            writer.name("driver")
            nullableDriverAdapter.toJson(writer, value_.driver)
            writer.name("service")
            nullableServiceAdapter.toJson(writer, value_.service)
            writer.name("vehicle")
            nullableVehicleAdapter.toJson(writer, value_.vehicle)
            writer.name("customer")
            nullableCustomerAdapter.toJson(writer, value_.customer)
            writer.name("trip_data")
            nullableTripDataAdapter.toJson(writer, value_.tripData)
            writer.name("cancel_by")
            nullableStringAdapter.toJson(writer, value_.cancelBy)
            writer.name("created_by")
            nullableStringAdapter.toJson(writer, value_.createdBy)
            writer.name("net_income")
            nullableStringAdapter.toJson(writer, value_.netIncome)
            writer.name("cancel_time")
            nullableLongAdapter.toJson(writer, value_.cancelTime)
            writer.name("complete_time")
            nullableLongAdapter.toJson(writer, value_.completeTime)
            writer.name("order_time")
            nullableLongAdapter.toJson(writer, value_.orderTime)
            writer.name("note_for_driver")
            nullableStringAdapter.toJson(writer, value_.noteForDriver)
            writer.name("pickup_distance")
            nullableDoubleAdapter.toJson(writer, value_.pickupDistance)
            writer.name("driver_lock_time")
            nullableStringAdapter.toJson(writer, value_.driverLockTime)
            writer.name("source")
            nullableStringAdapter.toJson(writer, value_.source)
            writer.name("travel_mode")
            nullableStringAdapter.toJson(writer, value_.travelMode)
            writer.name("pay_type")
            stringAdapter.toJson(writer, value_.payTypeStr)
            writer.name("pricing_mode")
            stringAdapter.toJson(writer, value_.pricingModeStr)
            writer.name("promotion_code")
            nullableStringAdapter.toJson(writer, value_.promotionCode)
            writer.name("sap_contract_type")
            stringAdapter.toJson(writer, value_.sapContractType)
            writer.name("surcharge_disable")
            nullableBooleanAdapter.toJson(writer, value_.surchargeDisable)
            writer.name("payment_failed_info")
            nullablePaymentFailedInfoAdapter.toJson(writer, value_.paymentFailedInfo)
            writer.name("ride_hour_package_info")
            nullableRideHourPackageInfoAdapter.toJson(writer, value_.rideHourPackageInfo)
            writer.name("is_schedule")
            nullableBooleanAdapter.toJson(writer, value_.isSchedule)
            writer.name("partner_trip_id")
            stringAdapter.toJson(writer, value_.partnerTripId)
            writer.name("incentive_display")
            nullableStringAdapter.toJson(writer, value_.incentiveDisplay)
            // The two post-construction properties are written like the rest, so they round-trip
            // through the presence flags in fromJson.
            writer.name("distanceFromPayment")
            nullableStringAdapter.toJson(writer, value_.distanceFromPayment)
            writer.name("distanceUnitFromPayment")
            nullableStringAdapter.toJson(writer, value_.distanceUnitFromPayment)
            writer.endObject()
        }
    }
