/*
 * zoomLevel starts at 0.0f, so a new observer receives a value right away.
 */
package app.map.location;

import androidx.lifecycle.MutableLiveData;

public final class ZoomLevelHolder {
    public static final MutableLiveData<Float> zoomLevel = new MutableLiveData<>(Float.valueOf(0.0f));
}
