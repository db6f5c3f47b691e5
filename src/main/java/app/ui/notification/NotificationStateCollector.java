package app.ui.notification;

import al.w_2;

import androidx.compose.foundation.lazy.layout.r0_2;

import io.o1_2;

import net.zallerel.driver.app.ui.notification.list.NotificationListFragment;
import net.zallerel.driver.base.ui.ErrorHandler;

import nl.l_2;

import ol.e0_2;
import ol.m_2;

import app.core.queue.Resource;

import app.ui4.Event;

/**
 * Shows or hides loading for the notification list and reports errors. loadingJob is shared across
 * emissions so that each new result can stop the previous loading job.
 */
public final class NotificationStateCollector extends m_2 implements l_2 {
    public final e0_2<o1_2> loadingJob;
    public final NotificationListFragment fragment;

    public NotificationStateCollector(e0_2<o1_2> loadingJob, NotificationListFragment notificationListFragment) {
        super(1);
        this.loadingJob = loadingJob;
        this.fragment = notificationListFragment;
    }

    @Override
    public final Object u(Object obj) {
        w_2 unit = w_2.a;
        // A null from consume() leaves everything unchanged, including the running job.
        Resource resource = (Resource) ((Event) obj).consume();
        if (resource != null) {
            e0_2<o1_2> jobRef = this.loadingJob;
            o1_2 job = jobRef.n;
            // Any earlier loading job is cancelled first, so at most one runs. A non-Loading
            // result also ends it.
            if (job != null) {
                job.b(null);
            }
            boolean isLoading = resource instanceof Resource.Loading;
            NotificationListFragment notificationListFragment = this.fragment;
            if (isLoading) {
                // Launched from the view lifecycle owner of the fragment, tying the job to the
                // view.
                jobRef.n = io.f_2.c(r0_2.f(notificationListFragment.q()), null, null, new NotificationListLoadingCollector(notificationListFragment, null), 3);
            }
            if (resource instanceof Resource.Error) {
                notificationListFragment.getClass();
                ErrorHandler.ErrorHandlerDefaults.showException(notificationListFragment, ((Resource.Error) resource).error);
            }
        }
        return unit;
    }
}
