package app.ui.triproad;

import al.n_2;
import al.w_2;

import app.measurement.AnalyticsParams;
import app.core.queue.Resource;

import java.util.ArrayList;
import java.util.List;

import analytics.tracking.AnalyticsLogger;

import net.zallerel.driver.app.ui.main.fragment.trip_road.TripRoadFragment;
import net.zallerel.driver.app.ui.trip.TripGlobalViewModel;
import net.zallerel.driver.base.entity.AvailableService;
import net.zallerel.driver.base.ui.ErrorHandler;

import nl.l_2;

import ol.k_2;
import ol.m_2;

/**
 * Observes the available-services resource for TripRoadFragment. An error is shown and the back
 * stack is cleared. A success logs one analytics event that lists the positive service ids.
 */
public final class TripRoadStateHandler extends m_2 implements l_2 {
    public final TripRoadFragment fragment;

    public TripRoadStateHandler(TripRoadFragment tripRoadFragment) {
        super(1);
        this.fragment = tripRoadFragment;
    }

    @Override
    public final Object u(Object obj) {
        Resource resource = (Resource) obj;
        k_2.d(resource);
        boolean isError = resource instanceof Resource.Error;
        final TripRoadFragment tripRoadFragment = this.fragment;
        // Error and Success are tested separately, so a resource of any other kind does nothing.
        if (isError) {
            Throwable error = ((Resource.Error) resource).exception;
            tripRoadFragment.getClass();
            ErrorHandler.ErrorHandlerDefaults.showException(tripRoadFragment, error);
            tripRoadFragment.clearBackStack();
        }
        if (resource instanceof Resource.Success) {
            List<AvailableService> list = (List) ((Resource.Success) resource).data;
            ArrayList arrayList = new ArrayList();
            for (AvailableService availableService : list) {
                AvailableService.Service service = availableService.service;
                // Entries with no service, a null id, or an id of 0 or less are dropped. For
                // example, ids 3, null, 0, 7 give [3, 7].
                if ((service != null ? service.serviceId : null) != null) {
                    AvailableService.Service service2 = availableService.service;
                    Integer num = service2 != null ? service2.serviceId : null;
                    if (num == null) {
                        num = 0;
                    }
                    if (num.intValue() > 0) {
                        AvailableService.Service service3 = availableService.service;
                        Integer num2 = service3 != null ? service3.serviceId : null;
                        if (num2 == null) {
                            num2 = 0;
                        }
                        arrayList.add(num2);
                    }
                }
            }
            // Nothing is logged when no id passes the filter, and that includes an empty list.
            if (arrayList.size() > 0) {
                // ArrayList.toString gives the "[3, 7]" form that is sent as service_ids.
                String serviceIds = arrayList.toString();
                k_2.f("toString(...)", serviceIds);
                vl.l_2<Object>[] properties = TripRoadFragment.propertyDelegates;
                tripRoadFragment.getClass();
                AnalyticsParams analyticsParams = new AnalyticsParams(6, 2);
                // Trip-wide parameters from the shared view model go in first, then the fixed
                // screen, component, action and target pairs.
                analyticsParams.addSpread(((TripGlobalViewModel) tripRoadFragment.tripGlobalViewModel.getValue()).buildAnalyticsParams());
                n_2 pair = new n_2("screen", "wave order");
                analyticsParams.add(pair);
                analyticsParams.add(new n_2("component", "screen"));
                analyticsParams.add(new n_2("action", "view"));
                analyticsParams.add(new n_2("target", "view service items"));
                analyticsParams.add(new n_2("service_ids", serviceIds));
                ArrayList items = (ArrayList) analyticsParams.items;
                AnalyticsLogger.logAnalytics("create_order", (n_2[]) items.toArray(new n_2[items.size()]));
            }
        }
        return w_2.a;
    }
}
