/*
 * For every emitted value, which is ignored, starts a heat-map refresh on the view model and waits
 * for that job to finish before returning.
 */
package heatmap.observers;

import androidx.lifecycle.ViewModelLazy;

import kotlinx.coroutines.Job;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.flow.FlowCollector;

import net.zallerel.driver.app.ui.main.fragment.main_nav.view.heatmap.HeatMapMainViewModel;

public final class HeatMapBundleCollector<T> implements FlowCollector {
    public final ViewModelLazy viewModel;

    public HeatMapBundleCollector(ViewModelLazy viewModelLazy) {
        this.viewModel = viewModelLazy;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        Object collect = ((Job) ((HeatMapMainViewModel) this.viewModel.getValue()).refreshHeatMap()).join(continuation);
        // join may suspend. In that case the suspended marker is passed up so the caller resumes
        // later; otherwise emit completes with Unit.
        if (collect != CoroutineSingletons.COROUTINE_SUSPENDED) {
            return Unit.INSTANCE;
        }
        return collect;
    }
}
