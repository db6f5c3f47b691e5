package photo.option;

import al.Unit;

import androidx.fragment.app.s0_2;
import androidx.lifecycle.z_2;

import java.util.Map;

import app.ui.callbacks.TripCallback;

import net.zallerel.driver.app.ui.main.MainViewModel;

import nl.Function1;

import ol.Lambda;

public final class MainViewModelObserverLambda extends Lambda implements Function1 {
    public final OptionPhotoBottomSheet fragment;

    public MainViewModelObserverLambda(OptionPhotoBottomSheet fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object obj) {
        Map map = (Map) obj;
        z_2 liveData = ((MainViewModel) this.fragment.mainViewModel.getValue()).listLanguageLive;
        s0_2 lifecycleOwner = this.fragment.q();
        OptionPhotoBottomSheet fragment = this.fragment;
        TripCallback callback = new TripCallback(1, fragment);
        // Each call adds a new observer to listLanguageLive for the owner from q(). The incoming
        // map is not read.
        liveData.e(lifecycleOwner, new OptionPhotoBottomSheet.FunctionObserver(callback));
        return Unit.INSTANCE;
    }
}
