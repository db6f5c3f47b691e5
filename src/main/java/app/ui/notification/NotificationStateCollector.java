/*
 * Observer for one-shot Resource events on the notification list. Each unconsumed event cancels
 * the previous loading job. A Loading state then starts a new loading collector, and an Error
 * state shows its throwable. The job reference is shared through a Ref, so consecutive events see
 * and replace the same job.
 */
package app.ui.notification;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

import androidx.lifecycle.LifecycleOwnerKt;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

import net.zallerel.driver.app.ui.notification.list.NotificationListFragment;
import net.zallerel.driver.base.ui.ErrorHandler;



import app.core.queue.Resource;

import app.ui4.Event;

public final class NotificationStateCollector extends Lambda implements Function1 {
    public final Ref.ObjectRef<Job> loadingJob;
    public final NotificationListFragment fragment;

    public NotificationStateCollector(Ref.ObjectRef<Job> loadingJob, NotificationListFragment notificationListFragment) {
        super(1);
        this.loadingJob = loadingJob;
        this.fragment = notificationListFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        // consume returns null for an event already handled, so a redelivered event does nothing.
        Resource resource = (Resource) ((Event) obj).consume();
        if (resource != null) {
            Ref.ObjectRef<Job> jobRef = this.loadingJob;
            Job job = jobRef.element;
            if (job != null) {
                // Cancelling before the type check means any state other than Loading, such as
                // Success or Error, ends the earlier loading work.
                job.cancel(null);
            }
            boolean isLoading = resource instanceof Resource.Loading;
            NotificationListFragment notificationListFragment = this.fragment;
            if (isLoading) {
                // Launched in the view lifecycle scope, so the job also ends when the view is
                // destroyed.
                jobRef.element = BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(notificationListFragment.getViewLifecycleOwner()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new NotificationListLoadingCollector(notificationListFragment, null));
            }
            if (resource instanceof Resource.Error) {
                notificationListFragment.getClass();
                // Error shows its throwable through the default error handler; Success only
                // cancels the loading job here.
                ErrorHandler.ErrorHandlerDefaults.showException(notificationListFragment, ((Resource.Error) resource).throwable);
            }
        }
        return unit;
    }
}
