/*
 * Handles each account result emitted by a flow. For a success holding a non-null Account, it sets
 * the shared VehicleTypeHolder.vehicleType and builds a 24-entry user property map from stored
 * preferences and account fields. It starts a CleverCreateUserEventJob with that map on an IO
 * scope and sets the Crashlytics user id. Any other emission is ignored, and emit always returns
 * Unit without suspending.
 */
package app.ui.mainactivity;

import kotlin.Pair;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.text.StringsKt;

import app.alert.AnalyticsHolder;
import app.alert.CleverCreateUserEventJob;
import app.core.queue.ApiResultUtils;
import app.core.queue.Resource;
import app.di.VehicleTypeHolder;
import app.prefs2.AppPreferences;


import com.google.firebase.crashlytics.FirebaseCrashlytics;

import net.zallerel.driver.app.ui.main.MainViewModel;
import net.zallerel.driver.base.entity.Account;
import net.zallerel.driver.base.entity.Vehicle;


import java.util.Map;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.flow.FlowCollector;

public final class AccountSyncCollector<T> implements FlowCollector {
    public final MainViewModel viewModel;

    public AccountSyncCollector(MainViewModel mainViewModel) {
        this.viewModel = mainViewModel;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        String vehicleTypeValue;
        Account.Statistic.RateInfo fulfillmentInfo;
        Account.Statistic.RateInfo cancellationInfo;
        Account.Statistic.RateInfo acceptanceInfo;
        Account.Statistic.RateInfo ratingInfo;
        Account.Statistic.RateInfo earningInfo;
        // Stays null unless statistics and its earning entry both exist; the four other rates use
        // the same null-safe pattern inline.
        Double earning = null;
        // A null from toSuccess, or a success with null data, skips all the work below.
        Resource.Success success = ApiResultUtils.toSuccess((Resource) obj);
        if (success != null) {
            Account account = (Account) success.data;
            if (account != null) {
                Vehicle.Type previousType = VehicleTypeHolder.vehicleType;
                Account.Vehicle vehicle = account.vehicle;
                Vehicle.Type vehicleType = null;
                // A missing vehicle, a missing type, or a value fromValue does not recognise all
                // fall back to BIKE, so the holder is never set to null here; e.g. an unknown type
                // string gives BIKE.
                if (vehicle != null && (vehicleTypeValue = vehicle.type) != null) {
                    Vehicle.Companion.getClass();
                    vehicleType = Vehicle.Companion.fromValue(vehicleTypeValue);
                    if (vehicleType == null) {
                        vehicleType = Vehicle.Type.BIKE;
                    }
                }
                if (vehicleType == null) {
                    vehicleType = Vehicle.Type.BIKE;
                }
                VehicleTypeHolder.vehicleType = vehicleType;
                AppPreferences prefs = this.viewModel.authSharedPrefs;
                Account.Vehicle accountVehicle = account.vehicle;
                // Name, email, phone and identity come from saved preferences, not from the
                // emitted account.
                Pair namePair = new Pair("Name", prefs.getUserName());
                Pair emailPair = new Pair("Email", prefs.getEmail());
                Pair phonePair = new Pair("Phone", prefs.getPhoneNumber());
                Pair identityPair = new Pair("Identity", prefs.getUserId());
                String userId = account.userId;
                // hub_id carries the account's userId, the same value later given to Crashlytics.
                Pair hubIdPair = new Pair("hub_id", userId);
                Pair vehicleTypePair = new Pair("vehicle_type", accountVehicle != null ? accountVehicle.type : null);
                Pair vehicleModelPair = new Pair("vehicle_model", accountVehicle != null ? accountVehicle.model : null);
                Pair deviceOsPair = new Pair("device_os", "android");
                Pair cityPair = new Pair("city", account.cityId);
                String regionCode = account.regionCode;
                // regionCode is sent twice, under country and region_code.
                Pair countryPair = new Pair("country", regionCode);
                Pair sapProfilePair = new Pair("sap_profile_id", account.sapProfileId);
                Pair accountStatusPair = new Pair("account_status", account.accountStatus);
                Pair statusPair = new Pair("status", account.status);
                Pair regionCodePair = new Pair("region_code", regionCode);
                Account.Statistic statistic = account.statistics;
                // Each rate value is null when statistics or that rate is missing; mapOf keeps
                // these null values as entries.
                Pair fulfillmentRatePair = new Pair("fulfillment_rate", (statistic == null || (fulfillmentInfo = statistic.fulfillmentRate) == null) ? null : fulfillmentInfo.value);
                Pair cancellationRatePair = new Pair("cancellation_rate", (statistic == null || (cancellationInfo = statistic.cancellationRate) == null) ? null : cancellationInfo.value);
                Pair acceptanceRatePair = new Pair("acceptance_rate", (statistic == null || (acceptanceInfo = statistic.acceptanceRate) == null) ? null : acceptanceInfo.value);
                Pair ratingPair = new Pair("rating", (statistic == null || (ratingInfo = statistic.rating) == null) ? null : ratingInfo.value);
                if (statistic != null && (earningInfo = statistic.earning) != null) {
                    earning = earningInfo.value;
                }
                // All keys are distinct, so every one of the 24 pairs becomes an entry, kept in
                // argument order.
                Map mapOf = MapsKt.mapOf(namePair, emailPair, phonePair, identityPair, hubIdPair, vehicleTypePair, vehicleModelPair, deviceOsPair, cityPair, countryPair, sapProfilePair, accountStatusPair, statusPair, regionCodePair, fulfillmentRatePair, cancellationRatePair, acceptanceRatePair, ratingPair, new Pair("earning", earning), new Pair("banned_comment", account.bannedComment), new Pair("banned_until", account.bannedUntil), new Pair("banned_type", account.bannedType), new Pair("depot_id", account.depotId), new Pair("sap_contract_type", account.sapContractType));
                AnalyticsHolder analyticsHolder = new AnalyticsHolder();
                CoroutineDispatcher defaultDispatcher = Dispatchers.getDefault();
                // A fresh scope on the IO dispatcher is used, unrelated to any view model, and
                // launch returns at once. emit therefore does not wait for the event job, and each
                // later emission starts another.
                BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new CleverCreateUserEventJob(null, mapOf, analyticsHolder));
                // Null or blank ids, such as "  ", skip Crashlytics.
                if (userId != null && !StringsKt.isBlank(userId)) {
                    // Any throwable from Crashlytics is caught and turned into a failure value
                    // that is dropped, so it never reaches the flow.
                    try {
                        FirebaseCrashlytics.getInstance().setUserId(userId);
                        Unit unit = Unit.INSTANCE;
                    } catch (Throwable th) {
                        ResultKt.createFailure(th);
                    }
                }
            }
        }
        return Unit.INSTANCE;
    }
}
