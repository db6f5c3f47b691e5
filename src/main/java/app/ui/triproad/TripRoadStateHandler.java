/*
 * Observes the result of loading available services for the trip road screen. On Error it shows
 * the exception through the default error handler and clears the back stack. On Success it
 * collects the positive service ids and, when there is at least one, logs a create_order analytics
 * event. The event is built from the trip global view model's parameters, fixed screen, component,
 * action and target pairs, and the id list as text.
 */
package app.ui.triproad;

import kotlin.Pair;
import kotlin.Unit;

import app.measurement.AnalyticsParams;
import app.core.queue.Resource;

import java.util.ArrayList;
import java.util.List;

import analytics.tracking.AnalyticsLogger;

import net.zallerel.driver.app.ui.main.fragment.trip_road.TripRoadFragment;
import net.zallerel.driver.app.ui.trip.TripGlobalViewModel;
import net.zallerel.driver.base.entity.AvailableService;
import net.zallerel.driver.base.ui.ErrorHandler;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class TripRoadStateHandler extends Lambda implements Function1 {
    public final TripRoadFragment fragment;

    public TripRoadStateHandler(TripRoadFragment tripRoadFragment) {
        super(1);
        this.fragment = tripRoadFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        Resource resource = (Resource) obj;
        Intrinsics.checkNotNull(resource);
        // Error and Success are checked independently, so any other Resource type falls through
        // both and does nothing.
        boolean isError = resource instanceof Resource.Error;
        final TripRoadFragment tripRoadFragment = this.fragment;
        if (isError) {
            Throwable error = ((Resource.Error) resource).getException();
            tripRoadFragment.getClass();
            ErrorHandler.ErrorHandlerDefaults.showException(tripRoadFragment, error);
            // The back stack is cleared only after the error has been shown.
            tripRoadFragment.clearBackStack();
        }
        if (resource instanceof Resource.Success) {
            List<AvailableService> list = (List) ((Resource.Success) resource).data;
            ArrayList arrayList = new ArrayList();
            for (AvailableService availableService : list) {
                AvailableService.Service service = availableService.getService();
                // Items with no service, a null id, or an id of zero or less are skipped; for
                // example ids 5, null, 0 and 12 give the list [5, 12].
                if ((service != null ? service.getId() : null) != null) {
                    AvailableService.Service service2 = availableService.getService();
                    Integer num = service2 != null ? service2.getId() : null;
                    if (num == null) {
                        num = 0;
                    }
                    if (num.intValue() > 0) {
                        AvailableService.Service service3 = availableService.getService();
                        Integer num2 = service3 != null ? service3.getId() : null;
                        if (num2 == null) {
                            num2 = 0;
                        }
                        arrayList.add(num2);
                    }
                }
            }
            // Nothing is logged when no id qualifies, including for an empty service list.
            if (arrayList.size() > 0) {
                // ArrayList.toString gives the bracketed, comma-separated form, such as "[5, 12]",
                // which becomes the service_ids value.
                String serviceIds = arrayList.toString();
                Intrinsics.checkNotNullExpressionValue(serviceIds, "toString(...)");
                tripRoadFragment.getClass();
                AnalyticsParams analyticsParams = new AnalyticsParams(6, 2);
                // The global parameters are added first, and the fixed pairs are appended after
                // them.
                analyticsParams.addSpread(((TripGlobalViewModel) tripRoadFragment.tripGlobalViewModel.getValue()).buildAnalyticsParams());
                Pair pair = new Pair("screen", "wave order");
                analyticsParams.add(pair);
                analyticsParams.add(new Pair("component", "screen"));
                analyticsParams.add(new Pair("action", "view"));
                analyticsParams.add(new Pair("target", "view service items"));
                analyticsParams.add(new Pair("service_ids", serviceIds));
                ArrayList items = (ArrayList) analyticsParams.items;
                // The collected pairs are copied into an array to fill the vararg of logAnalytics.
                AnalyticsLogger.logAnalytics("create_order", (Pair[]) items.toArray(new Pair[items.size()]));
            }
        }
        return Unit.INSTANCE;
    }
}
