/*
 * On each call it subscribes to MainViewModel's language list with the sheet's view lifecycle
 * owner, so the subscription ends when the sheet's view is destroyed. Each emitted value is
 * forwarded through a FunctionObserver to a TripCallback constructed with 1 and the sheet; the
 * incoming map itself is not read.
 */
package photo.option;

import kotlin.Unit;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import java.util.Map;

import app.trip.payment.FunctionObserver;
import app.ui.callbacks.TripCallback;

import net.zallerel.driver.app.ui.main.MainViewModel;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

public final class MainViewModelObserverLambda extends Lambda implements Function1 {
    public final OptionPhotoBottomSheet fragment;

    public MainViewModelObserverLambda(OptionPhotoBottomSheet fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object obj) {
        Map map = (Map) obj;
        LiveData liveData = ((MainViewModel) this.fragment.mainViewModel.getValue()).getListLanguageLive();
        LifecycleOwner lifecycleOwner = this.fragment.getViewLifecycleOwner();
        OptionPhotoBottomSheet fragment = this.fragment;
        TripCallback callback = new TripCallback(1, fragment);
        liveData.observe(lifecycleOwner, new FunctionObserver(callback));
        return Unit.INSTANCE;
    }
}
