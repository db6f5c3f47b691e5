package callbacks;

import android.view.View;

import androidx.lifecycle.ViewModelKt;

import ui.ListUtils;

import com.google.android.material.internal.g_2;

import context.CoroutineContexts;

import functions.Function1;

import io.BuildersKt;
import io.Dispatchers;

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

import runtime.Intrinsics;
import runtime.Lambda;

import app.scheduler.CoroutineDispatcher;
import app.scheduler.DispatcherIo;

import scope.CoroutineScopeHolder;

import stdlib.Unit;

import util.EventBusUtil;

/**
 * One-argument callback whose kind selects the fragment type and the expected argument. A wrong
 * pairing throws ClassCastException.
 */
public final class FragmentActionCallback extends Lambda implements Function1 {
    public final int kind;
    public final BaseFragment fragment;

    public FragmentActionCallback(BaseFragment fragment, int kind) {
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
                ((BannedViewModel) ((BannedFragment) baseFragment).bannedViewModel.getValue()).sendText((Map) p0);
                return Unit.INSTANCE;
            case 1:
                // Only the clicked view's presence is checked. The view itself is not used.
                Intrinsics.checkNotNullParameter("it", (View) p0);
                NotificationDetailFragment notificationDetailFragment = (NotificationDetailFragment) baseFragment;
                String notificationIdValue = notificationDetailFragment.getViewModel().notificationId.d();
                // A missing notification id becomes a single empty string, so the delete request
                // always carries exactly one element.
                List list = ListUtils.listOf(notificationIdValue == null ? "" : notificationIdValue);
                NotificationDetailViewModel viewModel = notificationDetailFragment.getViewModel();
                CoroutineScopeHolder scope = ViewModelKt.getViewModelScope(viewModel);
                EventBusUtil.ExceptionHandler exceptionHandler = EventBusUtil.exceptionHandler;
                CoroutineDispatcher ioDispatcher = Dispatchers.IO;
                DispatcherIo dispatcherIo = DispatcherIo.INSTANCE;
                // Runs in the view model's scope, so it is cancelled with the view model and not
                // with the fragment's view. It combines the shared exception handler with the IO
                // dispatcher.
                BuildersKt.launch$default(scope, CoroutineContexts.Entry.Defaults.combine(exceptionHandler, dispatcherIo), null, new DeleteNotificationCoroutine(viewModel, list, null), 2);
                return Unit.INSTANCE;
            case 2:
                ((ProfileViewModel) ((ProfileFragment) baseFragment).profileViewModel.getValue()).sendText((Map) p0);
                return Unit.INSTANCE;
            case 3:
                ((DetailChargeFragment) baseFragment).getViewModel().sendText((Map) p0);
                return Unit.INSTANCE;
            case 4:
                Resource resource = (Resource) p0;
                // A null resource is rejected here. Only Error results are acted on.
                Intrinsics.checkNotNull(resource);
                if (resource instanceof Resource.Error) {
                    Resource.Error error = (Resource.Error) resource;
                    TripDetailFragment tripDetailFragment = (TripDetailFragment) baseFragment;
                    tripDetailFragment.getClass();
                    ErrorHandler.ErrorHandlerDefaults.showException(tripDetailFragment, error.exception);
                    // Runs only after the exception has been shown, and only for Error results.
                    g_2.b(tripDetailFragment).m();
                }
                return Unit.INSTANCE;
            // Every kind above 4 is treated as a WithdrawFragment.
            default:
                ((WithdrawFragment) baseFragment).getViewModel().sendText((Map) p0);
                return Unit.INSTANCE;
        }
    }
}
