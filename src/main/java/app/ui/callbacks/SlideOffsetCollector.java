/*
 * Flow collector that maps each numeric slide offset to a state stored on the lazily created
 * MapViewModel under SLIDE_OFFSET.
 */
package app.ui.callbacks;

import androidx.lifecycle.ViewModelLazy;

import app.core.queue.Resource;
import app.map.MapViewModel;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

public final class SlideOffsetCollector<T> implements FlowCollector {
    public final ViewModelLazy mapViewModel;

    public SlideOffsetCollector(ViewModelLazy viewModelLazy) {
        this.mapViewModel = viewModelLazy;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        // Only an offset exactly equal to 0.0f, which includes -0.0f, stores Success(Unit). Any
        // other value, such as 0.01 or 1.0, stores Resource.Loading.
        float floatValue = ((Number) obj).floatValue();
        ((MapViewModel) this.mapViewModel.getValue()).putState("SLIDE_OFFSET", floatValue == 0.0f ? new Resource.Success<>(Unit.INSTANCE) : Resource.Loading.INSTANCE);
        return Unit.INSTANCE;
    }
}
