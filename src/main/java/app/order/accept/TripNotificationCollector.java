/*
 * Reacts to each order notification Bundle according to its "type" string, in independent steps.
 * trip_complete, trip_cancel and trip_clear start a sync on MainViewModel. trip_request and
 * trip_dispatch are sent to analytics as "Receiver Order". Every type is written to the debug log.
 * trip_request and trip_dispatch also queue a check-and-open-screen job on the observer's ongoing
 * queue.
 */
package app.order.accept;

import analytics.tracking.AnalyticsLogger;

import android.os.Bundle;

import app.core.queue.JobQueue;
import app.ui4.BundleUtils;

import kotlin.collections.CollectionsKt;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;


import kotlin.Pair;
import kotlin.Unit;

import timber.log.Timber;

import net.zallerel.driver.app.ui.main.MainActivity;
import net.zallerel.driver.app.ui.main.MainViewModel;
import kotlin.jvm.internal.Intrinsics;

public final class TripNotificationCollector<T> implements FlowCollector {

    public final MainViewModel viewModel;
    public final OrderLifecycleObserver observer;
    public final MainActivity activity;

    public TripNotificationCollector(MainViewModel mainViewModel, OrderLifecycleObserver lifecycleObserver, MainActivity mainActivity) {
        super();
        this.viewModel = mainViewModel;
        this.observer = lifecycleObserver;
        this.activity = mainActivity;
    }

    @Override
    public final Object emit(Object object, Continuation $completion) {
        final Bundle bundle = (Bundle)object;
        String str = bundle.getString("type");
        // The checks do not exclude one another: trip_request is both reported to analytics and
        // queued, while trip_complete only syncs and is logged.
        if (CollectionsKt.contains(CollectionsKt.listOf(new String[]{"trip_complete","trip_cancel","trip_clear"}), str)) {
            this.viewModel.launchSync();
        }
        if (CollectionsKt.contains(CollectionsKt.listOf(new String[]{"trip_request", "trip_dispatch"}), str)) {
            // The analytics event carries the notification type under the key "type".
            Pair pair = new Pair<>("type", String.valueOf(str));
            AnalyticsLogger.logAnalytics("Receiver Order", pair);
        }
        Timber.Forest logger = Timber.Forest;
        logger.tag("checkAndOpenScreen");
        logger.d("EventName.ORDER: " + str);
        if (CollectionsKt.contains(CollectionsKt.listOf(new String[]{"trip_request", "trip_dispatch"}), str)) {
            String approachSource = BundleUtils.getBundleString("approach_source", bundle);
            OrderLifecycleObserver observer = this.observer;
            JobQueue ongoingQueue = observer.ongoingQueue;
            // Throws UninitializedPropertyAccessException if the observer's ongoing queue has not
            // been set yet.
            if (ongoingQueue == null) {
                Intrinsics.throwUninitializedPropertyAccessException("ongoingQueue");
                throw null;
            }
            // Passes false as the fourth argument, where extras bundles handled by
            // ExtrasNotificationCollector pass true.
            CheckAndOpenScreenCoroutineKt.enqueueCheckAndOpenScreen(ongoingQueue, this.activity, bundle, false, false, approachSource, observer, false);
        }
        return Unit.INSTANCE;
    }
}
