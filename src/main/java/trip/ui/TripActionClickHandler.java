package trip.ui;

import al.j_2;
import al.n_2;
import al.w_2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.compose.foundation.lazy.layout.r0_2;
import androidx.lifecycle.ViewModelLazy;

import bl.o_2;
import bl.u_2;

import ui.u0_2;

import com.google.android.material.internal.g_2;

import com.google.android.play.core.assetpacks.h1_2;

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

import nl.l_2;

import ol.k_2;
import ol.m_2;

import app.resources2.ResourceIds;

import app.ui4.NavigationSlideKt;
import app.ui4.JsonHelpers;

import app.core.queue.Resource;
import app.core.queue.ApiResultUtils;

import app.deeplink4.NavigationViewKt;

import app.ui.binding3.MainBinding;

import app.status.GlobalViewModelInitializer;

/**
 * Click handler for the trip action. It picks one navigation or view model action from the pricing
 * mode, service type and current path, then refreshes the late-arrival banner.
 */
public final class TripActionClickHandler extends m_2 implements l_2 {
    public final MainBinding binding;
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
    public final Object u(Object p1) {

        View view = (View)p1;
        k_2.g("it", view);
        MainBinding binding = this.binding;
        // The click is ignored while the back icon is visible (0 is View.VISIBLE) or the bottom
        // header is fully opaque.
        if ((binding.includeHeader.ivBack.getVisibility() == 0) || (binding.includeBottom.tvHeader.getAlpha() == 1f)) {
            return w_2.a;
        }
        ViewModelLazy actionTripViewModelStore = this.actionTripViewModelStore;
        OrderDetail order_detail = (OrderDetail)((ActionTripViewModel)actionTripViewModelStore.getValue()).orderDetail.d();
        // With no order loaded, nothing happens and the banner is left as it was.
        if (order_detail == null) {
            return w_2.a;
        }
        Service service = order_detail.getService();
        Service.Type type;
        type = service != null ? service.getType() : null;

        // The payment branch requires the current path to equal this value.
        Path path = u_2.S(order_detail.getPath());
        Path currentPath = order_detail.getCurrentPath();
        Path.Status currentStatus = null;
        if (currentPath != null) {
            currentStatus = currentPath.getStatus();
        }

        boolean isRide = u_2.E((Iterable) o_2.o(new Service.Type[]{Service.Type.RIDE_TRIP, Service.Type.RIDE_ROUTE, Service.Type.RIDE_TAXI, Service.Type.RIDE_HOUR}), type);
        boolean isExpOnDemand = u_2.E((Iterable) u0_2.h(Service.Type.EXPRESS_ONDEMAND), type);
        boolean hasPartnerTrip = !go.o_2.H(order_detail.getPartnerTripId());
        ViewModelLazy tripGlobalViewModelStore = this.tripGlobalViewModelStore;
        j_2.d(new GlobalViewModelInitializer(1, tripGlobalViewModelStore));
        TripFragment fragment = this.tripFragment;
        // Branches are tried in order and the first match wins, so MUHD pricing away from pick-up
        // opens scan even for ride services. A null current path never counts as pick-up.
        if ((order_detail.getPricingMode() == OrderDetail.PricingMode.MUHD) && (!u_2.E((Iterable) u0_2.h(Path.Type.PICK_UP), currentPath != null ? currentPath.getType() : null))) {
            NavigationSlideKt.navigateWithSlideAnimations(g_2.b(fragment), ResourceIds.action_global_scanFragment, null, 62);
        } else if (u_2.E((Iterable) u0_2.h(Service.Type.RIDE_HOUR), type) && !u_2.E((Iterable) u0_2.h(Path.Type.PICK_UP), currentPath != null ? currentPath.getType() : null)) {
            ((TripGlobalViewModel) tripGlobalViewModelStore.getValue()).retryPendingUploads();
        } else if (u_2.E((Iterable) u0_2.h(Service.Type.RIDE_TAXI), type) && !u_2.E((Iterable) u0_2.h(Path.Type.PICK_UP), currentPath != null ? currentPath.getType() : null)) {
            ((TripGlobalViewModel) tripGlobalViewModelStore.getValue()).sendPendingEvents();
        } else if (isRide && u_2.E((Iterable) o_2.o(new Path.Type[]{Path.Type.ROUND_TRIP, Path.Type.END_TRIP, Path.Type.DROP_OFF}), currentPath == null ? null : currentPath.getType()) && k_2.b(currentPath, path)) {
            // Reached only for ride services at a round-trip, end-trip or drop-off path that
            // equals path.
            NavigationSlideKt.navigateWithSlideAnimations(g_2.b(fragment), ResourceIds.action_global_paymentFragment, null, 62);
        } else {
            // An arrived delivery with a partner trip at pick-up is handed over to the partner order screen.
            boolean partnerOrderOpened = false;
            if (isExpOnDemand && currentStatus == Path.Status.ARRIVED) {
                Path arrivedPath = order_detail.getCurrentPath();
                if ((arrivedPath != null ? arrivedPath.getType() : null) == Path.Type.PICK_UP && hasPartnerTrip) {
                    String partnerTripId = order_detail.getPartnerTripId();
                    NavigationViewKt.sendDeeplink("xanhsmdriver://order_from_partner", y4.c_2.a(new n_2<>("ORDER_ID_DELIVERY", partnerTripId)));
                    partnerOrderOpened = true;
                }
            }
            if (!partnerOrderOpened) {
                // An arrived delivery that was not handed to the partner screen confirms receipt.
                // Every other case clears the order cache.
                if (isExpOnDemand && currentStatus == Path.Status.ARRIVED) {
                    NavigationSlideKt.navigateWithSlideAnimations(g_2.b(fragment), ResourceIds.action_global_confirmReceiveFragment, null, 62);
                } else {
                    ((TripGlobalViewModel) tripGlobalViewModelStore.getValue()).clearOrderCache();
                }
            }
        }
        Resource resource = (Resource)((ActionTripViewModel) actionTripViewModelStore.getValue()).extraTimeConfig.d();
        // The banner needs a successful config result. A missing, pending or failed resource hides
        // it.
        Resource.Success success = resource != null ? (Resource.Success)ApiResultUtils.successOrNull(resource) : null;
        ExtraTimeConfig extraTimeConfig;
        extraTimeConfig = success != null ? (ExtraTimeConfig)success.data : null;

        h1_2 includeAssetPack = binding.includeAssetPack;
        View root = null;
        if (resource == null || success == null || extraTimeConfig == null) {
            root = (LinearLayout) includeAssetPack.n;
            k_2.f("getRoot(...)", root);
            root.setVisibility(View.GONE);
        } else {
            TripData tripData = order_detail.getTripData();
            double estimateTimeArrival = JsonHelpers.doubleOrZero(tripData != null ? tripData.getEstimateTimeArrival() : null);
            long last_assigned_time = JsonHelpers.longOrDefault(0L, order_detail.getLastAssignedTime());
            // ETA and buffer are added before conversion. For example, ETA 600 plus buffer 300
            // gives 900, which is 15.0 allowed minutes. A missing ETA or buffer counts as 0.
            double arrivalEta = estimateTimeArrival + JsonHelpers.intOrDefault(extraTimeConfig.bufferTime, 0);
            double allowedMinutes = arrivalEta / 60;
            long nowInSeconds = System.currentTimeMillis() / 1000;
            // Both times are cut to whole minutes before subtracting. Assigned at 119 s and now at
            // 180 s gives 3 - 1 = 2 minutes, not 1.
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
            // The banner applies only while the path is CREATED and the order is ASSIGNED,
            // compared by their string values.
            boolean isCreatedStatus = k_2.b(pathStatusValue, Path.Status.CREATED.getValue())
                    && k_2.b(order_detail.getStatus().getValue(), OrderDetail.Status.ASSIGNED.getValue());
            Service orderService = order_detail.getService();
            String serviceIdText;
            Integer serviceId;
            if (orderService != null && (serviceIdText = orderService.getServiceId()) != null) {
                // A service id that is not numeric throws NumberFormatException here.
                serviceId = Integer.parseInt(serviceIdText);
            } else {
                serviceId = null;
            }
            Boolean trueValue = Boolean.TRUE;
            boolean isRelease = k_2.b(extraTimeConfig.isRelease, trueValue);
            Boolean enable = extraTimeConfig.enable;
            List<Integer> lateBannerIds = extraTimeConfig.lateBannerServiceIds;
            // With enable TRUE, the banner shows only when serviceId is in lateBannerIds, in both
            // modes. Otherwise released configs need a non-empty list and unreleased configs need
            // an empty one.
            boolean showBanner = isRelease
                    ? k_2.b(enable, trueValue) ? u_2.E((Iterable) lateBannerIds, serviceId) : !((Collection) lateBannerIds).isEmpty()
                    : k_2.b(enable, trueValue) ? u_2.E((Iterable) lateBannerIds, serviceId) : lateBannerIds.isEmpty();
            if (isLate && isCreatedStatus && showBanner) {
                root = (LinearLayout) includeAssetPack.n;
                k_2.f("getRoot(...)", root);
                root.setVisibility(View.VISIBLE);
                // Every click that shows the banner starts another TripActionCoroutine with this
                // binding.
                io.f_2.c(r0_2.f(this.tripFragmentAlt), null, null, new TripActionCoroutine(null, binding), 3);
            } else {
                root = (LinearLayout) includeAssetPack.n;
                k_2.f("getRoot(...)", root);
                root.setVisibility(View.GONE);
            }
        }

        return w_2.a;
    }
}
