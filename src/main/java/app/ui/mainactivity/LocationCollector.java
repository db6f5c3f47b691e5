package app.ui.mainactivity;

import al.w_2;

import android.location.Location;

import location.LocationResult;

import net.zallerel.driver.app.ui.main.MainActivity;
import net.zallerel.driver.app.ui.main.MainViewModel;

public final class LocationCollector<T> implements lo.h_2 {
    public final MainActivity activity;

    public LocationCollector(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final Object a(Object obj, el.d_2 continuation) {
        LocationResult locationResult = (LocationResult) obj;
        MainViewModel createViewModel = this.activity.createViewModel();
        Location location = locationResult.location;
        w_2 unit = w_2.a;
        // Results with a null location are skipped, so locationState keeps its previous value.
        if (location != null) {
            createViewModel.locationState.k(location);
        }
        return unit;
    }
}
