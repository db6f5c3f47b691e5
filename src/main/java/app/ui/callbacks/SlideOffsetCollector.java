package app.ui.callbacks;

import androidx.lifecycle.ViewModelLazy;

import app.core.queue.Resource;
import app.map.MapViewModel;

public final class SlideOffsetCollector<T> implements lo.h_2 {
    public final ViewModelLazy mapViewModel;

    public SlideOffsetCollector(ViewModelLazy viewModelLazy) {
        this.mapViewModel = viewModelLazy;
    }

    @Override
    public final Object a(Object obj, el.d_2 continuation) {
        float floatValue = ((Number) obj).floatValue();
        ((MapViewModel) this.mapViewModel.getValue()).putState("SLIDE_OFFSET", floatValue == 0.0f ? new Resource.Success<>(al.w_2.a) : Resource.Loading.INSTANCE);
        return al.w_2.a;
    }
}
