package app.trip2;

import app.measurement.r3_2;

import al.n_2;
import al.w_2;

import analytics.tracking.AnalyticsLogger;

import bl.u_2;

import app.ui.binding3.MainBinding;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import net.zallerel.driver.app.ui.trip.fragment.TripFragment;
import net.zallerel.driver.app.ui.trip.fragment.adapter.HeaderServiceViewItem;
import net.zallerel.driver.base.entity.OrderDetail;
import net.zallerel.driver.base.entity.Path;
import net.zallerel.driver.base.entity.Service;

import nl.l_2;

import ol.k_2;
import ol.m_2;

/**
 * List observer. It updates the header title and sends one execute_order analytics event for the
 * order's current point each time initialized is set.
 */
public final class TripHeaderUpdater extends m_2 implements l_2 {
    public final TripFragment fragment;

    public TripHeaderUpdater(TripFragment tripFragment) {
        super(1);
        this.fragment = tripFragment;
    }

    @Override
    public final Object u(Object obj) {
        List list = (List) obj;
        TripFragment tripFragment = this.fragment;
        MainBinding mainBinding = tripFragment.binding;
        // Without a binding the update is dropped entirely, and initialized stays set.
        if (mainBinding != null) {
            k_2.d(list);
            Object firstItem = u_2.L(list);
            HeaderServiceViewItem headerItem;
            if (firstItem instanceof HeaderServiceViewItem) {
                headerItem = (HeaderServiceViewItem) firstItem;
            } else {
                headerItem = null;
            }
            // A null title keeps whatever tvSecond already shows.
            if (headerItem != null) {
                String titleText = headerItem.getTitleText();
                if (titleText != null) {
                    mainBinding.tvSecond.setText(titleText);
                }
            }
            // One-shot gate: cleared only after logging. If the order detail or current point is
            // still null, the flag stays set and a later list update tries again.
            if (tripFragment.initialized) {
                OrderDetail orderDetail = tripFragment.getViewModelOwner().orderDetail.d();
                if (orderDetail != null) {
                    Path currentPath = orderDetail.getCurrentPath();
                    if (currentPath != null) {
                        // Position of the current point in the order's path, or -1.
                        Iterator<Path> it = orderDetail.getPath().iterator();
                        // Example: path ids [A, B, C] with current point B gives 1. An id not in
                        // the path gives -1, which is logged as "-1".
                        int pointIndex = 0;
                        while (true) {
                            if (!it.hasNext()) {
                                pointIndex = -1;
                                break;
                            }
                            if (k_2.b(it.next().getId(), currentPath.getId())) {
                                break;
                            }
                            pointIndex++;
                        }
                        r3_2 params = new r3_2(12, 2);
                        params.b(tripFragment.getTripGlobalViewModel().getBaseLogParams());
                        params.a(new n_2<>("screen", "execute order"));
                        params.a(new n_2<>("component", "screen"));
                        params.a(new n_2<>("action", "view"));
                        params.a(new n_2<>("target", "execute order"));
                        String orderId = orderDetail.getId();
                        // Null values are sent as empty strings, so every key is present in every
                        // event.
                        params.a(new n_2<>("order_id", orderId == null ? "" : orderId));
                        params.a(new n_2<>("order_status", orderDetail.getStatus().getValue()));
                        Service.Type serviceType = orderDetail.getServiceType();
                        String serviceTypeValue = serviceType != null ? serviceType.getValue() : null;
                        params.a(new n_2<>("service_type", serviceTypeValue == null ? "" : serviceTypeValue));
                        String pointId = currentPath.getId();
                        params.a(new n_2<>("point_id", pointId == null ? "" : pointId));
                        String typeStr = currentPath.getTypeStr();
                        params.a(new n_2<>("point_type", typeStr == null ? "" : typeStr));
                        params.a(new n_2<>("point_index", String.valueOf(pointIndex)));
                        String statusStr = currentPath.getStatusStr();
                        com.google.firebase.messaging.k_2.c("point_status", statusStr != null ? statusStr : "", params);
                        ArrayList pairs = (ArrayList) params.n;
                        AnalyticsLogger.logAnalytics("execute_order", (n_2[]) pairs.toArray(new n_2[pairs.size()]));
                        // The view model is told after the event is sent, and the gate is closed
                        // afterwards.
                        tripFragment.getTripGlobalViewModel().onExecuteOrderLogged();
                        tripFragment.initialized = false;
                    }
                }
            }
        }
        return w_2.a;
    }
}
