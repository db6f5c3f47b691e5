/*
 * Builds MediatorLiveData values whose content comes from coroutine blocks running in a
 * ViewModel's scope. mergeLiveData and mergeLiveDataVariant register every source on one mediator
 * and route each change to a single collector, which cancels the previous job and relaunches the
 * block. launchLiveData starts its block once, with no sources. All three launch with the shared
 * exceptionHandler plus DefaultIoScheduler, so uncaught failures reach CoroutineErrorHandler.
 */
package app.ui4;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import app.state.snapshot.MergedLiveDataBlock;

import el.CoroutineContext;

import io.BuildersKt;
import io.CoroutineExceptionHandler;
import io.Dispatchers;
import io.Job;

import l1.SourceChangeListener;

import nl.Function2;

import ol.Intrinsics;
import ol.ObjectRef;

import app.scheduler.DefaultIoScheduler;
import app.scheduler.DefaultScheduler;

public final class LiveDataMergeKt {
    /**
     * One handler instance shared by every launch in this class and by both collector classes.
     */
    public static final CoroutineErrorHandler exceptionHandler;

    static {
        CoroutineExceptionHandler.Key key = CoroutineExceptionHandler.Key.INSTANCE;
        exceptionHandler = new CoroutineErrorHandler(key);
    }

    public static MediatorLiveData mergeLiveData(ViewModel viewModel, LiveData[] sources, Function2 function2) {
        DefaultScheduler coroutineDispatcher = Dispatchers.Default;
        DefaultIoScheduler context = DefaultIoScheduler.INSTANCE;
        Intrinsics.checkNotNullParameter("<this>", viewModel);
        Intrinsics.checkNotNullParameter("context", context);

        ObjectRef<Job> objectRef = new ObjectRef<>();
        MediatorLiveData<Object> mediatorLiveData = new MediatorLiveData<>();
        LiveDataCollector collector = new LiveDataCollector(objectRef, viewModel, context, function2, mediatorLiveData);
        // Each source gets its own listener and adapter, but all share one collector and thus one
        // job ref, so a change on any source restarts the single block; an empty sources array
        // gives a mediator that never launches it.
        for (LiveData liveData : sources) {
            SourceChangeListener listener = new SourceChangeListener(sources, 1, collector);
            mediatorLiveData.addSource(liveData, new SourceObserverAdapter(listener));
        }

        return mediatorLiveData;
    }

    public static MediatorLiveData mergeLiveDataVariant(ViewModel viewModel, LiveData[] sources, Function2 function2) {
        DefaultScheduler coroutineDispatcher = Dispatchers.Default;
        DefaultIoScheduler context = DefaultIoScheduler.INSTANCE;
        Intrinsics.checkNotNullParameter("<this>", viewModel);
        Intrinsics.checkNotNullParameter("context", context);

        ObjectRef<Job> objectRef = new ObjectRef<>();
        MediatorLiveData<Object> mediatorLiveData = new MediatorLiveData<>();
        MergedLiveDataCollector collector = new MergedLiveDataCollector(objectRef, viewModel, context, function2, mediatorLiveData);
        // Same wiring as mergeLiveData, but changes go through MergedLiveDataBlock to
        // MergedLiveDataCollector, which launches ListenerSourcesOnChange instead.
        for (LiveData liveData : sources) {
            MergedLiveDataBlock listener = new MergedLiveDataBlock(7, collector);
            mediatorLiveData.addSource(liveData, new SourceObserverAdapter(listener));
        }

        return mediatorLiveData;
    }

    public static MediatorLiveData launchLiveData(ViewModel viewModel, Function2 function2) {
        DefaultScheduler coroutineDispatcher = Dispatchers.Default;
        DefaultIoScheduler context = DefaultIoScheduler.INSTANCE;
        Intrinsics.checkNotNullParameter("<this>", viewModel);
        Intrinsics.checkNotNullParameter("context", context);

        MediatorLiveData<Object> mediatorLiveData = new MediatorLiveData<>();
        e6.a_2 scope = ViewModelKt.getViewModelScope(viewModel);
        CoroutineErrorHandler handler = exceptionHandler;
        handler.getClass();
        // Launched once, right away; no job ref is kept, so nothing here restarts or cancels it,
        // and it runs until it ends or the ViewModel scope is cancelled.
        BuildersKt.launch(scope, CoroutineContext.Element.DefaultImpls.plus(handler, context), null, new MediatorLiveDataCollector(function2, mediatorLiveData, null), 2);
        return mediatorLiveData;
    }
}
