/*
 * Handles a MapEvent.ShowInfo for a MapFragment. It cancels the job left by the previous event and
 * marks a fresh binding key as Loading in the view model. Unless the event is already loaded, it
 * prepares a lazy refresh job, then queues a ScreenStateUpdate for that key through the fragment's
 * mapLifecycleHelper.
 */
package app.map;

import androidx.lifecycle.LifecycleOwnerKt;

import kotlin.Unit;

import app.map.model.MapEvent;
import app.core.queue.Resource;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

import java.util.UUID;

import net.zallerel.map.ui.MapFragment;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;
import kotlin.coroutines.EmptyCoroutineContext;

public final class ShowMapInfoHandler extends Lambda implements Function1 {
    /**
     * Shared by every call of this handler, so each event sees the job stored by the one before.
     */
    public final Ref.ObjectRef<Job> jobRef;
    public final MapFragment fragment;

    public ShowMapInfoHandler(Ref.ObjectRef<Job> jobRef, MapFragment fragment) {
        super(1);
        this.jobRef = jobRef;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object obj) {
        MapEvent.ShowInfo it = (MapEvent.ShowInfo) obj;
        Ref.ObjectRef<Job> jobRef = this.jobRef;
        Job job = jobRef.element;
        if (job != null) {
            job.cancel(null);
        }
        // A random UUID makes each event's key distinct, so no two events share a key.
        String str = "MAP_INFO_" + UUID.randomUUID();
        MapFragment fragment = this.fragment;
        fragment.getViewModel().setBinding(str, Resource.Loading.INSTANCE);
        if (!it.loaded) {
            // CoroutineStart.LAZY creates the job without running it; it waits until something
            // starts it, and ScreenStateUpdate receives the reference that holds it.
            jobRef.element = BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(fragment.getViewLifecycleOwner()), EmptyCoroutineContext.INSTANCE, CoroutineStart.LAZY, (scope, continuation) -> new MapFragmentRefresh(fragment).invoke(continuation));
        }
        ScreenStateUpdate command = new ScreenStateUpdate((Ref.ObjectRef) jobRef, fragment, str);
        fragment.mapLifecycleHelper.runInQueue((scope, continuation) -> command.invoke(continuation));
        return Unit.INSTANCE;
    }
}
