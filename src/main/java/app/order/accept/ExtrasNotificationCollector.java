/*
 * Handles extras bundles that reach MainActivity. It reads the "type" entry and logs it under the
 * checkAndOpenScreen tag. For trip_request or trip_dispatch it queues a check-and-open-screen job
 * on the observer's ongoing queue, passing the bundle and its approach_source.
 */
package app.order.accept;

import android.os.Bundle;

import app.core.queue.JobQueue;
import app.ui4.BundleUtils;

import kotlin.collections.CollectionsKt;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;


import kotlin.Unit;

import timber.log.Timber;

import net.zallerel.driver.app.ui.main.MainActivity;
import kotlin.jvm.internal.Intrinsics;

public final class ExtrasNotificationCollector<T> implements FlowCollector {

    public final OrderLifecycleObserver observer;
    public final MainActivity activity;

    public ExtrasNotificationCollector(OrderLifecycleObserver lifecycleObserver, MainActivity mainActivity) {
        super();
        this.observer = lifecycleObserver;
        this.activity = mainActivity;
    }

    @Override
    public final Object emit(Object object, Continuation $completion) {
        final Bundle bundle = (Bundle)object;
        // A null bundle ends the emission before anything is logged or queued.
        if (bundle == null) {
            return Unit.INSTANCE;
        }
        String str = bundle.getString("type");
        Timber.Forest logger = Timber.Forest;
        logger.tag("checkAndOpenScreen");
        logger.d("extras notificationType: " + str);
        // Any other type, a missing one (null) included, is only logged.
        if (CollectionsKt.contains(CollectionsKt.listOf(new String[]{"trip_request", "trip_dispatch"}), str)) {
            String approachSource = BundleUtils.getBundleString("approach_source", bundle);
            OrderLifecycleObserver observer = this.observer;
            JobQueue ongoingQueue = observer.ongoingQueue;
            // ongoingQueue is set from outside the observer; reaching this point before it is set
            // throws UninitializedPropertyAccessException.
            if (ongoingQueue == null) {
                Intrinsics.throwUninitializedPropertyAccessException("ongoingQueue");
                throw null;
            }
            // The fourth argument is true here and false in TripNotificationCollector; it is the
            // only argument value that differs between the two calls.
            CheckAndOpenScreenCoroutineKt.enqueueCheckAndOpenScreen(ongoingQueue, this.activity, bundle, true, false, approachSource, observer, false);
        }
        return Unit.INSTANCE;
    }
}
