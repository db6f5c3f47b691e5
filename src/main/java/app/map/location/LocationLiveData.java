package app.map.location;

import androidx.lifecycle.a0_2;

import locationmodel.LocationResult2;
import locationmodel.LocationSnapshot;

public final class LocationLiveData {
    public static final a0_2<LocationResult2> locationLiveData = new a0_2<>();
    /**
     * Unlike locationLiveData, this one starts with LocationSnapshot(0) instead of no value.
     */
    public static final a0_2<LocationSnapshot> mapConfigLiveData = new a0_2<>(new LocationSnapshot(0));
}
