package heatmap.observers;

import androidx.fragment.app.y_2;

import com.google.android.gms.maps.model.LatLng;

import java.util.Comparator;

public final class LatLngComparator<T> implements Comparator<T> {
    @Override
    public final int compare(T t, T t2) {
        // Only latitudes are passed to the comparison, so longitude never affects the order.
        return y_2.e(((LatLng) t).latitude, ((LatLng) t2).latitude);
    }
}
