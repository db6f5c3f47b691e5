/*
 * Restarts the coroutine that fills a MediatorLiveData built by mergeLiveDataVariant whenever a
 * source changes. The shared ObjectRef holds the current Job, so each invoke cancels the previous
 * run and launches ListenerSourcesOnChange in the ViewModel's scope with the shared exception
 * handler plus the given context.
 */
package app.ui4;

import al.Unit;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import el.Continuation;
import el.CoroutineContext;

import gl.SuspendLambda;

import io.BuildersKt;
import io.Job;

import nl.Function0;
import nl.Function2;

import ol.Lambda;
import ol.ObjectRef;

public final class MergedLiveDataCollector extends Lambda implements Function0 {
    public final SuspendLambda $block;
    public final CoroutineContext $context;
    public final MediatorLiveData<Object> $liveData;
    public final ViewModel $this_mergeLiveDataVariant;
    public final ObjectRef<Job> $job;

    public MergedLiveDataCollector(ObjectRef<Job> ref, ViewModel viewModel, CoroutineContext coroutineContext, Function2<? super MediatorLiveData<Object>, ? super Continuation<? super Unit>, ? extends Object> function2, MediatorLiveData<Object> mediatorLiveData) {
        super(0);
        this.$job = ref;
        this.$this_mergeLiveDataVariant = viewModel;
        this.$context = coroutineContext;
        this.$block = (SuspendLambda) function2;
        this.$liveData = mediatorLiveData;
    }

    @Override
    public final Object invoke() {
        ObjectRef<Job> ref = this.$job;
        Job job = ref.element;
        // Cancelling first leaves one tracked job per merged LiveData; the old job is cancelled,
        // not awaited, before the next starts.
        if (job != null) {
            job.cancel(null);
        }
        e6.a_2 scope = ViewModelKt.getViewModelScope(this.$this_mergeLiveDataVariant);
        LiveDataMergeKt.exceptionHandler.getClass();
        // The new Job is stored back in the shared ref so the next source change can cancel it.
        ref.element = BuildersKt.launch(scope, CoroutineContext.Element.DefaultImpls.plus(LiveDataMergeKt.exceptionHandler, this.$context), null, new ListenerSourcesOnChange((Function2) this.$block, this.$liveData, null), 2);
        return Unit.INSTANCE;
    }
}
