/*
 * A single Function1 whose behaviour is picked by caseIndex, fixed at construction, with target
 * holding the object the chosen branch acts on. invoke casts both the argument and target to the
 * types that branch expects, so a mismatched index and target fail with ClassCastException. Index
 * 0 leaves EnrollActivity for MainActivity, 1 routes transaction errors to TripErrorHandler, 2
 * launches order acceptance on the order view model's scope, and any other index stores an
 * end-ride state in ActionTripViewModel.
 */
package app.faceid.coroutine;

import kotlin.Pair;
import kotlin.Unit;

import android.content.Intent;
import android.view.View;

import androidx.lifecycle.ViewModelKt;

import app.core.queue.Resource;
import app.order2.AcceptOrderCoroutineKt;
import app.trip.payment.TripErrorHandler;
import app.ui4.CoroutineErrorHandler;
import app.ui4.LiveDataMergeKt;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

import net.zallerel.driver.app.ui.faceid.EnrollActivity;
import net.zallerel.driver.app.ui.main.MainActivity;
import net.zallerel.driver.app.ui.order.fragment.OrderFragment;
import net.zallerel.driver.app.ui.order.fragment.OrderViewModel;
import net.zallerel.driver.app.ui.trip.TripActivity;
import net.zallerel.driver.app.ui.trip.fragment.view.accept.ActionTripViewModel;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineStart;
import kotlin.jvm.internal.Intrinsics;

public final class ActivityActionLambda extends Lambda implements Function1 {
    public final int caseIndex;
    public final Object target;

    /**
     * i selects the invoke branch; every value other than 0, 1 and 2 reaches the default branch,
     * which casts target to ActionTripViewModel.
     */
    public ActivityActionLambda(int i, Object fragment) {
        super(1);
        this.caseIndex = i;
        this.target = fragment;
    }

    @Override
    public final Object invoke(Object obj) {
        Object obj2 = this.target;
        switch (caseIndex) {
            case 0: {
                View view = (View) obj;
                Intrinsics.checkNotNullParameter(view, "it");
                EnrollActivity activity = (EnrollActivity) obj2;
                // MainActivity is started before this activity finishes, so Back from the main
                // screen does not return to enrollment.
                activity.startActivity(new Intent(activity, MainActivity.class));
                activity.finish();
                return Unit.INSTANCE;
            }
            case 1: {
                TripActivity tripActivity = (TripActivity) obj2;
                Pair pair = (Pair) obj;
                // The pair carries a string key and a Resource; only Resource.Error reaches
                // TripErrorHandler, while Success and Loading fall through and just return Unit.
                String key = (String)pair.getFirst();
                Resource resource = (Resource) pair.getSecond();
                if ((resource instanceof Resource.Error)) {
                    Resource.Error error = (Resource.Error) resource;
                    TripErrorHandler.handleTransactionError(tripActivity, key, error.throwable);
                }
                return Unit.INSTANCE;
            }
            case 2: {
                OrderFragment orderFragment = (OrderFragment) obj2;
                View view2 = (View) obj;
                Intrinsics.checkNotNullParameter(view2, "it");
                OrderViewModel model = orderFragment.getViewModelOwner();
                CoroutineErrorHandler exceptionHandler = LiveDataMergeKt.exceptionHandler;
                CoroutineDispatcher defaultDispatcher = Dispatchers.getDefault();
                CoroutineDispatcher ioDispatcher = Dispatchers.getIO();
                // The job runs on the IO dispatcher combined with the shared exception handler,
                // and because it lives in viewModelScope the acceptOrder call is cancelled when
                // the OrderViewModel is cleared.
                BuildersKt.launch(ViewModelKt.getViewModelScope(model), CoroutineContext.Element.DefaultImpls.plus(exceptionHandler, ioDispatcher), CoroutineStart.DEFAULT, (scope, continuation) -> AcceptOrderCoroutineKt.acceptOrder(model, continuation));
                return Unit.INSTANCE;
            }
            default: {
                Resource resource2 = (Resource) obj;
                // A null resource throws here instead of being stored under END_RIDE_TAXI_STATE.
                Intrinsics.checkNotNull(resource2);
                ActionTripViewModel viewModel = (ActionTripViewModel) obj2;
                viewModel.putState("END_RIDE_TAXI_STATE", resource2);
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Fixes caseIndex to 1 so invoke takes the transaction-error branch; only the second activity
     * argument is kept as target.
     */
    public ActivityActionLambda(TripActivity activity, TripActivity activity1) {
        super(1);
        this.caseIndex = 1;
        this.target = activity1;
    }
}
