/*
 * Single-argument callback that runs one of six fragment actions chosen by kind, each casting the
 * shared fragment field to the type it expects. Kinds 0, 2, 3 and the default forward a Map of
 * texts to that fragment's view model through sendText. Kind 1 reacts to a View click by launching
 * a coroutine that deletes the shown notification. Kind 4 handles a Resource by showing any error
 * and navigating up. Every branch returns Unit.INSTANCE, and pairing a kind with the wrong
 * fragment type fails with ClassCastException.
 */
package callbacks;

import android.view.View;

import androidx.lifecycle.ViewModelKt;

import ui.ListUtils;

import androidx.navigation.fragment.NavHostFragment;

import kotlin.coroutines.CoroutineContext;

import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

import java.util.List;
import java.util.Map;

import net.zallerel.driver.app.ui.home.banned.BannedFragment;
import net.zallerel.driver.app.ui.home.banned.BannedViewModel;
import net.zallerel.driver.app.ui.main.fragment.profile.ProfileFragment;
import net.zallerel.driver.app.ui.main.fragment.profile.ProfileViewModel;
import net.zallerel.driver.app.ui.main.fragment.trip_detail.TripDetailFragment;
import net.zallerel.driver.app.ui.notification.detail.NotificationDetailFragment;
import net.zallerel.driver.app.ui.notification.detail.NotificationDetailViewModel;
import net.zallerel.driver.app.ui.parking.detail_charge.DetailChargeFragment;
import net.zallerel.driver.app.ui.wallet.fragment.withdraw.WithdrawFragment;
import net.zallerel.driver.base.ui.BaseFragment;
import net.zallerel.driver.base.ui.ErrorHandler;

import notifications.DeleteNotificationCoroutine;

import app.core.queue.Resource;

import kotlin.jvm.internal.Lambda;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineStart;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;

import app.ui4.LiveDataMergeKt;
import kotlin.jvm.internal.Intrinsics;

public final class FragmentActionCallback extends Lambda implements Function1 {
    /**
     * Selects the branch in invoke; any value outside 0 to 4 takes the WithdrawFragment branch.
     */
    public final int kind;
    public final BaseFragment fragment;

    public FragmentActionCallback(BaseFragment fragment, int kind) {
        // Declares arity 1 to the Lambda base, which matches the single parameter of invoke.
        super(1);
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object p0) {
        int i = this.kind;
        BaseFragment baseFragment = this.fragment;
        switch (i) {
            case 0:
                ((BannedViewModel) ((BannedFragment) baseFragment).getViewModelOwner()).sendText((Map) p0);
                return Unit.INSTANCE;
            case 1:
                Intrinsics.checkNotNullParameter((View) p0, "it");
                NotificationDetailFragment notificationDetailFragment = (NotificationDetailFragment) baseFragment;
                String notificationIdValue = notificationDetailFragment.getViewModel().getNotificationId().getValue();
                // A missing notification id becomes an empty string, so the delete request always
                // carries exactly one id.
                List list = ListUtils.listOf(notificationIdValue == null ? "" : notificationIdValue);
                NotificationDetailViewModel viewModel = notificationDetailFragment.getViewModel();
                CoroutineScope scope = ViewModelKt.getViewModelScope(viewModel);
                CoroutineContext exceptionHandler = LiveDataMergeKt.exceptionHandler;
                CoroutineDispatcher ioDispatcher = Dispatchers.getIO();
                CoroutineDispatcher dispatcherIo = Dispatchers.getIO();
                // The coroutine runs on the IO dispatcher inside the view model's scope, so it is
                // cancelled when that view model is cleared; failures go to the shared exception
                // handler from LiveDataMergeKt.
                BuildersKt.launch(scope, exceptionHandler.plus(dispatcherIo), CoroutineStart.DEFAULT, (s, c) -> new DeleteNotificationCoroutine(viewModel, list).run(c));
                return Unit.INSTANCE;
            case 2:
                ((ProfileViewModel) ((ProfileFragment) baseFragment).getViewModelOwner()).sendText((Map) p0);
                return Unit.INSTANCE;
            case 3:
                ((DetailChargeFragment) baseFragment).getViewModel().sendText((Map) p0);
                return Unit.INSTANCE;
            case 4:
                Resource resource = (Resource) p0;
                Intrinsics.checkNotNull(resource);
                // Only errors are acted on here; success and any other Resource state return
                // without effect.
                if (resource instanceof Resource.Error) {
                    Resource.Error error = (Resource.Error) resource;
                    TripDetailFragment tripDetailFragment = (TripDetailFragment) baseFragment;
                    tripDetailFragment.getClass();
                    ErrorHandler.ErrorHandlerDefaults.showException(tripDetailFragment, error.throwable);
                    // After the message is shown, the fragment leaves the screen through the
                    // navigation controller.
                    NavHostFragment.findNavController(tripDetailFragment).navigateUp();
                }
                return Unit.INSTANCE;
            default:
                ((WithdrawFragment) baseFragment).getViewModel().sendText((Map) p0);
                return Unit.INSTANCE;
        }
    }
}
