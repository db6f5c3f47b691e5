/*
 * Suspend lambda that TripCancelMultiHandler's case 0 queues for any bundle with an unhandled
 * order id, whatever its type. It marks the order id as handled on the shared observer and then
 * sends the same trip-cancel popup deep link with the received bundle, returning Unit without
 * suspending.
 */
package app.tripcancel;

import kotlin.ResultKt;
import kotlin.Unit;

import android.os.Bundle;

import app.deeplink4.NavigationViewKt;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlinx.coroutines.CoroutineScope;

import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "net.zallerel.driver.app.ui.main.view.trip_cancel.TripCancelViewImpl$setupTripCancel$2$1", f = "TripCancelView.kt", l = {}, m = "invokeSuspend")
public final class TripCancelSecondaryCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final TripCancelObserver owner;
    public final String orderId;
    public final Bundle bundle;

    public TripCancelSecondaryCoroutine(TripCancelObserver owner, String orderId, Bundle bundle, Continuation<? super TripCancelSecondaryCoroutine> completion) {
        // Arity 2 matches the scope and continuation that invoke receives.
        super(2, (Continuation) completion);
        this.owner = owner;
        this.orderId = orderId;
        this.bundle = bundle;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        CoroutineScope scope = (CoroutineScope) obj;
        // create builds a new instance per run from the captured fields before invokeSuspend
        // executes it.
        return ((TripCancelSecondaryCoroutine) create(scope, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        // The scope is not stored; only the owner, the order id and the bundle carry over to the
        // new instance.
        return new TripCancelSecondaryCoroutine(owner, orderId, bundle, completion);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed result passed in on entry is rethrown, and nothing is recorded or sent.
        ResultKt.throwOnFailure(obj);

        // Recording first means any bundle with this id that arrives after this point is skipped
        // by both collectors' contains checks.
        owner.handledOrderIds.put(orderId, orderId);
        NavigationViewKt.sendDeeplink("xanhsmdriver://trip_popup_trip_cancel", bundle);
        return Unit.INSTANCE;
    }
}
