/*
 * Builds one tracking request from a batch of locations plus the driver's setting and account,
 * serializes it to JSON and sends it as a single UDP datagram to the host and port stored in
 * preferences. invoke makes a fresh copy with create and runs invokeSuspend, which has no
 * suspension points, so all of the work, including blocking socket I/O, happens in one pass. On
 * success it records the sync time in AppState and logs the payload; on failure the exception
 * reaches the caller unchanged.
 */
package app.data.config;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;
import kotlin.text.Charsets;

import app.di.AppState;
import app.di.VehicleTypeHolder;
import app.ui4.JsonHelpers;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import net.zallerel.driver.base.entity.Account;
import net.zallerel.driver.base.entity.AddonDetail;
import net.zallerel.driver.base.entity.Location;
import net.zallerel.driver.base.entity.LocationObject;
import net.zallerel.driver.base.entity.ServiceDetail;
import net.zallerel.driver.base.entity.Setting;
import net.zallerel.driver.base.entity.TrackingLocationRequest;
import net.zallerel.driver.base.entity.Vehicle;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.internal.Intrinsics;

@DebugMetadata(c = "net.zallerel.driver.app.data.repositories.LocationRepositoryImpl$syncLocation$2", f = "LocationRepositoryImpl.kt", l = {}, m = "invokeSuspend")
public final class SyncLocationAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final LocationRepositoryImpl repository;
    public final List<Location> locations;
    public final Account account;
    // Goes into the request as given, next to the account's user id.
    public final String appAuthId;
    // May be null; then status, stop-accept and vehicle model are null and all four name lists are
    // empty.
    public final Setting setting;

    public SyncLocationAction(LocationRepositoryImpl locationRepositoryImpl, List<Location> list, Account account, String str, Setting setting, Continuation<? super SyncLocationAction> continuation) {
        super(2, (Continuation) continuation);
        this.repository = locationRepositoryImpl;
        this.locations = list;
        this.account = account;
        this.appAuthId = str;
        this.setting = setting;
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        CoroutineScope scope = (CoroutineScope) coroutineScope;
        // Each call runs on a new copy bound to the given continuation and starts it with Unit as
        // the resume value.
        return ((SyncLocationAction) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SyncLocationAction(this.repository, this.locations, this.account, this.appAuthId, this.setting, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
            // Throws if the value is a failure result; coming from invoke it is always Unit, so
            // the check passes.
            ResultKt.throwOnFailure(obj);
            LocationRepositoryImpl locationRepositoryImpl = this.repository;
            String nullIfBlank = JsonHelpers.nullIfBlank(locationRepositoryImpl.authPrefs.getBaseUdp());
            // When the host helper yields null, nothing is sent, nothing is logged and
            // lastSyncTime keeps its old value.
            if (nullIfBlank == null) {
                return Unit.INSTANCE;
            }
            int baseUdpPort = locationRepositoryImpl.authPrefs.getBaseUdpPort();
            Iterable<Location> iterable = this.locations;
            // Presized to the list's size, because a List is a Collection; the default of 10
            // applies only to other iterables. An empty list still produces a request with no
            // entries, and that request is sent.
            ArrayList<LocationObject> locationObjects = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(iterable, 10));
            Iterator<Location> it = iterable.iterator();
            while (it.hasNext()) {
                Location location = it.next();
                LocationObject locationObject = new LocationObject();
                locationObject.setLat(location.getLat());
                locationObject.setLng(location.getLng());
                locationObject.setSpeed(location.getSpeed());
                locationObject.setBearing(location.getBearing());
                locationObject.setSpeedAcc(location.getSpeedAcc());
                locationObject.setBearingAcc(location.getBearingAcc());
                locationObject.setVerticalAcc(location.getVerticalAcc());
                locationObject.setHorizontalAcc(location.getHorizontalAcc());
                // Stamps the time at which the batch is built, formatted by the repository's
                // lazily created formatter.
                locationObject.setTime(((SimpleDateFormat) locationRepositoryImpl.dateFormatter.getValue()).format(new Date()));
                locationObject.setTimeDelta(5.0f);
                Setting setting = this.setting;
                String vehicleModel = null;
                // The setting is the same object for the whole batch, so every entry carries
                // identical setting fields.
                locationObject.setStatus(setting != null ? setting.getStatus() : null);
                locationObject.setStopAccept(setting != null ? setting.getStopAccept() : null);
                if (setting != null) {
                    Vehicle vehicle = setting.getVehicle();
                    if (vehicle != null) {
                        vehicleModel = vehicle.getModel();
                    }
                }
                locationObject.setVehicleModel(vehicleModel);
                // Shared fallback for any of the four name lists whose source is missing at some
                // level.
                List emptyList = CollectionsKt.emptyList();
                Setting.SettingAddon enabledAddon;
                List<AddonDetail> enabledAddonDetails;
                List enabledAddons;
                // A null at any level (setting, addons or enable list) falls back to the empty
                // list; otherwise names are copied in order and null names are skipped. Example:
                // an enable list with names A, null, B gives [A, B].
                if (setting == null || (enabledAddon = setting.getAddons()) == null || (enabledAddonDetails = enabledAddon.getEnable()) == null) {
                    enabledAddons = emptyList;
                } else {
                    ArrayList enabledAddonNames = new ArrayList();
                    enabledAddons = enabledAddonNames;
                    Iterator<AddonDetail> addonIterator = enabledAddonDetails.iterator();
                    while (addonIterator.hasNext()) {
                        String name = addonIterator.next().getName();
                        if (name != null) {
                            enabledAddonNames.add(name);
                        }
                    }
                }
                locationObject.setEnabledAddons(enabledAddons);
                Setting.SettingAddon availableAddon;
                List<AddonDetail> availableAddonDetails;
                List availableAddons;
                if (setting == null || (availableAddon = setting.getAddons()) == null || (availableAddonDetails = availableAddon.getAvailable()) == null) {
                    availableAddons = emptyList;
                } else {
                    ArrayList availableAddonNames = new ArrayList();
                    availableAddons = availableAddonNames;
                    Iterator<AddonDetail> addonIterator = availableAddonDetails.iterator();
                    while (addonIterator.hasNext()) {
                        String name = addonIterator.next().getName();
                        if (name != null) {
                            availableAddonNames.add(name);
                        }
                    }
                }
                locationObject.setAvailableAddons(availableAddons);
                Setting.SettingService enabledService;
                List<ServiceDetail> enabledServiceDetails;
                List enabledServices;
                // Services follow the same rule; their entries are ServiceDetail, but only the
                // name is kept.
                if (setting == null || (enabledService = setting.getServices()) == null || (enabledServiceDetails = enabledService.getEnable()) == null) {
                    enabledServices = emptyList;
                } else {
                    ArrayList enabledServiceNames = new ArrayList();
                    enabledServices = enabledServiceNames;
                    Iterator<ServiceDetail> serviceIterator = enabledServiceDetails.iterator();
                    while (serviceIterator.hasNext()) {
                        String name = serviceIterator.next().getName();
                        if (name != null) {
                            enabledServiceNames.add(name);
                        }
                    }
                }
                locationObject.setEnabledServices(enabledServices);
                if (setting != null) {
                    Setting.SettingService availableService = setting.getServices();
                    if (availableService != null) {
                        List<ServiceDetail> availableServiceDetails = availableService.getAvailable();
                        if (availableServiceDetails != null) {
                            ArrayList availableServiceNames = new ArrayList();
                            // Here the fallback variable itself is replaced by the new list; this
                            // is its last use, so lists that already took the empty fallback keep
                            // it.
                            emptyList = availableServiceNames;
                            Iterator<ServiceDetail> serviceIterator = availableServiceDetails.iterator();
                            while (serviceIterator.hasNext()) {
                                String name = serviceIterator.next().getName();
                                if (name != null) {
                                    availableServiceNames.add(name);
                                }
                            }
                        }
                    }
                }
                locationObject.setAvailableServices(emptyList);
                // A null account throws here, or at the user id below when the list is empty,
                // before anything is sent.
                locationObject.setSapContractType(this.account.getSapContractType());
                locationObjects.add(locationObject);
            }
            Account account = this.account;
            TrackingLocationRequest trackingLocationRequest = new TrackingLocationRequest(account.getUserId(), this.appAuthId, locationObjects);
            // A new socket for each batch, bound to any free local port; the finally block closes
            // it whether or not the send succeeds.
            DatagramSocket datagramSocket = new DatagramSocket();
            String json;
            try {
                // Allows the configured host to be a broadcast address.
                datagramSocket.setBroadcast(true);
                // json is declared outside the try so the success log below can print it.
                json = JsonHelpers.toJson2(TrackingLocationRequest.class, trackingLocationRequest);
                // Encoded as UTF-8; the whole batch travels in one datagram and is not split.
                byte[] bytes = json.getBytes(Charsets.UTF_8);
                Intrinsics.checkNotNullExpressionValue(bytes, "getBytes(...)");
                // getByName resolves the host, possibly with a blocking lookup; an unresolvable
                // host or a failed send throws, and everything after the finally is skipped.
                datagramSocket.send(new DatagramPacket(bytes, bytes.length, InetAddress.getByName(nullIfBlank), baseUdpPort));
            } finally {
                datagramSocket.close();
            }
            Vehicle.Type vehicleType = VehicleTypeHolder.vehicleType;
            // Reached only after a successful send.
            AppState.lastSyncTime = Calendar.getInstance().getTime();
            timber.log.Timber.Forest tree = timber.log.Timber.Forest;
            // A Timber tag applies only to the next log call, so it is set right before that call.
            tree.tag("Success");
            // With host h and port p this logs "UDP h:p :: " followed by the JSON, which fills the
            // %s placeholder.
            tree.i("UDP " + nullIfBlank + ':' + baseUdpPort + " :: %s", json);
            return Unit.INSTANCE;
        } catch (Throwable thrown) {
            // Every failure, checked or not, leaves through rethrow as the same throwable.
            throw rethrow(thrown);
        }
    }

    // Rethrows checked socket exceptions without declaring them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Erasure makes the cast do nothing at run time, so the original throwable propagates
        // unchanged; the RuntimeException return type only lets callers write throw.
        throw (T) thrown;
    }
}
