/*
 * Gathers the ids of the notification rows currently held by the list view model and passes them
 * to a follow-up coroutine. invokeSuspend reads the view model's item list once, keeps only
 * NotificationViewItem entries and maps each to its id. It then launches
 * DeleteNotificationCoroutine with those ids in the view model's scope, on the main dispatcher,
 * with the shared exception handler. create and invoke follow the suspend-lambda protocol: invoke
 * builds a fresh instance bound to the same view model and runs it with Unit as input.
 */
package app.ui.notification;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;

import androidx.lifecycle.ViewModelKt;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import java.util.ArrayList;
import java.util.List;

import net.zallerel.driver.app.ui.notification.list.NotificationListViewModel;
import net.zallerel.driver.app.ui.notification.list.adapters.NotificationViewItem;
import net.zallerel.driver.base.ui.adapters.ViewItem;


import app.ui4.LiveDataMergeKt;

@DebugMetadata(c = "net.zallerel.driver.app.ui.notification.list.NotificationListViewModel$getAllMessage$1", f = "NotificationListViewModel.kt", l = {}, m = "invokeSuspend")
public final class GetAllMessageCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    // The view model whose list is read and in whose scope the follow-up work runs; create passes
    // it into every copy it makes.
    public final NotificationListViewModel viewModel;

    public GetAllMessageCoroutine(NotificationListViewModel notificationListViewModel, Continuation<? super GetAllMessageCoroutine> continuation) {
        // Arity 2 matches Function2: the coroutine scope and the continuation.
        super(2, (Continuation) continuation);
        this.viewModel = notificationListViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new GetAllMessageCoroutine(this.viewModel, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the resume value is a failure; the body has no suspension points, so it runs
        // straight through on first entry.
        ResultKt.throwOnFailure(obj);
        NotificationListViewModel notificationListViewModel = this.viewModel;
        List<ViewItem> items = notificationListViewModel.getViewItemList().getValue();
        // A null LiveData value, before anything is posted, is treated as an empty list, so the
        // launch below still happens with an empty id list.
        Iterable iterable = (Iterable) (items == null ? CollectionsKt.emptyList() : items);
        // Collect the ids of all notification items currently listed
        ArrayList notificationItems = new ArrayList<>();
        for (Object item : iterable) {
            if (item instanceof NotificationViewItem) {
                notificationItems.add(item);
            }
        }
        // Presized to the filtered count; the default of 10 applies only to inputs that are not
        // collections, which an ArrayList never is.
        ArrayList ids = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(notificationItems, 10));
        for (NotificationViewItem notificationItem : (ArrayList<NotificationViewItem>) notificationItems) {
            ids.add(notificationItem.getId());
        }
        // Work launched here is tied to the view model and is cancelled when the view model is
        // cleared.
        CoroutineScope scope = ViewModelKt.getViewModelScope(notificationListViewModel);
        app.ui4.CoroutineErrorHandler handler = LiveDataMergeKt.exceptionHandler;
        CoroutineDispatcher scheduler = Dispatchers.getDefault();
        CoroutineDispatcher dispatcher = Dispatchers.getMain();
        // The returned Job is not kept, and this coroutine returns at once without waiting for the
        // launched work.
        BuildersKt.launch(scope, CoroutineContext.Element.DefaultImpls.plus(handler, dispatcher), CoroutineStart.DEFAULT, new DeleteNotificationCoroutine(notificationListViewModel, ids, null));
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        // Every call gets a new instance, so repeated invocations share no coroutine state.
        return ((GetAllMessageCoroutine) create(coroutineScope, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }
}
