/*
 * Orders LatLng values by latitude alone, so two points with equal latitude compare as 0 whatever
 * their longitude.
 */
package heatmap.observers;

import kotlin.comparisons.ComparisonsKt;

import com.google.android.gms.maps.model.LatLng;

import java.util.Comparator;

public final class LatLngComparator<T> implements Comparator<T> {
    @Override
    public final int compare(T t, T t2) {
        return ComparisonsKt.compareValues(((LatLng) t).latitude, ((LatLng) t2).latitude);
    }
}
