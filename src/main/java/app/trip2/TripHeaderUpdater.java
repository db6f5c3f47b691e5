/*
 * Runs on each new list of trip items. If the first item is a HeaderServiceViewItem with a title,
 * that title goes into the header text. While the fragment's initialized flag is set, it also logs
 * one "execute_order" analytics event describing the order and its current point, then device
 * info, and clears the flag. It always returns Unit.
 */
package app.trip2;

import app.measurement.r3_2;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import analytics.tracking.AnalyticsLogger;


import app.ui.binding3.MainBinding;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import net.zallerel.driver.app.ui.trip.fragment.TripFragment;
import net.zallerel.driver.app.ui.trip.fragment.adapter.HeaderServiceViewItem;
import net.zallerel.driver.base.entity.OrderDetail;
import net.zallerel.driver.base.entity.Path;
import net.zallerel.driver.base.entity.Service;
import kotlin.jvm.internal.Intrinsics;



public final class TripHeaderUpdater extends Lambda implements Function1 {
    public final TripFragment fragment;

    public TripHeaderUpdater(TripFragment tripFragment) {
        super(1);
        this.fragment = tripFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        List list = (List) obj;
        TripFragment tripFragment = this.fragment;
        MainBinding mainBinding = tripFragment.binding;
        // A null binding skips both the header update and the analytics, and initialized stays set
        // for a later call.
        if (mainBinding != null) {
            // A null list throws NullPointerException here.
            Intrinsics.checkNotNull(list);
            Object firstItem = CollectionsKt.firstOrNull(list);
            HeaderServiceViewItem headerItem;
            // An empty list or a first item of another type leaves the header text as it was.
            if (firstItem instanceof HeaderServiceViewItem) {
                headerItem = (HeaderServiceViewItem) firstItem;
            } else {
                headerItem = null;
            }
            if (headerItem != null) {
                String titleText = headerItem.getTitleText();
                if (titleText != null) {
                    mainBinding.tvSecond.setText(titleText);
                }
            }
            // initialized works as a one-shot gate. It is cleared only after a full event is
            // logged, so a missing order detail or current point leaves it set and a later list
            // can try again.
            if (tripFragment.initialized) {
                OrderDetail orderDetail = tripFragment.getViewModelOwner().getOrderDetail().getValue();
                if (orderDetail != null) {
                    Path currentPath = orderDetail.getCurrentPath();
                    if (currentPath != null) {
                        // Position of the current point in the order's path, or -1.
                        Iterator<Path> it = orderDetail.getPath().iterator();
                        int pointIndex = 0;
                        while (true) {
                            if (!it.hasNext()) {
                                // Example: path ids [A, B, C] with current point B gives index 1.
                                // An id that is not found gives -1. areEqual treats two null ids
                                // as equal.
                                pointIndex = -1;
                                break;
                            }
                            if (Intrinsics.areEqual(it.next().getId(), currentPath.getId())) {
                                break;
                            }
                            pointIndex++;
                        }
                        r3_2 params = new r3_2(12, 2);
                        // The global tracking params go in first, then the fixed screen,
                        // component, action and target keys.
                        params.b(tripFragment.getTripGlobalViewModel().trackingParams());
                        params.a(new Pair<>("screen", "execute order"));
                        params.a(new Pair<>("component", "screen"));
                        params.a(new Pair<>("action", "view"));
                        params.a(new Pair<>("target", "execute order"));
                        String orderId = orderDetail.getId();
                        // A null becomes an empty string, so every key is present in the event
                        // even when its value is unknown.
                        params.a(new Pair<>("order_id", orderId == null ? "" : orderId));
                        params.a(new Pair<>("order_status", orderDetail.getStatus().getValue()));
                        Service.Type serviceType = orderDetail.getServiceType();
                        String serviceTypeValue = serviceType != null ? serviceType.getValue() : null;
                        params.a(new Pair<>("service_type", serviceTypeValue == null ? "" : serviceTypeValue));
                        String pointId = currentPath.getId();
                        params.a(new Pair<>("point_id", pointId == null ? "" : pointId));
                        String typeStr = currentPath.getTypeStr();
                        params.a(new Pair<>("point_type", typeStr == null ? "" : typeStr));
                        params.a(new Pair<>("point_index", String.valueOf(pointIndex)));
                        String statusStr = currentPath.getStatusStr();
                        params.a(new Pair<>("point_status", statusStr != null ? statusStr : ""));
                        ArrayList pairs = (ArrayList) params.n;
                        // The collected pairs are copied into an array for the varargs logger
                        // call.
                        AnalyticsLogger.logAnalytics("execute_order", (Pair[]) pairs.toArray(new Pair[pairs.size()]));
                        tripFragment.getTripGlobalViewModel().logDeviceInfo();
                        // Cleared last, so repeat list emissions do not log the event again until
                        // the flag is set once more.
                        tripFragment.initialized = false;
                    }
                }
            }
        }
        return Unit.INSTANCE;
    }
}
