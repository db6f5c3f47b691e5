package app.ui.notification;

import al.q_2;
import al.w_2;

import androidx.lifecycle.a1_2;

import io.f0_2;
import io.v0_2;

import java.util.ArrayList;
import java.util.List;

import net.zallerel.driver.app.ui.notification.list.NotificationListViewModel;
import net.zallerel.driver.app.ui.notification.list.adapters.NotificationViewItem;
import net.zallerel.driver.base.ui.adapters.ViewItem;

import nl.p_2;

import app.ui4.LiveDataMergeKt;

/**
 * Gathers the ids of every NotificationViewItem now listed and hands them to
 * DeleteNotificationCoroutine in a separate launch.
 */
@gl.e_2(c = "net.zallerel.driver.app.ui.notification.list.NotificationListViewModel$getAllMessage$1", f = "NotificationListViewModel.kt", l = {}, m = "invokeSuspend")
public final class GetAllMessageCoroutine extends gl.i_2 implements p_2 {
    public final NotificationListViewModel viewModel;

    public GetAllMessageCoroutine(NotificationListViewModel notificationListViewModel, el.d_2<? super GetAllMessageCoroutine> continuation) {
        super(2, (el.d_2) continuation);
        this.viewModel = notificationListViewModel;
    }

    @Override
    public final el.d_2 b(el.d_2 continuation, Object obj) {
        return new GetAllMessageCoroutine(this.viewModel, continuation);
    }

    @Override
    public final Object i(Object obj) {
        q_2.b(obj);
        NotificationListViewModel notificationListViewModel = this.viewModel;
        List<ViewItem> items = notificationListViewModel.viewItemList.d();
        // A list that has no value yet falls back to bl.w_2.n, so the loops below need no null
        // check.
        Iterable iterable = (Iterable) (items == null ? bl.w_2.n : items);
        // Collect the ids of all notification items currently listed
        ArrayList notificationItems = new ArrayList<>();
        for (Object item : iterable) {
            // Items of other ViewItem types are skipped, so their ids are never passed on.
            if (item instanceof NotificationViewItem) {
                notificationItems.add(item);
            }
        }
        ArrayList ids = new ArrayList<>(bl.p_2.t(notificationItems, 10));
        for (NotificationViewItem notificationItem : (ArrayList<NotificationViewItem>) notificationItems) {
            ids.add(notificationItem.getId());
        }
        e6.a_2 scope = a1_2.a(notificationListViewModel);
        LiveDataMergeKt.CoroutineErrorHandler handler = LiveDataMergeKt.exceptionHandler;
        po.c_2 scheduler = v0_2.a;
        po.b_2 dispatcher = po.b_2.p;
        // The delete runs in the view model's scope with LiveDataMergeKt.exceptionHandler
        // attached. A failure there is handled by that handler and does not reach this coroutine.
        io.f_2.c(scope, el.f_2.a_2.a_3.c(handler, dispatcher), null, new DeleteNotificationCoroutine(notificationListViewModel, ids, null), 2);
        return w_2.a;
    }

    @Override
    public final Object B(Object obj, Object obj2) {
        f0_2 coroutineScope = (f0_2) obj;
        // Each invocation builds a fresh instance and runs it with Unit as the resume value.
        return ((GetAllMessageCoroutine) b((el.d_2) obj2, coroutineScope)).i(w_2.a);
    }
}
