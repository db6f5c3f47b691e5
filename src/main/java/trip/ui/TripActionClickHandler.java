/*
 * Click handler for the trip screen's main action. It reads the current order from the action
 * ViewModel and chooses one next step from the pricing mode, service type and current path. The
 * step is a navigation (scan, payment or confirm-receive), a deeplink to a partner order, or a
 * call on the global trip ViewModel. Both ViewModels sit behind lazies and are resolved only when
 * read. After the step, a late-arrival banner is shown or hidden from the extra-time config, and a
 * coroutine is launched whenever the banner is shown.
 */
package trip.ui;

import kotlin.LazyKt;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

import android.view.View;
import android.widget.LinearLayout;

import androidx.core.os.BundleKt;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.navigation.fragment.NavHostFragment;
import kotlin.collections.SetsKt;
import androidx.lifecycle.ViewModelLazy;




import app.ui.binding3.NotifyMessageBinding;

import java.util.Collection;
import java.util.List;

import net.zallerel.driver.app.model.ExtraTimeConfig;
import net.zallerel.driver.app.ui.trip.TripGlobalViewModel;
import net.zallerel.driver.app.ui.trip.fragment.TripFragment;
import net.zallerel.driver.app.ui.trip.fragment.view.accept.ActionTripViewModel;
import net.zallerel.driver.base.entity.OrderDetail;
import net.zallerel.driver.base.entity.Path;
import net.zallerel.driver.base.entity.Service;
import net.zallerel.driver.base.entity.TripData;



import app.resources2.ResourceIds;

import app.ui4.NavigationSlideKt;
import app.ui4.JsonHelpers;

import app.core.queue.Resource;
import app.core.queue.ApiResultUtils;

import app.deeplink4.NavigationViewKt;

import app.ui.binding3.MainBinding;

import app.status.GlobalViewModelInitializer;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.jvm.internal.Intrinsics;

public final class TripActionClickHandler extends Lambda implements Function1 {
    /**
     * Supplies the two guard views checked at the start and the included banner layout.
     */
    public final MainBinding binding;
    /**
     * tripFragment drives every navigation; tripFragmentAlt only provides the lifecycle scope for
     * the banner coroutine.
     */
    public final TripFragment tripFragment;
    public final TripFragment tripFragmentAlt;
    public final ViewModelLazy actionTripViewModelStore;
    public final ViewModelLazy tripGlobalViewModelStore;

    public TripActionClickHandler(MainBinding binding0, TripFragment tripFragment0, TripFragment tripFragmentAlt, ViewModelLazy tripViewModelStore, ViewModelLazy tripGlobalViewModelStore0) {
        super(1);
        this.binding = binding0;
        this.tripFragment = tripFragment0;
        this.tripFragmentAlt = tripFragmentAlt;
        this.actionTripViewModelStore = tripViewModelStore;
        this.tripGlobalViewModelStore = tripGlobalViewModelStore0;
    }

    @Override
    public final Object invoke(Object p1) {

        View view = (View)p1;
        Intrinsics.checkNotNullParameter(view, "it");
        MainBinding binding = this.binding;
        // The click is ignored while ivFirst is VISIBLE (0) or tvSecond is fully opaque, and no
        // ViewModel is read in that case.
        if ((binding.ivFirst.getVisibility() == 0) || (binding.tvSecond.getAlpha() == 1f)) {
            return Unit.INSTANCE;
        }
        ViewModelLazy actionTripViewModelStore = this.actionTripViewModelStore;
        // Without a loaded order detail nothing happens, and the banner is not updated either.
        OrderDetail order_detail = (OrderDetail)((ActionTripViewModel)actionTripViewModelStore.getValue()).getOrderDetail().getValue();
        if (order_detail == null) {
            return Unit.INSTANCE;
        }
        Service service = order_detail.getService();
        Service.Type type;
        type = service != null ? service.getType() : null;

        // This is the route's last stop; the payment branch needs the current path to equal this
        // object.
        Path path = CollectionsKt.lastOrNull(order_detail.getPath());
        Path currentPath = order_detail.getCurrentPath();
        Path.Status currentStatus = null;
        if (currentPath != null) {
            currentStatus = currentPath.getStatus();
        }

        // A null service gives a null type, which is in neither collection, so isRide and
        // isExpOnDemand are both false.
        boolean isRide = CollectionsKt.contains((Iterable) CollectionsKt.listOf(new Service.Type[]{Service.Type.RIDE_TRIP, Service.Type.RIDE_ROUTE, Service.Type.RIDE_TAXI, Service.Type.RIDE_HOUR}), type);
        boolean isExpOnDemand = CollectionsKt.contains((Iterable) SetsKt.setOf(Service.Type.EXPRESS_ONDEMAND), type);
        // An empty or whitespace-only partner id counts as no partner trip.
        boolean hasPartnerTrip = !StringsKt.isBlank(order_detail.getPartnerTripId());
        ViewModelLazy tripGlobalViewModelStore = this.tripGlobalViewModelStore;
        LazyKt.lazy(new GlobalViewModelInitializer(1, tripGlobalViewModelStore));
        TripFragment fragment = this.tripFragment;
        // Branches are tried in order and only the first match runs. A null current path gives a
        // null type, which counts as not at pick-up, so a MUHD order with no current path goes to
        // the scan screen; hour and taxi rides away from pick-up call retryPendingUploads and
        // sendPendingEvents.
        if ((order_detail.getPricingMode() == OrderDetail.PricingMode.MUHD) && (!CollectionsKt.contains((Iterable) SetsKt.setOf(Path.Type.PICK_UP), currentPath != null ? currentPath.getType() : null))) {
            NavigationSlideKt.navigateWithSlideAnimations(NavHostFragment.findNavController(fragment), ResourceIds.action_global_scanFragment, null, 62);
        } else if (CollectionsKt.contains((Iterable) SetsKt.setOf(Service.Type.RIDE_HOUR), type) && !CollectionsKt.contains((Iterable) SetsKt.setOf(Path.Type.PICK_UP), currentPath != null ? currentPath.getType() : null)) {
            ((TripGlobalViewModel) tripGlobalViewModelStore.getValue()).retryPendingUploads();
        } else if (CollectionsKt.contains((Iterable) SetsKt.setOf(Service.Type.RIDE_TAXI), type) && !CollectionsKt.contains((Iterable) SetsKt.setOf(Path.Type.PICK_UP), currentPath != null ? currentPath.getType() : null)) {
            ((TripGlobalViewModel) tripGlobalViewModelStore.getValue()).sendPendingEvents();
        } else if (isRide && CollectionsKt.contains((Iterable) CollectionsKt.listOf(new Path.Type[]{Path.Type.ROUND_TRIP, Path.Type.END_TRIP, Path.Type.DROP_OFF}), currentPath == null ? null : currentPath.getType()) && Intrinsics.areEqual(currentPath, path)) {
            // Hour and taxi rides are caught above whenever they are off pick-up, so in practice
            // only trip and route rides reach payment, when their current path is the last one and
            // is round-trip, end-trip or drop-off.
            NavigationSlideKt.navigateWithSlideAnimations(NavHostFragment.findNavController(fragment), ResourceIds.action_global_paymentFragment, null, 62);
        } else {
            // An arrived delivery with a partner trip at pick-up is handed over to the partner order screen.
            boolean partnerOrderOpened = false;
            // The current path is read again; an arrived pick-up with a partner id sends the
            // deeplink and skips the confirm screen below.
            if (isExpOnDemand && currentStatus == Path.Status.ARRIVED) {
                Path arrivedPath = order_detail.getCurrentPath();
                if ((arrivedPath != null ? arrivedPath.getType() : null) == Path.Type.PICK_UP && hasPartnerTrip) {
                    String partnerTripId = order_detail.getPartnerTripId();
                    // The partner trip id goes in the bundle under ORDER_ID_DELIVERY.
                    NavigationViewKt.sendDeeplink("exampledriver://order_from_partner", BundleKt.bundleOf(new Pair<>("ORDER_ID_DELIVERY", partnerTripId)));
                    partnerOrderOpened = true;
                }
            }
            // An arrived express order that was not sent to the partner screen opens
            // confirm-receive; every other remaining case clears the order cache.
            if (!partnerOrderOpened) {
                if (isExpOnDemand && currentStatus == Path.Status.ARRIVED) {
                    NavigationSlideKt.navigateWithSlideAnimations(NavHostFragment.findNavController(fragment), ResourceIds.action_global_confirmReceiveFragment, null, 62);
                } else {
                    ((TripGlobalViewModel) tripGlobalViewModelStore.getValue()).clearOrderCache();
                }
            }
        }
        Resource resource = (Resource)((ActionTripViewModel) actionTripViewModelStore.getValue()).getExtraTimeConfig().getValue();
        // Only a success resource counts; loading or error states are treated the same as a
        // missing config.
        Resource.Success success = resource != null ? (Resource.Success)ApiResultUtils.successOrNull(resource) : null;
        ExtraTimeConfig extraTimeConfig;
        extraTimeConfig = success != null ? (ExtraTimeConfig)success.data : null;

        NotifyMessageBinding includeAssetPack = binding.includeAssetPack;
        View root = null;
        // With no usable config, the banner is hidden outright.
        if (resource == null || success == null || extraTimeConfig == null) {
            root = (LinearLayout) includeAssetPack.n;
            Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
            root.setVisibility(View.GONE);
        } else {
            TripData tripData = order_detail.getTripData();
            // A missing ETA or buffer counts as 0, so the allowed time then rests on the other
            // term alone.
            double estimateTimeArrival = JsonHelpers.doubleOrZero(tripData != null ? tripData.getEstimateTimeArrival() : null);
            long last_assigned_time = JsonHelpers.longOrDefault(0L, order_detail.getLastAssignedTime());
            double arrivalEta = estimateTimeArrival + JsonHelpers.intOrDefault(extraTimeConfig.getBufferTime(), 0);
            // Both terms are treated as seconds: an ETA of 600 plus a buffer of 120 gives 720, so
            // 12.0 minutes are allowed.
            double allowedMinutes = arrivalEta / 60;
            long nowInSeconds = System.currentTimeMillis() / 1000;
            // The assignment time is taken as epoch seconds, like nowInSeconds, and both are cut
            // to whole minutes before subtracting: assigned at 1000 and now 1900 give 31 - 16 =
            // 15, which exceeds 12, so the order is late.
            long lastAssignedMinutes = last_assigned_time / 60;
            // Whole minutes since assignment compared with the allowed arrival time.
            boolean isLate = nowInSeconds / 60 - lastAssignedMinutes > allowedMinutes;
            Path latestPath = order_detail.getCurrentPath();
            Path.Status latestStatus;
            String pathStatusValue;
            if (latestPath != null && (latestStatus = latestPath.getStatus()) != null) {
                pathStatusValue = latestStatus.getValue();
            } else {
                pathStatusValue = null;
            }
            // The current path must still be CREATED while the order is ASSIGNED; both are
            // compared through their string values.
            boolean isCreatedStatus = Intrinsics.areEqual(pathStatusValue, Path.Status.CREATED.getValue())
                    && Intrinsics.areEqual(order_detail.getStatus().getValue(), OrderDetail.Status.ASSIGNED.getValue());
            Service orderService = order_detail.getService();
            String serviceIdText;
            Integer serviceId;
            if (orderService != null && (serviceIdText = orderService.getServiceId()) != null) {
                // A non-numeric service id makes parseInt throw NumberFormatException; a missing
                // service or id leaves serviceId null.
                serviceId = Integer.parseInt(serviceIdText);
            } else {
                serviceId = null;
            }
            Boolean trueValue = Boolean.TRUE;
            boolean isRelease = Intrinsics.areEqual(extraTimeConfig.isRelease(), trueValue);
            Boolean enable = extraTimeConfig.getEnable();
            List<Integer> lateBannerIds = extraTimeConfig.getLateBannerServiceIds();
            // When enable is TRUE, only membership of the service id matters. Otherwise a release
            // config shows the banner for any non-empty list and a non-release config only for an
            // empty list; for example, enable null, release true and ids [5] show it for every
            // service.
            boolean showBanner = isRelease
                    ? Intrinsics.areEqual(enable, trueValue) ? CollectionsKt.contains((Iterable) lateBannerIds, serviceId) : !((Collection) lateBannerIds).isEmpty()
                    : Intrinsics.areEqual(enable, trueValue) ? CollectionsKt.contains((Iterable) lateBannerIds, serviceId) : lateBannerIds.isEmpty();
            if (isLate && isCreatedStatus && showBanner) {
                root = (LinearLayout) includeAssetPack.n;
                Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
                root.setVisibility(View.VISIBLE);
                // Showing the banner also starts TripActionCoroutine with the binding in
                // tripFragmentAlt's lifecycle scope, which is cancelled when that lifecycle is
                // destroyed.
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this.tripFragmentAlt), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new TripActionCoroutine(null, binding));
            } else {
                root = (LinearLayout) includeAssetPack.n;
                Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
                root.setVisibility(View.GONE);
            }
        }

        return Unit.INSTANCE;
    }
}
