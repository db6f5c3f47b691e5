/*
 * Shares two process-wide MutableLiveData holders. locationLiveData starts with no value, so
 * observers get nothing until one is set, while mapConfigLiveData starts with LocationSnapshot(0).
 */
package app.map.location;

import androidx.lifecycle.MutableLiveData;

import locationmodel.LocationResult2;
import locationmodel.LocationSnapshot;

public final class LocationLiveData {
    public static final MutableLiveData<LocationResult2> locationLiveData = new MutableLiveData<>();
    public static final MutableLiveData<LocationSnapshot> mapConfigLiveData = new MutableLiveData<>(new LocationSnapshot(0));
}
