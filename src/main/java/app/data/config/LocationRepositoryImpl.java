/*
 * Implements the location repository. startSync launches the bearing and location pipelines on the
 * main thread and returns at once. locationFlow exposes the shared location LiveData as a flow.
 * syncLocation sends a batch of locations over UDP through SyncLocationAction, which reads the
 * preferences and a lazily built timestamp formatter through this object.
 */
package app.data.config;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;

import android.content.Context;

import androidx.lifecycle.FlowLiveDataConversions;

import app.detect.LocationDetectJob;
import app.map.location.BearingInitCollector;
import app.map.location.LocationFlow;
import app.map.location.LocationInitCollector;
import app.map.location.LocationLiveData;
import app.map.location.ZoomLevelHolder;
import app.prefs2.AppPreferences;
import app.support.FlowAwait;

import java.util.List;

import net.zallerel.driver.base.entity.Account;
import net.zallerel.driver.base.entity.Setting;

import repository.LocationRepository;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowKt;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.flow.Flow;
import androidx.lifecycle.MutableLiveData;
import kotlin.jvm.internal.Intrinsics;

public final class LocationRepositoryImpl implements LocationRepository {
    public final Context context;
    public final AppPreferences authPrefs;
    /**
     * Built on the first getValue and then reused for every later sync on this instance.
     */
    public final Lazy dateFormatter;

    public LocationRepositoryImpl(Context context, AppPreferences appPreferences) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(appPreferences, "authSharedPrefs");
        this.context = context;
        this.authPrefs = appPreferences;
        this.dateFormatter = LazyKt.lazy(DateFormatInitializer.instance);
    }

    @Override
    public final Object startSync(Continuation syncContext) {
        MutableLiveData<Float> zoomLevel = ZoomLevelHolder.zoomLevel;
        Context context = this.context;
        Flow bearingFlow = FlowAwait.flow((scope, continuation) -> new BearingInitCollector(context).start(scope, continuation));
        // On the main thread whatever the caller's dispatcher: LocationFlow and the bearing sink set LiveData.
        CoroutineContext coroutineContext = syncContext.getContext().plus(Dispatchers.getMain());
        // The scope takes the Job from the caller's context if it has one, so cancelling the
        // caller also cancels this collection.
        FlowKt.launchIn(bearingFlow, CoroutineScopeKt.CoroutineScope(coroutineContext));
        Flow locationConfigFlow = FlowLiveDataConversions.asFlow(LocationLiveData.mapConfigLiveData);
        // channelFlow lets the detect job send from its own coroutines; the job reads map config
        // changes from the LiveData-backed flow.
        Flow detectFlow = FlowKt.channelFlow((scope, continuation) -> new LocationDetectJob(context, locationConfigFlow).detect(scope, continuation));
        Flow zoomFlow = FlowLiveDataConversions.asFlow(ZoomLevelHolder.zoomLevel);
        // combine emits only after both detect and zoom have emitted once, and then again whenever
        // either one changes.
        Flow combinedFlow = FlowKt.combine(detectFlow, zoomFlow, new LocationInitCollector(3, null));
        FlowKt.launchIn(new LocationFlow(combinedFlow), CoroutineScopeKt.CoroutineScope(coroutineContext));
        // Returns without waiting; both pipelines keep running in their launched coroutines.
        return Unit.INSTANCE;
    }

    @Override
    public final Object syncLocation(List list, Account account, Setting setting, String str, Continuation syncContinuation) {
        CoroutineContext coroutineContext = syncContinuation.getContext();
        // Runs the action in the caller's own context, so no dispatcher switch happens and the UDP
        // send blocks the calling thread.
        Object e = BuildersKt.withContext(coroutineContext, new SyncLocationAction(this, list, account, str, setting, null), syncContinuation);
        // The suspension marker is passed through; any other result becomes Unit.
        return e == CoroutineSingletons.COROUTINE_SUSPENDED ? e : Unit.INSTANCE;
    }

    @Override
    public final MappedLocationFlow locationFlow() {
        // Each collection observes the location LiveData separately through asFlow.
        return new MappedLocationFlow(new NotNullLocationFlow(FlowLiveDataConversions.asFlow(LocationLiveData.locationLiveData)));
    }
}
