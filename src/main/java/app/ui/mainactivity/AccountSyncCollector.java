package app.ui.mainactivity;

import al.q_2;
import al.w_2;

import app.alert.AnalyticsHolder;
import app.alert.CleverCreateUserEventJob;
import app.core.queue.ApiResultUtils;
import app.core.queue.Resource;
import app.di.VehicleTypeHolder;
import app.prefs2.AppPreferences;

import bl.f0_2;

import df.h_2;

import net.zallerel.driver.app.ui.main.MainViewModel;
import net.zallerel.driver.base.entity.Account;
import net.zallerel.driver.base.entity.Vehicle;

import ue.e_2;

import java.util.Map;

/**
 * Runs for every account resource; only a successful one with non-null data updates the vehicle
 * type, sends the profile event and passes the user id on.
 */
public final class AccountSyncCollector<T> implements lo.h_2 {
    public final MainViewModel viewModel;

    public AccountSyncCollector(MainViewModel mainViewModel) {
        this.viewModel = mainViewModel;
    }

    @Override
    public final Object a(Object obj, el.d_2 continuation) {
        String vehicleTypeValue;
        Account.Statistic.RateInfo fulfillmentInfo;
        Account.Statistic.RateInfo cancellationInfo;
        Account.Statistic.RateInfo acceptanceInfo;
        Account.Statistic.RateInfo ratingInfo;
        Account.Statistic.RateInfo earningInfo;
        Double earning = null;
        Resource.Success success = ApiResultUtils.toSuccess((Resource) obj);
        if (success != null) {
            Account account = (Account) success.data;
            if (account != null) {
                Vehicle.Type previousType = VehicleTypeHolder.vehicleType;
                Account.Vehicle vehicle = account.vehicle;
                // Falls back to BIKE when there is no vehicle, no type string, or fromValue
                // returns null, so VehicleTypeHolder.vehicleType is never set to null here.
                Vehicle.Type vehicleType = null;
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
                // Name, email, phone and identity come from stored preferences; every other value
                // comes from the account just received.
                al.n_2 namePair = new al.n_2("Name", prefs.getUserName());
                al.n_2 emailPair = new al.n_2("Email", prefs.getEmail());
                al.n_2 phonePair = new al.n_2("Phone", prefs.getPhoneNumber());
                al.n_2 identityPair = new al.n_2("Identity", prefs.getUserId());
                String userId = account.userId;
                // hub_id carries account.userId, the same value later handed to the h_2 component.
                al.n_2 hubIdPair = new al.n_2("hub_id", userId);
                al.n_2 vehicleTypePair = new al.n_2("vehicle_type", accountVehicle != null ? accountVehicle.type : null);
                al.n_2 vehicleModelPair = new al.n_2("vehicle_model", accountVehicle != null ? accountVehicle.model : null);
                al.n_2 deviceOsPair = new al.n_2("device_os", "android");
                al.n_2 cityPair = new al.n_2("city", account.cityId);
                String regionCode = account.regionCode;
                // country and region_code both carry account.regionCode.
                al.n_2 countryPair = new al.n_2("country", regionCode);
                al.n_2 sapProfilePair = new al.n_2("sap_profile_id", account.sapProfileId);
                al.n_2 accountStatusPair = new al.n_2("account_status", account.accountStatus);
                al.n_2 statusPair = new al.n_2("status", account.status);
                al.n_2 regionCodePair = new al.n_2("region_code", regionCode);
                Account.Statistic statistic = account.statistics;
                // A missing statistics object or rate entry leaves that key with a null value
                // rather than dropping it.
                al.n_2 fulfillmentRatePair = new al.n_2("fulfillment_rate", (statistic == null || (fulfillmentInfo = statistic.fulfillmentRate) == null) ? null : fulfillmentInfo.value);
                al.n_2 cancellationRatePair = new al.n_2("cancellation_rate", (statistic == null || (cancellationInfo = statistic.cancellationRate) == null) ? null : cancellationInfo.value);
                al.n_2 acceptanceRatePair = new al.n_2("acceptance_rate", (statistic == null || (acceptanceInfo = statistic.acceptanceRate) == null) ? null : acceptanceInfo.value);
                al.n_2 ratingPair = new al.n_2("rating", (statistic == null || (ratingInfo = statistic.rating) == null) ? null : ratingInfo.value);
                if (statistic != null && (earningInfo = statistic.earning) != null) {
                    earning = earningInfo.value;
                }
                Map mapOf = f0_2.k(namePair, emailPair, phonePair, identityPair, hubIdPair, vehicleTypePair, vehicleModelPair, deviceOsPair, cityPair, countryPair, sapProfilePair, accountStatusPair, statusPair, regionCodePair, fulfillmentRatePair, cancellationRatePair, acceptanceRatePair, ratingPair, new al.n_2("earning", earning), new al.n_2("banned_comment", account.bannedComment), new al.n_2("banned_until", account.bannedUntil), new al.n_2("banned_type", account.bannedType), new al.n_2("depot_id", account.depotId), new al.n_2("sap_contract_type", account.sapContractType));
                AnalyticsHolder analyticsHolder = new AnalyticsHolder();
                po.c_2 defaultDispatcher = io.v0_2.a;
                io.f_2.c(io.g0_2.a(po.b_2.p), null, null, new CleverCreateUserEventJob(null, mapOf, analyticsHolder), 3);
                // Skipped for a null userId or one failing go.o_2.H. Any throwable, including the
                // NullPointerException for a missing component, is caught and passed to q_2.a.
                if (userId != null && !go.o_2.H(userId)) {
                    try {
                        h_2 crashlytics = e_2.c().b(h_2.class);
                        if (crashlytics != null) {
                            crashlytics.a(userId);
                            w_2 unit = w_2.a;
                        } else {
                            throw new NullPointerException("FirebaseCrashlytics component is not present.");
                        }
                    } catch (Throwable th) {
                        q_2.a(th);
                    }
                }
            }
        }
        return w_2.a;
    }
}
