/*
 * Two-argument predicate over LatLng pairs that answers whether the first point lies closer than
 * 50 to the second, as measured by PlaceFormatsKt.distanceTo. A null first point always yields
 * false.
 */
package app.ui.callbacks;

import extensions.PlaceFormatsKt;
import com.google.android.gms.maps.model.LatLng;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

public final class LocationNearbyComparator extends Lambda implements Function2 {
    public static final LocationNearbyComparator INSTANCE = new LocationNearbyComparator(2);

    public LocationNearbyComparator(int i) {
        super(i);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        LatLng latLng = (LatLng) obj;
        LatLng latLng2 = (LatLng) obj2;
        boolean z = false;
        // Only the first argument may be null; if it is non-null and the second is null,
        // checkNotNull throws.
        if (latLng != null) {
            Intrinsics.checkNotNull(latLng2);
            // The comparison is strict: a distance of 49.9 gives true, and exactly 50 gives false.
            if (PlaceFormatsKt.distanceTo(latLng, latLng2) < 50) {
                z = true;
            }
        }
        return Boolean.valueOf(z);
    }
}
