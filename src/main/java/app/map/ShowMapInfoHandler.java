package app.map;

import androidx.compose.foundation.lazy.layout.r0_2;

import al.Unit;

import app.core.queue.JobQueueKt;
import app.core.queue.Resource;

import io.BuildersKt;
import io.CoroutineStart;
import io.Job;

import java.util.UUID;

import net.zallerel.map.ui.MapFragment;

import nl.Function1;

import ol.Lambda;
import ol.ObjectRef;

/**
 * Handles a ShowInfo event: settles the previous job, marks a new binding key as loading, and
 * queues a screen-state update.
 */
public final class ShowMapInfoHandler extends Lambda implements Function1 {
    public final ObjectRef<Job> jobRef;
    public final MapFragment fragment;

    public ShowMapInfoHandler(ObjectRef<Job> jobRef, MapFragment fragment) {
        super(1);
        this.jobRef = jobRef;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object obj) {
        MapEvent.ShowInfo it = (MapEvent.ShowInfo) obj;
        ObjectRef<Job> jobRef = this.jobRef;
        Job job = jobRef.element;
        if (job != null) {
            // Any earlier job in jobRef gets b(null) before it can be replaced.
            job.b(null);
        }
        // The random UUID suffix makes each event's binding key unique, so no two events share an
        // entry.
        String str = "MAP_INFO_" + UUID.randomUUID();
        MapFragment fragment = this.fragment;
        fragment.getViewModel().setBinding(str, Resource.Loading.INSTANCE);
        // Info that is already loaded starts no refresh. jobRef then keeps the earlier job.
        if (!it.loaded) {
            // Started LAZY, so the refresh does not run until the job is started explicitly.
            jobRef.element = BuildersKt.c(r0_2.f(fragment.q()), null, CoroutineStart.LAZY, new MapFragmentRefresh(fragment, null), 1);
        }
        // The update gets the same key and jobRef, after jobRef may have been replaced above.
        ScreenStateUpdate command = new ScreenStateUpdate(jobRef, fragment, str, null);
        JobQueueKt.enqueue(fragment.mapLifecycleHelper, command);
        return Unit.INSTANCE;
    }
}
